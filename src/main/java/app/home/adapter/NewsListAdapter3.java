/*
 * Binds news items to rows that show a title, a category text, a comment count and a thumbnail,
 * and opens an item's article page on click. The item list and the Glide RequestManager are set
 * from outside, and both must be in place before the first bind. setNewsItems does not notify. A
 * click opens the article through the router, marks the item read and rebinds, which recolours its
 * title.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import common.ApiConfig;
import util.ClickGuard;

import com.tencent.mmkv.MMKV;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunItemBean;

import router.Router;

import ui.callback.ContextActionHandler;

import java.util.List;

public class NewsListAdapter3 extends RecyclerView.Adapter<NewsListAdapter3.NewsViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so setRead on click changes the caller's beans.
     */
    private List<ZiXunItemBean> newsItems;

    private RequestManager imageLoader;

    public NewsListAdapter3(Context context) {
        this.context=context;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {

        NewsViewHolder.getTitleView(holder).setText(TextUtils.isEmpty(newsItems.get(position).getTitle()) ? "" : newsItems.get(position).getTitle());
        // The colour is chosen on every bind from the read flag, so a recycled row never keeps the
        // colour of the item it showed before.
        NewsViewHolder.getTitleView(holder).setTextColor(context.getResources().getColor(newsItems.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
        NewsViewHolder.getTypeView(holder).setText(TextUtils.isEmpty(newsItems.get(position).getItemName()) ? "" : newsItems.get(position).getItemName());
        // timeView shows the comment count with a fixed suffix appended, and stays empty when the
        // count is empty.
        NewsViewHolder.getTimeView(holder).setText(TextUtils.isEmpty(newsItems.get(position).getCommentNum()) ? "" : newsItems.get(position).getCommentNum()+"评论");

        // Binding reads the first image URL; items without images load null and show the default icon.
        BaseRequestOptions builder = imageLoader.load(newsItems.get(position).getImageList()!=null && newsItems.get(position).getImageList().size()>0 ? newsItems.get(position).getImageList().get(0) : null);

        ((RequestBuilder) ((RequestBuilder) builder.placeholder(R.drawable.defult_icon))
                .error(R.drawable.defult_icon))
                .into(NewsViewHolder.getImage(holder));
        // The lambda captures the bind-time position. The notify after each click rebinds every
        // row, so captured positions are refreshed.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        // When ClickGuard reports a fast click, nothing opens and the read flag is left unchanged.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The article opens before the item is marked read; notifyDataSetChanged then rebinds
        // every row so the title colour updates.
        openNewsDetail(position);
        newsItems.get(position).setRead(true);
        notifyDataSetChanged();
    }

    private void openNewsDetail(int position){
        String newsId= newsItems.get(position).getNewsId();
        String source=newsItems.get(position).getDataSource();
        String dataId=newsItems.get(position).getItemId();
        // memberID comes from the default MMKV store and falls back to the string 0 when it is
        // unset.
        String memberId= MMKV.defaultMMKV().decodeString("memberID","0");
        // For example, newsId 42, source a and memberId 0 give BASE_URL plus the page path
        // followed by ?newsid=42&source=a&memberid=0.
        String url = ApiConfig.BASE_URL+"hybrid/newsDetail.html?newsid="+newsId+"&source="+source+"&memberid="+memberId;
        // Picks the same first image as binding does, with an empty string in place of null.
        String imgUrl= newsItems.get(position).getImageList()!=null &&newsItems.get(position).getImageList().size()>0 ? newsItems.get(position).getImageList().get(0) :"";

        Router.getService(ContextActionHandler.class).openArticle(context,url,dataId,imgUrl);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and no parent.
        View view= LayoutInflater.from(context).inflate(R.layout.hq_hot_item,null);
        return new NewsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no row is bound before setNewsItems
        // supplies items.
        return newsItems==null || newsItems.size()==0?0:newsItems.size();
    }

    public void setNewsItems(List<ZiXunItemBean> newsItems) {
        this.newsItems=newsItems;
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader=imageLoader;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private RelativeLayout itemLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.hotImg);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleView = itemView.findViewById(R.id.titleTv);
            typeView = itemView.findViewById(R.id.typeTv);
            timeView = itemView.findViewById(R.id.timeTv);
        }
        public static TextView getTitleView(NewsViewHolder instance) {
            return instance.titleView;
        }

        public static TextView getTypeView(NewsViewHolder instance) {
            return instance.typeView;
        }

        public static TextView getTimeView(NewsViewHolder instance) {
            return instance.timeView;
        }

        public static ImageView getImage(NewsViewHolder instance) {
            return instance.image;
        }
    }


}
