package ui.callback;

import android.content.Context;

/**
 * Confirm, cancel and delete take orderID; submit takes comment and code instead.
 */
public interface ContextActionHandler {
    void onSubmit(Context context,String comment,String code);
    void onConfirm(Context context,String orderID,String wayBill,String company);
    void onCancel(Context context,String orderID);
    void onDelete(Context context,String orderID);
}
