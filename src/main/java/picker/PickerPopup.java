package picker;

/**
 * A picker shown in a popup, which its owner can ask about and close.
 */
public interface PickerPopup {
    boolean isShowing();

    void dismiss();
}
