package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.PriceMapBean;

import java.util.List;

import app.home.adapter.PriceMapAdapter;

/**
 * The price panel of the price map: a city's or province's products with price and change, and
 * the date they are from. It rises from the bottom of the map screen and closes with its close
 * button; the map above stays usable, so another tap replaces the data in place.
 */
public class PriceDialog extends PopupWindow {
    private final TextView titleText;
    private final TextView timeText;
    private final PriceMapAdapter adapter;

    public PriceDialog(Activity activity, RelativeLayout parent) {
        super(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.price_dialog_layout, parent, false);
        titleText = content.findViewById(R.id.tv_title);
        timeText = content.findViewById(R.id.tv_time);
        ListView listView = content.findViewById(R.id.lv_price);
        adapter = new PriceMapAdapter(activity);
        listView.setAdapter(adapter);
        content.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * Shows the rows of one place: list holds its products, title the place and time the date.
     */
    public void setData(List<PriceMapBean> list, String title, String time) {
        titleText.setText(title);
        timeText.setText(time);
        adapter.setPriceList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the panel at the bottom of the screen that holds parent; an open panel stays.
     */
    public void show(RelativeLayout parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }
}
