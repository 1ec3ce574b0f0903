/*
 * Feeds a list of market items where each row is either a date heading or a news entry, picked
 * from the item's numeric data type. setItems replaces the backing list and triggers a redraw.
 * getCount, getItemViewType and getView then read that list by position. getView inflates the
 * matching layout only when no recycled row is offered, keeps the looked-up views in a TitleHolder
 * or NewsHolder stored as the view's tag, and refills the text on every call.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.HangQingItemBean;

import java.util.List;

/**
 * 行情Adapter
 */

public class MarketNewsAdapter extends BaseAdapter{
    private Context context;
    private List<HangQingItemBean> items;

    public MarketNewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * at the next redraw.
     */
    public void setItems(List<HangQingItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so no other method reads the list
        // before setItems is called.
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView uses each view-type value as an index into its recycle pools, so every value
        // from getItemViewType must stay below this count: 1 for headings, 0 for news rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // dataType "1" gives heading type 1. "3" and any other number give news type 0. A
        // non-numeric or null dataType makes Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(items.get(position).getDataType()) ==1){
            return 1;
        }else if (Integer.parseInt(items.get(position).getDataType()) ==3){
            return 0;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TitleHolder titleHolder = null;
        NewsHolder newsHolder = null;
        // A recycled convertView comes from the pool of the same view type, so its tag already
        // holds the matching holder class, and the casts below depend on that.
        if (convertView == null){
            if (getItemViewType(position) ==1){
                convertView = LayoutInflater.from(context).inflate(R.layout.mrfx_item_title_layout,null);
                titleHolder = new TitleHolder(convertView);
                convertView.setTag(titleHolder);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.mrfx_item_content_layout,null);
                newsHolder = new NewsHolder(convertView);
                convertView.setTag(newsHolder);
            }
        }else {
            if (getItemViewType(position) ==1){
                titleHolder = (TitleHolder) convertView.getTag();
            }else {
                newsHolder = (NewsHolder) convertView.getTag();
            }
        }
        if (getItemViewType(position) ==1){
            // The heading at position 0 hides its divider so the list does not open with a
            // separator line. Visibility is set in both branches because a recycled heading keeps
            // its earlier state.
            if (position ==0){
                titleHolder.getLineView().setVisibility(View.GONE);
            }else {
                titleHolder.getLineView().setVisibility(View.VISIBLE);
            }
            titleHolder.getTitleView().setText(items.get(position).getPubDate());
        }else {
            // Null or empty fields are shown as an empty string, so a recycled row never keeps the
            // previous row's text.
            newsHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"" : items.get(position).getTitle());
            newsHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate())? "" : items.get(position).getPostDate());
            newsHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits())?"" : items.get(position).getHits());
        }

        return convertView;
    }

    /**
     * Keeps the heading row's date text and divider line, looked up once when the row is inflated.
     */
    public class TitleHolder{
        private TextView titleView;
        private View lineView;

        public TitleHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.titleTv);
            lineView = convertView.findViewById(R.id.tioLine);
        }

        public  TextView getTitleView() {
            return titleView;
        }

        public  View getLineView() {
            return lineView;
        }
    }
    /**
     * Keeps the news row's title, time and read-count views, found once when the row is inflated.
     */
    public class NewsHolder{
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private View lineView;

        public NewsHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.titleTv);
            timeView = (TextView) convertView.findViewById(R.id.timeTv);
            readCountView = (TextView) convertView.findViewById(R.id.readCountTv);
            lineView = convertView.findViewById(R.id.line1);
        }

        public  TextView getTitleView() {
            return titleView;
        }

        public  TextView getTimeView() {
            return timeView;
        }

        public  TextView getReadCountView() {
            return readCountView;
        }

    }
}
