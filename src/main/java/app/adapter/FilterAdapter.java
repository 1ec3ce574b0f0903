/*
 * Supplies rows for a filter list built on BaseAdapter, where each row is one TextView whose text
 * comes from a string item. The text is shown as-is or, in status mode, mapped from a status code
 * to a label. The owner sets the items, the selected value and the mode, and the list view then
 * calls getCount and getView. None of the setters notify the list, so changes appear only when the
 * caller refreshes it. The selected row is drawn orange with white text and every other row gray.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    //是否是状态
    private boolean isStatus = false;
    /**
     * "-2" is the default and means the first row is highlighted whatever its text. It must not be
     * null, because getView calls equals on it.
     */
    private String selectedValue = "-2";

    public FilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据源
     * @param items
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * 设置选中值
     * @param value
     */
    public void setSelectedValue(String value) {
        this.selectedValue = value;

    }

    /**
     * 设置是否是状态
     * @param isStatus
     */
    public void setStatusMode(boolean isStatus) {
        this.isStatus = isStatus;
    }

    @Override
    public int getCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterHolder holder = null;
        // Recycles row views: a newly inflated view stores its holder as its tag, so later binds
        // reuse the looked-up TextView instead of searching for it again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manager_filter_item_layout, null);
            holder = new FilterHolder();
            holder.setTextView(convertView.findViewById(R.id.titleTv));
            convertView.setTag(holder);
        }else {
            holder = (FilterHolder)convertView.getTag();
        }

        // In status mode only "0" and "1" get their own labels; any other value shows the all
        // label.
        if (isStatus) {
            if ("0".equals(items.get(position))) {
                holder.getTextView().setText("未发布");
            }else  if ("1".equals(items.get(position))){
                holder.getTextView().setText("已发布");
            }else {
                holder.getTextView().setText("全部");
            }
        }else{
            holder.getTextView().setText(TextUtils.isEmpty(items.get(position))?"":items.get(position));
        }


        // A row is highlighted in one of two ways. With the default "-2", row 0 is chosen.
        // Otherwise the row whose string equals selectedValue is chosen, e.g. selectedValue "1"
        // over items ["x","0","1"] highlights position 2. The else branch resets colors on
        // recycled views.
        if ("-2".equals(selectedValue) && position == 0) {
            holder.getTextView().setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.getTextView().setTextColor(context.getResources().getColor(R.color.white));
        } else if (selectedValue.equals(items.get(position))){
            holder.getTextView().setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.getTextView().setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.getTextView().setBackgroundColor(context.getResources().getColor(R.color.gray_line));
            holder.getTextView().setTextColor(context.getResources().getColor(R.color.home_text_gray));
        }

        return convertView;
    }

    public class FilterHolder{

        private TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public TextView setTextView(TextView textView) {
            this.textView = textView;
            return textView;
        }
    }
}
