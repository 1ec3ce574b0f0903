package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valsano.home.R;

import event.EventMessage;
import util.EventBus;

/**
 * Sort menu of the latest-quote list: price low to high or high to low. The choice goes out on
 * the event bus as EventMessage("priceSort", "0") for ascending or ("priceSort", "1") for
 * descending, the orders of the quote adapters' sortByPrice, and the menu closes.
 */
public class SortPopup extends PopupWindow implements View.OnClickListener {

    public SortPopup(Activity activity) {
        super(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.sort_popup_layout, null);
        content.findViewById(R.id.tv_sort_asc).setOnClickListener(this);
        content.findViewById(R.id.tv_sort_desc).setOnClickListener(this);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Opens the menu under the anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        String order = v.getId() == R.id.tv_sort_asc ? "0" : "1";
        EventBus.getDefault().post(new EventMessage("priceSort", order));
        dismiss();
    }
}
