/*
 * Backs a list of steel names taken from SteelMapBean items; each row shows the name split over
 * two lines, an optional image and, in edit mode, a toggle button. The bean's move flag drives
 * both the look and the order. A flagged row is struck through and greyed, and pressing the button
 * flips the flag and shifts the item to the end of the list, or back to the front, before
 * redrawing. After each flip the OnItemMoveListener receives the row's old position. setItems,
 * setEditable and setMoveListener only store values, so set the listener before enabling edit
 * mode.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.SteelMapBean;

import java.util.List;

public class SteelNameAdapter extends BaseAdapter {

    private boolean editable;
    private List<SteelMapBean> items;
    private OnItemMoveListener moveListener;
    private Context context;

    public SteelNameAdapter(Context context) {
        this.context = context;
    }

    // Names longer than two characters are split onto a second line
    private void setSplitText(TextView view, String text) {
        // text must be non-null. Only the first two characters stay on line one, so "ABCDE" shows
        // "AB" above "CDE".
        if (text.length() > 2) {
            view.setText(text.substring(0, 2) + "\n" + text.substring(2, text.length()));
        } else {
            view.setText(text);
        }
    }

    private void onNoSeeClick(int position, View view) {
        toggleMove(position);
    }

    /**
     * A flagged item is unflagged and moved to index 0; an unflagged item is flagged and appended
     * to the end. With [A, B, C], tapping B gives [A, C, B(flagged)], and tapping it again at
     * index 2 gives [B, A, C]. The listener receives the index the item had before the move.
     */
    private void toggleMove(int position) {
        if (items.get(position).isMove()) {
            SteelMapBean model = items.get(position);
            model.setMove(false);
            items.remove(position);
            items.add(0, model);
            notifyDataSetChanged();
        } else {
            SteelMapBean model = items.get(position);
            model.setMove(true);
            items.remove(position);
            items.add(model);
            notifyDataSetChanged();
        }
        moveListener.onItemMoved(position);

    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItems(List<SteelMapBean> items) {
        this.items = items;
    }

    public void setMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public int getCount() {
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SteelViewHolder steelViewHolder = null;
        View view = null;
        if (convertView == null) {
            steelViewHolder = new SteelViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.left_item_layout, null);
            steelViewHolder.nameView = (TextView) view.findViewById(R.id.tv_left);
            steelViewHolder.container = (LinearLayout) view.findViewById(R.id.itemLayout);
            steelViewHolder.steelImage = (ImageView) view.findViewById(R.id.steelImg);
            steelViewHolder.noSeeButton = (ImageView) view.findViewById(R.id.noSeeBtn);
            view.setTag(steelViewHolder);
        } else {
            steelViewHolder = (SteelViewHolder) convertView.getTag();
            view = convertView;
        }
        if (items.get(position).isMove()) {
            // setFlags replaces all paint flags, so the unflagged branch must reset them to
            // ANTI_ALIAS_FLAG or a recycled view would keep the strike-through.
            steelViewHolder.nameView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            steelViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.home_news_time_color));
            steelViewHolder.noSeeButton.setBackgroundResource(R.drawable.see_company);
        } else {
            steelViewHolder.nameView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG); //还原
            steelViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            steelViewHolder.noSeeButton.setBackgroundResource(R.drawable.no_see_shteel);
        }
        setSplitText(steelViewHolder.nameView, items.get(position).getSteelName());
        // Rows at even indices (0, 2, ...) get baidu_map_city_bg and odd ones get white;
        // SteelPriceAdapter shades its rows by the same parity rule.
        if ((position + 1) % 2 == 0) {
            steelViewHolder.container.setBackgroundResource(R.color.white);
        } else {
            steelViewHolder.container.setBackgroundResource(R.color.baidu_map_city_bg);
        }
        // An empty image path hides the image, so a recycled row does not keep an earlier picture.
        if (TextUtils.isEmpty(items.get(position).getImgPath())) {
            steelViewHolder.steelImage.setVisibility(View.GONE);
        } else {
            steelViewHolder.steelImage.setVisibility(View.VISIBLE);
            app.imageload.ImageLoader.with(context).load(items.get(position).getImgPath()).into(steelViewHolder.steelImage);
        }
        if (editable) {
            steelViewHolder.noSeeButton.setVisibility(View.VISIBLE);
        } else {
            steelViewHolder.noSeeButton.setVisibility(View.GONE);
        }
        // The handler is reassigned on every bind, so the captured position matches the row
        // currently shown.
        steelViewHolder.noSeeButton.setOnClickListener((v) -> onNoSeeClick(position, v));
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SteelViewHolder {
        public TextView nameView;
        public ImageView steelImage;
        public ImageView noSeeButton;
        public LinearLayout container;
    }

    public interface OnItemMoveListener {
        void onItemMoved(int position);
    }
}
