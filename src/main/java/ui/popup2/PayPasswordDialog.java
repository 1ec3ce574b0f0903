package ui.popup2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valsano.base.component.PasswordInputView;
import com.valsano.user.R;

/**
 * Asks for the 6-digit pay password of an order payment. When the sixth digit is typed the
 * password goes to the listener, which sends the payment; a wrong password or a locked account is
 * shown here, and the input stays open for another try (unless locked).
 */
public class PayPasswordDialog extends Dialog {

    private static final int PASSWORD_LENGTH = 6;

    private final PasswordInputView passwordInput;
    private final TextView errorText;
    private OnPasswordCompleteListener passwordCompleteListener;

    /**
     * Receives the password once six digits are typed.
     */
    public interface OnPasswordCompleteListener {
        void onPasswordComplete(String password);
    }

    public PayPasswordDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_pay_password);
        passwordInput = findViewById(R.id.payPasswordInput);
        errorText = findViewById(R.id.payPasswordError);
        findViewById(R.id.payPasswordClose).setOnClickListener(v -> {
            hideKeyboard();
            dismiss();
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && passwordCompleteListener != null) {
                    passwordCompleteListener.onPasswordComplete(s.toString());
                }
            }
        });
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        this.passwordCompleteListener = listener;
    }

    /**
     * Shows the dialog with the keyboard up.
     */
    public void showInput() {
        show();
        passwordInput.setEnabled(true);
        passwordInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Empties the input and clears the last error.
     */
    public void resetInput() {
        passwordInput.setText("");
        errorText.setText("");
        errorText.setVisibility(View.GONE);
    }

    /**
     * A wrong password: the message is shown and the input emptied for another try.
     */
    public void showPasswordError(String message) {
        passwordInput.setText("");
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Too many wrong passwords: the message is shown and no more input is taken.
     */
    public void showLocked(String message) {
        passwordInput.setText("");
        passwordInput.setEnabled(false);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        }
    }
}
