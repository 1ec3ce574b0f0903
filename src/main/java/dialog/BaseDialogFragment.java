package dialog;

import androidx.fragment.app.DialogFragment;

/** Base of the red-packet dialog: a plain androidx DialogFragment. */
public class BaseDialogFragment extends DialogFragment {
}
