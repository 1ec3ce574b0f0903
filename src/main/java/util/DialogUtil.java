package util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Shows and hides the progress dialog used while a request runs, and hides the soft keyboard
 * when a button is pressed.
 */
public class DialogUtil {

    private static final long LOCK_TIME = 1000;

    /**
     * Shows a progress dialog with the message and returns it for dismiss().
     */
    public static ProgressDialog showProgress(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static ProgressDialog show(Context context, String message) {
        return showProgress(context, message);
    }

    public static ProgressDialog showLoading(Context context, String message) {
        return showProgress(context, message);
    }

    public static ProgressDialog showLoadingDialog(Context context, String message) {
        return showProgress(context, message);
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showProgress(context, message);
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        return showProgress(context, message);
    }

    public static ProgressDialog createDialog(Context context, String message) {
        return showProgress(context, message);
    }

    /**
     * Closes a dialog from showProgress; a null or already closed one is left alone.
     */
    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissProgress(ProgressDialog dialog) {
        dismiss(dialog);
    }

    public static void dismissDialog(ProgressDialog dialog) {
        dismiss(dialog);
    }

    public static void dismissLoading(ProgressDialog dialog) {
        dismiss(dialog);
    }

    public static void closeProgressDialog(ProgressDialog dialog) {
        dismiss(dialog);
    }

    public static void closeLoadingDialog(ProgressDialog dialog) {
        dismiss(dialog);
    }

    /**
     * Hides the soft keyboard of the window that holds view.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void onSubmit(TextView button) {
        hideSoftInput(button);
    }

    public static void onButtonClick(TextView button) {
        hideSoftInput(button);
    }

    /**
     * Disables the button for LOCK_TIME ms so a double tap does not act twice.
     */
    public static void lock(TextView button) {
        button.setEnabled(false);
        button.postDelayed(() -> button.setEnabled(true), LOCK_TIME);
    }
}
