/*
 * Shows a news list in a RecyclerView that mixes date heading rows (dataType "1") with article
 * rows (dataType "3"), all built from HangQingItemBean items passed in through setItems.
 * getItemViewType parses each dataType, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and routes article taps to onItemClick. A tap opens the article's
 * detail page through the ContextActionHandler obtained from Router. It then marks the item read
 * and redraws the whole list, so that title turns to the read colour.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageRequestManager;

import common.ApiConfig;
import util.ClickGuard;

import com.tencent.mmkv.MMKV;
import com.valsano.home.R;
import com.valsano.home.model.HangQingItemBean;

import ui.callback.ContextActionHandler;

import router.Router;

import java.util.List;

public class NewsListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int titleType = 1;
    private int contentType = 3;

    private LayoutInflater inflater;
    private Context context;
    private List<HangQingItemBean> items;
    private ImageRequestManager imageLoader;

    public NewsListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A tap is dropped when ClickGuard reports it as a fast click. Otherwise the detail page opens
     * first and the read flag is set afterwards; notifyDataSetChanged is needed so the bound title
     * colour picks up the new flag.
     */
    private void onItemClick(int position,View view){
        if(ClickGuard.isFastClick()){
            return;
        }
        openNewsDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();

    }

    /**
     * Builds the detail address from ApiConfig.baseUrl, the item's newsId and dataSource, and the
     * MMKV "memberID", which defaults to "0" when nothing is stored. For newsId 12 and source 2
     * with no stored member, the query ends in newsid=12&source=2&memberid=0. The first entry of
     * imageList, or an empty string when that list is null or empty, is passed along with the item
     * id.
     */
    private void openNewsDetail(int position) {
        String newsId = items.get(position).getNewsId();
        String souce = items.get(position).getDataSource();
        String memberId=MMKV.defaultMMKV().decodeString("memberID","0");
        String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + souce+"&memberid="+memberId;
        String itemId=items.get(position).getItemId();
        String imgUrl=items.get(position).getImageList()!=null && items.get(position).getImageList().size()>0?
                items.get(position).getImageList().get(0):"";
        Router.get(ContextActionHandler.class).openArticle(context,url,itemId,imgUrl);
    }

    /**
     * Replaces the list without notifying; the caller refreshes the adapter.
     */
    public void setItems(List<HangQingItemBean> data) {
        this.items = data;
    }

    public void setImageLoader(ImageRequestManager imageLoader){
        this.imageLoader=imageLoader;
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // dataType must be numeric or parseInt throws. Codes other than 1 and 3 get base type 0
        // and the blank placeholder from onCreateViewHolder.
        if (Integer.parseInt(items.get(position).getDataType()) == titleType) {
            return titleType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == contentType) {
            return contentType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsTitleViewHolder) {
            NewsTitleViewHolder viewHolder = (NewsTitleViewHolder) holder;
            // Headings here show pubDate, and their separator line is hidden only at position 0.
            viewHolder.getTitleView().setText(items.get(position).getPubDate());
            if (position==0){
                viewHolder.getLineView().setVisibility(View.GONE);
            }else{
                viewHolder.getLineView().setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            viewHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            // The title colour follows the read flag set in onItemClick, so a read article keeps
            // the read colour whenever it is rebound.
            viewHolder.getTitleView().setTextColor(context.getResources()
                    .getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            viewHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            viewHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits()) ? "" : items.get(position).getHits());


            // The lambda captures the position that is current at bind time.
            holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleType) {
            View view = inflater.inflate(R.layout.mrfx_item_title_layout, null);
            NewsTitleViewHolder viewHolder = new NewsTitleViewHolder(view);
            return viewHolder;
        } else if (viewType == contentType) {
            View view = inflater.inflate(R.layout.mrfx_item_content_layout, null);
            NewsViewHolder viewHolder = new NewsViewHolder(view);
            return viewHolder;
        }
        // Unknown types get an empty view that neither bind branch touches.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private View lineView;


        public NewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            timeView = itemView.findViewById(R.id.timeTv);
            readCountView = itemView.findViewById(R.id.readCountTv);
            lineView=itemView.findViewById(R.id.line1);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getReadCountView() {
            return readCountView;
        }
    }

    public class NewsTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View lineView;

        public NewsTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            lineView=itemView.findViewById(R.id.tioLine);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public View getLineView(){
            return lineView;
        }
    }
}
