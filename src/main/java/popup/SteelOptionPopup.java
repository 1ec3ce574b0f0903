package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valsano.home.model.SteelCityMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list under a filter button of the mill map; a tap reports the item to the
 * OnSelectListener and closes the list. Subclasses choose the text shown for an item.
 */
public abstract class SteelOptionPopup extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(SteelCityMapBean bean);
    }

    private final Context context;
    private final ListView listView;
    private List<SteelCityMapBean> items = new ArrayList<>();
    private OnSelectListener listener;

    protected SteelOptionPopup(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(items.get(position));
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Text of an item in the list.
     */
    protected abstract String labelOf(SteelCityMapBean bean);

    /**
     * Replaces the items; null shows an empty list.
     */
    public void setData(List<SteelCityMapBean> data) {
        items = data == null ? new ArrayList<>() : data;
        List<String> labels = new ArrayList<>();
        for (SteelCityMapBean bean : items) {
            labels.add(labelOf(bean));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        dismiss();
    }
}
