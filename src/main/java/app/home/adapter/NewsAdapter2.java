/*
 * Drives a RecyclerView news feed that mixes several row layouts, each chosen from the item's
 * numeric data type string. getItemViewType folds data types into layout kinds, onCreateViewHolder
 * inflates the matching layout into a holder, and onBindViewHolder fills that holder and wires its
 * click handlers. Tapping a story opens the article through the routed ContextActionHandler, marks
 * the item read and redraws so the title takes the read color. Tapping a delete button opens a
 * popup whose choice goes to the OnDeleteListener with the position and a reason code. The list,
 * image loader and listener must be set before binding, and setItems does not redraw, so callers
 * follow it with refresh().
 */
package app.home.adapter;

import router.Router;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import popup.ActionPopup;

import common.ApiConfig;
import util.ClickGuard;
import util.DensityUtil;

import com.tencent.mmkv.MMKV;
import com.valsano.base.component.MyRecycleView;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunItemBean;

import ui.callback.ContextActionHandler;

import java.util.List;

public class NewsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ZiXunItemBean> items;
    /**
     * Glide request manager used here and passed on to the nested grid and horizontal adapters. It
     * must be set before any picture, hot-list or recommend row is bound, because those rows call
     * it straight away.
     */
    private com.bumptech.glide.RequestManager imageLoader;
    /**
     * Each view-type code equals the data type number it handles. 2 and 3 are never returned as
     * view types because they fold into typeTop, and 7 folds into typeThreePic, so no holder
     * exists for them.
     */
    private int typeTop =1;
    private int typeHot = 2;
    private int typeSpecial = 3;
    private int typeOnePic = 4;
    private int typeTwoPic = 5;
    private int typeThreePic = 6;
    private int typeBanner = 7;
    private int typeHotList = 8;
    private int typeRecommend=9;
    /**
     * Gets the reason chosen in the delete popup. It has to be set before a popup row is tapped,
     * because the click handler calls it without a check.
     */
    private OnDeleteListener listener;

    public NewsAdapter2(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ZiXunItemBean> items) {
        this.context = context;
        // Only the list reference is stored and no change notification is sent, so the rows stay
        // as they were until refresh() is called.
        this.items = items;
    }

    public void setImageLoader(com.bumptech.glide.RequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so binding never reads the list
        // before setItems.
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: dataType "2" parses to 2, matches typeHot and returns 1, so hot items
        // use the top layout. "7" returns 6 and shares the multi-picture layout. Non-numeric text
        // throws NumberFormatException. An unknown number falls through to super, which returns 0,
        // and onCreateViewHolder turns that into an empty placeholder row.
        if(Integer.parseInt(items.get(position).getDataType()) ==typeTop || Integer.parseInt(items.get(position).getDataType()) == typeHot || Integer.parseInt(items.get(position).getDataType()) == typeSpecial){
            //类型1、2、3共用置顶布局
            return typeTop;
        }else if (Integer.parseInt(items.get(position).getDataType()) == typeOnePic){
            return typeOnePic;
        }else if (Integer.parseInt(items.get(position).getDataType()) ==typeTwoPic){
            return typeTwoPic;
        }else if(Integer.parseInt(items.get(position).getDataType()) ==typeThreePic || Integer.parseInt(items.get(position).getDataType()) == typeBanner){
            //类型6、7共用多图布局
            return typeThreePic;
        }else if (Integer.parseInt(items.get(position).getDataType()) == typeHotList){
            return typeHotList;
        }else if (Integer.parseInt(items.get(position).getDataType()) == typeRecommend){
            return typeRecommend;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, not view type, so the anonymous placeholder holder matches
        // no branch and stays blank.
        if (viewHolder instanceof TopHolder){
            TopHolder topHolder = (TopHolder) viewHolder;
            topHolder.getTitleView().setText(items.get(position).getTitle());

            boolean isRead = items.get(position).isRead();
            // Read and unread titles have separate colors. The color is set on every bind so a
            // recycled holder never keeps the previous row's color.
            topHolder.getTitleView().setTextColor(context.getResources().getColor(isRead?R.color.news_title_read_color :R.color.home_list_title_color));
            topHolder.getTimeView().setText(items.get(position).getPostDate());
            topHolder.getReadCountView().setText(items.get(position).getHits());
            // The lambda captures the position at bind time, and the click handler later uses it
            // to index items.
            viewHolder.itemView.setOnClickListener(v -> {
              onTopItemClick(position,v);
            });
            // Data types 1 and 2 hide the delete button, and 3 shows it and wires it to the delete
            // popup. Each branch also sets state-label text or visibility while keeping the label
            // itself GONE.
            if ("1".equals(items.get(position).getDataType())){//置顶
                topHolder.getStateView().setVisibility(View.GONE);
                topHolder.getStateView().setTextColor(context.getResources().getColor(R.color.red));
                topHolder.getDeleteButton().setVisibility(View.GONE);
                topHolder.getStateView().setText("置顶");
            }else if ("2".equals(items.get(position).getDataType())){//热门
                topHolder.getStateView().setVisibility(View.GONE);
                topHolder.getStateView().setTextColor(context.getResources().getColor(R.color.red));
                topHolder.getDeleteButton().setVisibility(View.GONE);
                topHolder.getStateView().setText("热门");
            }else if ("3".equals(items.get(position).getDataType())){
                topHolder.getStateView().setVisibility(View.GONE);
                topHolder.getDeleteButton().setVisibility(View.VISIBLE);
                topHolder.getDeleteButton().setOnClickListener(v -> {
                    onTopDeleteClick(topHolder, position,v);
                });
            }

        }else if (viewHolder instanceof OnePicHolder){
            OnePicHolder onePicHolder = (OnePicHolder) viewHolder;
            onePicHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"" : items.get(position).getTitle());
            boolean isRead = items.get(position).isRead();
            onePicHolder.getTitleView().setTextColor(context.getResources().getColor(isRead?R.color.news_title_read_color :R.color.home_list_title_color));
            onePicHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate())?"" : items.get(position).getPostDate());
            onePicHolder.getTypeView().setVisibility(View.GONE);
            onePicHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits())?"" : items.get(position).getHits());
            // The first image URL is loaded when the list has one, and the default drawable is
            // used while loading or on error. With no images, the default is loaded directly.
            if (items.get(position).getImageList() != null && items.get(position).getImageList().size()>0){
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(onePicHolder.getOneImage());
            }else {
                // Loading the default image explicitly replaces whatever picture a recycled holder
                // was still showing.
                imageLoader.load(R.drawable.default_4_3).into(onePicHolder.getOneImage());
            }
            onePicHolder.getDeleteButton().setOnClickListener(v -> {
                onOnePicDeleteClick(onePicHolder,position,v);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                onOnePicItemClick(position,v);
            });
        }else if (viewHolder instanceof TwoPicHolder){
            TwoPicHolder twoPicHolder = (TwoPicHolder) viewHolder;
            twoPicHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"" : items.get(position).getTitle());
            boolean isRead = items.get(position).isRead();
            twoPicHolder.getTitleView().setTextColor(context.getResources().getColor(isRead?R.color.news_title_read_color :R.color.home_list_title_color));
            twoPicHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate())?"" : items.get(position).getPostDate());
            twoPicHolder.getTypeView().setVisibility(View.GONE);
            twoPicHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits())?"" : items.get(position).getHits());
            // imageNum is parsed as an integer. Above 1, the first two URLs fill the left and
            // right slots, so the image list must then hold at least two entries. For 1 or less,
            // both slots get the default drawable. Non-numeric text throws NumberFormatException.
            if (Integer.parseInt(items.get(position).getImageNum()) > 1){
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(twoPicHolder.getLeftImage());
                imageLoader.load(items.get(position).getImageList().get(1))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(twoPicHolder.getRightImage());
            }else {
                imageLoader.load(R.drawable.default_4_3).into(twoPicHolder.getLeftImage());
                imageLoader.load(R.drawable.default_4_3).into(twoPicHolder.getRightImage());
            }

            twoPicHolder.getDeleteButton().setOnClickListener(v -> {
                onTwoPicDeleteClick(twoPicHolder, position,v);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                onTwoPicItemClick(position,v);
            });
        }else if (viewHolder instanceof ThreePicHolder){
            ThreePicHolder threePicHolder = (ThreePicHolder) viewHolder;

            threePicHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle())?"" : items.get(position).getTitle());
            boolean isRead = items.get(position).isRead();
            threePicHolder.getTitleView().setTextColor(context.getResources().getColor(isRead?R.color.news_title_read_color :R.color.home_list_title_color));
            threePicHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate())?"" : items.get(position).getPostDate());
            threePicHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits())?"" : items.get(position).getHits());
            threePicHolder.getTypeView().setVisibility(View.GONE);
            // A new grid adapter is built on every bind and given the item's image list, which
            // serves both data types 6 and 7.
            PicGridAdapter picGridAdapter = new PicGridAdapter(context);
            picGridAdapter.setImageLoader(imageLoader);
            picGridAdapter.setPaths(items.get(position).getImageList());
            threePicHolder.getPicGridView().setAdapter(picGridAdapter);
            threePicHolder.getDeleteButton().setOnClickListener(v -> {
                onThreePicDeleteClick(threePicHolder,position,v);
            });
            viewHolder.itemView.setOnClickListener(v -> {
                onThreePicItemClick(position,v);
            });
        }else if (viewHolder instanceof HotListHolder){
            HotListHolder hotListHolder = (HotListHolder) viewHolder;
            // The nested horizontal list is set up again on each bind with a fresh
            // NewsListAdapter3 over the item's hot comment list. Nested scrolling is switched off
            // so vertical drags stay with the outer list.
            hotListHolder.getTopRecyclerView().setHasFixedSize(true);
            hotListHolder.getTopRecyclerView().setNestedScrollingEnabled(false);
            NewsListAdapter3 newsListAdapter = new NewsListAdapter3(context);
            newsListAdapter.setImageLoader(imageLoader);
            newsListAdapter.setNewsItems(items.get(position).getHotCommentList());
            hotListHolder.getTopRecyclerView().setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
            hotListHolder.getTopRecyclerView().setAdapter(newsListAdapter);
        }else if (viewHolder instanceof RecommendHolder){
            RecommendHolder reCommendHolder = (RecommendHolder) viewHolder;
            // A recommend item carries its own list of items, which is shown in a grid through
            // NewsAdapter3.
            List<ZiXunItemBean> list = items.get(position).getReCommendList();
            NewsAdapter3 newsAdapter3 = new NewsAdapter3(context);
            newsAdapter3.setImageLoader(imageLoader);
            newsAdapter3.setItems(list);
            reCommendHolder.getGridView().setAdapter(newsAdapter3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeTop){
            // Inflating with a null parent means layout parameters on the XML root are not applied
            // to the row view.
            View view = inflater.inflate(R.layout.zixun_item_top_layout,null);
            return new TopHolder(view);
        }else if (viewType == typeOnePic){
            View view = inflater.inflate(R.layout.zixun_one_pic_layout,null);
            return new OnePicHolder(view);
        }else if (viewType ==typeTwoPic){
            View view = inflater.inflate(R.layout.zixun_two_pic_layout,null);
            return new TwoPicHolder(view);
        }else if (viewType ==typeThreePic){
            View view = inflater.inflate(R.layout.zixun_three_pic_layout,null);
            return new ThreePicHolder(view);
        }else if (viewType == typeHotList){
            View view = LayoutInflater.from(context).inflate(R.layout.zixun_hot_list_layout,null);
            return new HotListHolder(view);
        }else if (viewType == typeRecommend){
            View view = LayoutInflater.from(context).inflate(R.layout.zixun_tuijian_layout,null);
            return new RecommendHolder(view);
        }
        // Unknown view types get a bare View wrapped in an anonymous holder, so the row shows
        // nothing and binding skips it.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    /**
     * Shared by data types 1, 2 and 3. onBindViewHolder toggles the delete button and state label
     * for each type.
     */
    public class TopHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteButton;
        private TextView stateView;
        public TopHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);
            stateView = (TextView) itemView.findViewById(R.id.stateTv);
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

        public  TextView getStateView() {
            return stateView;
        }

        public  ImageView getDeleteButton() {
            return deleteButton;
        }
    }

    /**
     * Holds the single-image row views. onBindViewHolder hides the type label and loads the first
     * image or the default into oneImage.
     */
    public class OnePicHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView oneImage;
        private ImageView deleteButton;

        public OnePicHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);
            oneImage = (ImageView) itemView.findViewById(R.id.oneImg);
        }

        public  TextView getTitleView() {
            return titleView;
        }

        public  TextView getTypeView() {
            return typeView;
        }

        public  TextView getTimeView() {
            return timeView;
        }

        public  TextView getReadCountView() {
            return readCountView;
        }

        public  ImageView getOneImage() {
            return oneImage;
        }

        public  ImageView getDeleteButton() {
            return deleteButton;
        }
    }

    /**
     * Holds the two-image row views. The left and right images are filled from the first two URLs
     * when imageNum is above 1.
     */
    public class TwoPicHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView leftImage;
        private ImageView rightImage;
        private ImageView deleteButton;
        public TwoPicHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);
            leftImage = (ImageView) itemView.findViewById(R.id.leftImg);
            rightImage = (ImageView) itemView.findViewById(R.id.rightImg);
        }

        public  TextView getTitleView() {
            return titleView;
        }

        public  TextView getTimeView() {
            return timeView;
        }

        public  TextView getTypeView() {
            return typeView;
        }

        public  TextView getReadCountView() {
            return readCountView;
        }

        public  ImageView getLeftImage() {
            return leftImage;
        }

        public  ImageView getRightImage() {
            return rightImage;
        }

        public  ImageView getDeleteButton() {
            return deleteButton;
        }
    }

    /**
     * Used for data types 6 and 7. The grid gets a new PicGridAdapter on each bind instead of
     * reusing one.
     */
    public class ThreePicHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView timeView;
        private TextView typeView;
        private TextView readCountView;
        private ZGWGridView picGridView;
        private ImageView deleteButton;
        public ThreePicHolder(View itemView) {
            super(itemView);
            picGridView = (ZGWGridView) itemView.findViewById(R.id.picGridView);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);
        }

        public  TextView getTitleView() {
            return titleView;
        }

        public  TextView getTimeView() {
            return timeView;
        }

        public  TextView getTypeView() {
            return typeView;
        }

        public  TextView getReadCountView() {
            return readCountView;
        }

        public  ZGWGridView getPicGridView() {
            return picGridView;
        }

        public  ImageView getDeleteButton() {
            return deleteButton;
        }
    }

    /**
     * Wraps the horizontal list shown for data type 8.
     */
    public class HotListHolder extends RecyclerView.ViewHolder{
        private MyRecycleView topRecyclerView;
        public HotListHolder(View itemView) {
            super(itemView);
            topRecyclerView = (MyRecycleView) itemView.findViewById(R.id.topRecycleView);
        }

        public  MyRecycleView getTopRecyclerView() {
            return topRecyclerView;
        }
    }

    /**
     * Wraps the grid shown for data type 9.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder{
        private ZGWGridView gridView;
        public RecommendHolder(View itemView) {
            super(itemView);
            gridView = (ZGWGridView) itemView.findViewById(R.id.gridView);
        }

        public  ZGWGridView getGridView() {
            return gridView;
        }
    }
    //置顶item点击事件
    private void onTopItemClick(int position, View v){
        // Returns at once when ClickGuard.isFastClick reports true, so a quick second tap neither
        // opens the article again nor redraws.
        if (ClickGuard.isFastClick())return;
        // The article opens first. Then the read flag is set on the item object itself and a full
        // redraw recolors the title, and the flag lasts as long as the same list is kept.
        openNewsDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    //置顶删除按钮点击事件
    private void onTopDeleteClick(TopHolder topHolder, int position, View v){
        showDeleteDialog(topHolder.getDeleteButton(),position);
    }

    /**
     * Same handling as the other delete buttons, with the image row's button as the anchor.
     */
    private void onOnePicDeleteClick(OnePicHolder onePicHolder,int position,View v){
        showDeleteDialog(onePicHolder.getDeleteButton(),position);
    }

    /**
     * Same fast-click check, article open, read flag and redraw as the top-row handler.
     */
    private void onOnePicItemClick(int position,View v){
        if (ClickGuard.isFastClick())return;
        openNewsDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    private void onTwoPicDeleteClick(TwoPicHolder twoPicHolder,int position,View v){
        showDeleteDialog(twoPicHolder.getDeleteButton(),position);
    }

    private void onTwoPicItemClick(int position,View v){
        if (ClickGuard.isFastClick())return;
        openNewsDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    private void onThreePicDeleteClick(ThreePicHolder threePicHolder,int position,View v){
        showDeleteDialog(threePicHolder.getDeleteButton(),position);
    }

    private void onThreePicItemClick(int position,View v){
        if (ClickGuard.isFastClick())return;
        openNewsDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    /**
     * Builds the detail page URL and the item's id and first image, then hands them to the routed
     * handler that shows the article.
     */
    private void openNewsDetail(int position){
        String newsId = items.get(position).getNewsId();
        String dataSource = items.get(position).getDataSource();
        String id = items.get(position).getItemId();
        // The member id is read from the default MMKV store, with "0" when absent. Example: newsId
        // "12", source "a", member "0" gives baseUrl +
        // "hybrid/newsDetail.html?newsid=12&source=a&memberid=0".
        String memberID = MMKV.defaultMMKV().decodeString("memberID","0");
        String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + dataSource+ "&memberid=" +memberID;
        String imageInfo = "";
        // The first image URL is passed as the article's image info, or an empty string when the
        // item has no images.
        if (items.get(position).getImageList() != null && items.get(position).getImageList().size()>0){
            imageInfo = items.get(position).getImageList().get(0);
        }
        // Router.getService resolves the ContextActionHandler implementation, and openArticle gets
        // the context, URL, item id and image info.
        Router.getService(ContextActionHandler.class)
                .openArticle(context,url,id,imageInfo);
    }

    //删除
    public void showDeleteDialog(ImageView deleteButton, final int position){
        // The popup content is inflated fresh on each call. The second option row is hidden, so
        // its touch listener can't fire and only the first row, reporting reason "3", is
        // selectable.
        View view = LayoutInflater.from(context).inflate(R.layout.delete_window_layout,null);
        RelativeLayout itemLayout1 = (RelativeLayout) view.findViewById(R.id.itemLayout);
        RelativeLayout itemLayout2 = (RelativeLayout) view.findViewById(R.id.itemLayout1);
        TextView subTitle = (TextView) view.findViewById(R.id.subTitle);
        TextView typeName = (TextView) view.findViewById(R.id.typeName);
        // The subtitle shows the item's name, and the option text is fixed.
        subTitle.setText(items.get(position).getItemName());
        typeName.setText("减少资讯类内容");
        itemLayout2.setVisibility(View.GONE);
        ActionPopup popup = new ActionPopup(context);
        popup.setContent(view);
        // The window is dimmed to 0.4 alpha while the popup is open, and the dismiss listener
        // below restores full opacity.
        DensityUtil.setBackgroundAlpha(context,0.4f);
        popup.show(deleteButton);
        itemLayout1.setOnClickListener(v -> {
            // Reports the position captured when the popup opened, then closes the popup, which
            // fires the dismiss listener.
            listener.onDeleteReason(position,"3");
            popup.dismiss();
        });

        itemLayout2.setOnClickListener(v -> {
            listener.onDeleteReason(position,"2");
            popup.dismiss();
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DensityUtil.setBackgroundAlpha(context,1.0f);
            }
        });

    }

    /**
     * Callback from the delete popup: the position indexes the adapter's list, and the reason is a
     * code string such as "3".
     */
    public interface OnDeleteListener{
        void onDeleteReason(int position,String reason);
    }
}
