/*
 * Builds a one-button message dialog. Builder collects the message, the button text and an
 * optional listener. create() inflates dialog_message into a TipsDialog-styled dialog and fills
 * both views. The caller shows the returned dialog itself.
 */
package lf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.valsano.user.R;

/**
 * A message with one button, made by its Builder; the button's listener gets the dialog.
 */
public class MessageDialog extends Dialog {

    private MessageDialog(Context context) {
        // Private, so a dialog only comes from Builder.create().
        super(context, R.style.TipsDialog);
    }

    /**
     * Collects the message and the button, then creates the dialog.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context);
            // The layout must be set before the findViewById calls below, which would otherwise
            // find nothing.
            dialog.setContentView(R.layout.dialog_message);
            ((TextView) dialog.findViewById(R.id.messageText)).setText(message);
            TextView button = dialog.findViewById(R.id.messagePositiveButton);
            button.setText(positiveText);
            // The listener field is read at tap time, not at create(). When a listener is set, the
            // dialog stays open unless that listener dismisses it.
            button.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
