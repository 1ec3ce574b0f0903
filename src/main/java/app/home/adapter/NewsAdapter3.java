/*
 * Backs a ListView of news rows, each showing a title and the item's first image, with read items
 * drawn in a separate title colour. setItems and setImageLoader must be called before rows are
 * bound, because getView uses the list and the Glide RequestManager without null checks. A tap
 * passes through a fast-click guard, then opens the item's detail page through the Router. It then
 * marks the bean as read and refreshes the list, so the row redraws in the read colour.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import common.ApiConfig;
import util.ClickGuard;

import com.tencent.mmkv.MMKV;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunItemBean;

import router.Router;
import ui.callback.ContextActionHandler;

import java.util.List;

public class NewsAdapter3 extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored by reference, so the read flags set on click change the same
     * bean objects the caller holds.
     */
    private List<ZiXunItemBean> items;
    /**
     * Glide RequestManager used for every row image; it is dereferenced in getView with no null
     * check.
     */
    private RequestManager imageLoader;
    private LayoutInflater inflater;

    public NewsAdapter3(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ZiXunItemBean> items) {
        this.items = items;
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getItem and getView are never reached for an
        // unset list.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; this relies on position being below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up child views only for a new row view; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.zixun_tuijian_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.setTitleTv((TextView) convertView.findViewById(R.id.titleTv));
            viewHolder.setImageView((ImageView) convertView.findViewById(R.id.tuiJianImg));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty title is shown as an empty string, which clears any text left on a
        // recycled row.
        viewHolder.getTitleTv().setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
        // The read flag, which onItemClick sets before refreshing, picks the title colour.
        viewHolder.getTitleTv().setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
        // 加载第一张图片，占位图和失败图均为默认图标
        String firstImage = items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0
                ? items.get(position).getImageList().get(0) : null;
        ((RequestBuilder) ((RequestBuilder) imageLoader.load(firstImage).
                placeholder(R.drawable.defult_icon)).error(R.drawable.defult_icon)).into(viewHolder.getImageView());
        // The listener is set again on every bind because a recycled view now stands for a
        // different position, which the lambda captures.
        convertView.setOnClickListener(v -> onItemClick(position, v));
        return convertView;
    }


    public class ViewHolder {
        private TextView titleTv;
        private ImageView imageView;

        public TextView getTitleTv() {
            return titleTv;
        }

        public void setTitleTv(TextView titleTv) {
            this.titleTv = titleTv;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * The click guard drops rapid repeat taps. The detail page opens first, then the item is
     * flagged read and notifyDataSetChanged rebinds it.
     */
    private void onItemClick(final int position, View v) {
        if (ClickGuard.isFastClick()) { return;}
        openDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    private void openDetail(int position) {
        String newsid = items.get(position).getNewsId();
        String dataSourse = items.get(position).getDataSource();
        String id = items.get(position).getItemId();
        // The query values are joined without escaping. For example, newsId "12", source "A" and
        // no stored memberID give "…hybrid/newsDetail.html?newsid=12&source=A&memberid=0", and a
        // null field becomes "null".
        String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsid + "&source=" + dataSourse + "&memberid=" +
                MMKV.defaultMMKV().decodeString("memberID", "0");
        // Uses the same first-image rule as getView, but falls back to an empty string instead of
        // null.
        String imageUrl = "";
        if (items.get(position).getImageList() != null && items.get(position).getImageList().
                size() > 0) {
            imageUrl = items.get(position).getImageList().get(0);
        }
        // Resolves ContextActionHandler from the Router and hands it the detail URL, the item id
        // and the cover image.
        Router.get(ContextActionHandler.class).openArticle(
                context,
                url,
                id,
                imageUrl
        );
    }

}
