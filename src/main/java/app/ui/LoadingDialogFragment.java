/*
 * Shows a loading indicator as a dialog fragment with a transparent window and dark status bar
 * icons. show removes this fragment before adding it again. onCreateView styles the dialog's
 * window before inflating the loading layout.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.user.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingDialogFragment extends androidx.fragment.app.DialogFragment {
    public static LoadingDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Any exception from the call on manager or from super.show is printed and swallowed, so the
     * caller never sees it fail.
     */
    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        try {
            // The remove transaction is committed ahead of the one super.show commits, so the
            // removal is queued before the add.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is DialogFragment.STYLE_NORMAL, with the NoDim theme applied to the dialog.
        setStyle(0, R.style.NoDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is available here because DialogFragment builds its dialog before
        // onCreateView; the transparent background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_layout, null);
        initViews(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void initViews(View view) {

    }
}
