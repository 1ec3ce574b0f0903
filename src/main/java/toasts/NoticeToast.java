/*
 * A Toast subclass that inflates a custom layout into a second, inner Toast centered on screen,
 * short by default. setNotice writes the text into that layout, and show displays only the inner
 * toast.
 */
package toasts;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsano.style.citypickerview.R;

public class NoticeToast extends Toast {
    private TextView noticeText;
    private Toast toast;
    private Context context;

    public NoticeToast(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent because a toast view has no container.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_ui, null);
        noticeText = (TextView) toastRoot.findViewById(R.id.noticeText);
        // This inner toast holds the custom view and is the one that appears on screen.
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);

    }

    public void setNotice(String noticeTxt) {
        noticeText.setText(noticeTxt);
    }

    /** show() displays the inner toast, so the duration is passed on to it. */
    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
        toast.setDuration(duration);
    }

    @Override
    public void show() {
        toast.show();
    }

}
