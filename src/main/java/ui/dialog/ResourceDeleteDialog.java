/*
 * Shows a full-width confirmation dialog with cancel and OK buttons. The caller stores a title and
 * message with setData and a callback with setListener. OK hands those two stored strings back
 * through DeleteConfirmListener, and cancel just dismisses.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsano.user.R;

import androidx.annotation.NonNull;

public class ResourceDeleteDialog extends Dialog {
    /**
     * Inflates the layout, wires both buttons to one DeleteClickListener, and stretches the window
     * to the display width with a transparent background.
     */
    public ResourceDeleteDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.resource_delete_layout, null);

        cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
        okButton = (TextView) layout.findViewById(R.id.okBtn);

        DeleteClickListener listener = new DeleteClickListener();
        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);

        setContentView(layout);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        this.context = context;
    }

    /**
     * OK calls the listener without dismissing, so closing the dialog after confirmation is up to
     * the listener or the caller. A listener has to be set before OK is tapped.
     */
    public class DeleteClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.cancelBtn){
                dismiss();
            }else if(v.getId() == R.id.okBtn){
                listener.onConfirm(title, message);
            }
        }
    }
    private TextView cancelButton;
    private TextView okButton;
    private Context context;

    /**
     * These are not shown by the dialog. They are only echoed back to onConfirm, and stay null
     * until setData is called.
     */
    private String title, message;

    private DeleteConfirmListener listener;

    /**
     * Same setup as the single-argument constructor, but with an explicit theme.
     */
    public ResourceDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.resource_delete_layout, null);

        cancelButton = (TextView) layout.findViewById(R.id.cancelBtn);
        okButton = (TextView) layout.findViewById(R.id.okBtn);

        DeleteClickListener listener = new DeleteClickListener();
        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
        setContentView(layout);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public void setListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The values stored here are the ones passed to onConfirm on the next OK tap, so call it again
     * before reusing the dialog for another item.
     */
    public void setData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public interface DeleteConfirmListener {
        public void onConfirm(String title, String message);
    }



}
