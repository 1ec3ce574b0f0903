/*
 * Shows a mixed home news feed in a RecyclerView, picking one of five row layouts from each item's
 * numeric dataType string and filling it from a HomeItemBean. getItemViewType folds eight data
 * type codes into five view types, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder sets text, read-state colors, images and click handlers. Tapping a row opens an
 * article page through the Router with a URL built from the item and the stored member ID, then
 * marks the item read and rebinds every row. A row's delete button opens an ActionPopup whose
 * choices go back to the owner through ItemActionListener with the row position. setItems,
 * setImageLoader and setActionListener need to be called before rows bind or popups are used, and
 * setMode controls whether the popup's second option appears.
 */
package app.home.adapter;

import router.Router;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageRequestManager;

import popup.ActionPopup;

import common.ApiConfig;
import util.ClickGuard;
import util.DensityUtil;

import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.activity.TodayPriceActivity;
import com.valsano.home.model.HomeItemBean;

import java.util.List;

import ui.callback.ContextActionHandler;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, reading colors, building the grid sub-adapters and starting
     * activities.
     */
    private Context context;
    /**
     * Backing list, read by position in every bind, click and popup handler; a null list counts as
     * zero rows.
     */
    private List<HomeItemBean> items;

    /**
     * These codes match the numeric dataType strings parsed in getItemViewType; 1, 4, 5, 6 and 8
     * also serve as view types, while 2 and 3 fold into 1 and 7 folds into 6.
     */
    private int topType = 1;
    private int hotType = 2;
    private int itemType = 3;
    private int onePicType = 4;
    private int twoPicType = 5;
    private int threePicType = 6;
    private int threePicAltType = 7;
    private int attentionType = 8;

    /**
     * Has no default, so it must be set through setImageLoader before any one-, two- or
     * three-picture row binds.
     */
    private ImageRequestManager imageLoader;
    /**
     * Only the value 1 shows the block option in the delete popup; the default -1 hides it.
     */
    private int mode = -1;


    public HomeNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows; otherwise the row count is the list
        // size.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch parses dataType with Integer.parseInt, so it must be a numeric string; null
        // or text such as "abc" throws NumberFormatException. Codes 1, 2 and 3 share the text-only
        // layout, so "3" returns 1.
        if (Integer.parseInt(items.get(position).getDataType()) == topType
                || Integer.parseInt(items.get(position).getDataType()) == hotType
                || Integer.parseInt(items.get(position).getDataType()) == itemType) {
            return topType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == onePicType) {
            // Codes 4 and 5 map to themselves, giving the one-picture and two-picture layouts.
            return onePicType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == twoPicType) {
            return twoPicType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == threePicType
                || Integer.parseInt(items.get(position).getDataType()) == threePicAltType) {
            // Codes 6 and 7 both use the picture grid, so "7" returns 6 and binds a
            // GridItemHolder.
            return threePicType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == attentionType) {
            return attentionType;
        }
        // Any other code, such as "9", falls to the base adapter's 0, which onCreateViewHolder
        // matches to no layout and turns into an empty row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TopNewsHolder) {
            // Returns early when ClickGuard.isFastClick() reports true; otherwise opens the
            // article, sets the read flag, and rebinds every row so this title switches to the
            // read color.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    openNewsDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
            TopNewsHolder topNewsHolder = (TopNewsHolder) viewHolder;
            topNewsHolder.getTitleView().setText(items.get(position).getTitle());
            // The title color follows the read flag that the click handler sets, so read rows keep
            // their color after scrolling away and back.
            topNewsHolder.getTitleView().setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            topNewsHolder.getTimeView().setText(items.get(position).getPostDate());
            topNewsHolder.getReadCountView().setText(items.get(position).getHits());
            // Only codes 1, 2 and 3 reach this holder, and each branch sets both the state label
            // and the delete button's visibility because one holder can be recycled between these
            // codes.
            if ("1".equals(items.get(position).getDataType())) {//置顶
                topNewsHolder.getDeleteView().setVisibility(View.GONE);
                topNewsHolder.getStateView().setVisibility(View.VISIBLE);
                topNewsHolder.getStateView().setTextColor(context.getResources().getColor(R.color.red));
                topNewsHolder.getStateView().setText("置顶");
            } else if ("2".equals(items.get(position).getDataType())) {//热门
                topNewsHolder.getStateView().setVisibility(View.VISIBLE);
                topNewsHolder.getStateView().setTextColor(context.getResources().getColor(R.color.red));
                topNewsHolder.getStateView().setText("热门");
                topNewsHolder.getDeleteView().setVisibility(View.GONE);
            } else if ("3".equals(items.get(position).getDataType())) {
                topNewsHolder.getStateView().setVisibility(View.VISIBLE);
                topNewsHolder.getDeleteView().setVisibility(View.VISIBLE);
                topNewsHolder.getStateView().setTextColor(context.getResources().getColor(R.color.home_news_time_color));
                // A null or empty item name shows as empty text, so the state label stays visible
                // but blank.
                topNewsHolder.getStateView().setText(!("".equals(items.get(position).getItemName()) || items.get(position).getItemName() == null) ? items.get(position).getItemName() : "");
                // Only code 3 rows wire the delete button, which opens the popup anchored to that
                // button.
                topNewsHolder.getDeleteView().setOnClickListener(view -> onTopDeleteClick(topNewsHolder, position, view));
            }
        } else if (viewHolder instanceof OnePicHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    openNewsDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
            OnePicHolder oPicholder = (OnePicHolder) viewHolder;
            // Each text field shows an empty string when its value is null or empty, so a recycled
            // holder never keeps the previous row's text.
            oPicholder.getTitleView().setText("".equals(items.get(position).getTitle()) || items.get(position).getTitle() == null ? "" : items.get(position).getTitle());
            oPicholder.getTitleView().setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            oPicholder.getTimeView().setText("".equals(items.get(position).getPostDate()) || items.get(position).getPostDate() == null ? "" : items.get(position).getPostDate());
            oPicholder.getTypeView().setText("".equals(items.get(position).getItemName()) || items.get(position).getItemName() == null ? "" : items.get(position).getItemName());
            oPicholder.getReadCountView().setText(!("".equals(items.get(position).getHits()) || items.get(position).getHits() == null) ? items.get(position).getHits() : "");
            // With a null or empty image list, the placeholder is loaded explicitly so a recycled
            // view drops the previous row's picture.
            if (items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0) {
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.defult_icon)
                        .error(R.drawable.defult_icon)
                        .into(oPicholder.getOneImageView());
            } else {
                imageLoader.load(R.drawable.defult_icon)
                        .into(oPicholder.getOneImageView());
            }
            // The delete handler captures the position of this bind and opens the popup for that
            // item.
            oPicholder.getDeleteView().setOnClickListener(view -> onOnePicDeleteClick(oPicholder, position, view));
        } else if (viewHolder instanceof TwoPicHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    openNewsDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
            TwoPicHolder twoPicHolder = (TwoPicHolder) viewHolder;
            // TextUtils.isEmpty treats null and "" the same, matching the explicit checks used in
            // the one-picture branch.
            twoPicHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            twoPicHolder.getTitleView().setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            twoPicHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            twoPicHolder.getTypeView().setText(TextUtils.isEmpty(items.get(position).getItemName()) ? "" : items.get(position).getItemName());
            twoPicHolder.getReadCountView().setText(!TextUtils.isEmpty(items.get(position).getHits()) ? items.get(position).getHits() : "");
            // Both slots load real images only when the list has at least two entries; with one
            // entry both show the default icon, and entries past the second are not shown.
            if (items.get(position).getImageList().size() > 1) {
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.defult_icon)
                        .error(R.drawable.defult_icon)
                        .into(twoPicHolder.getLeftImageView());
                imageLoader.load(items.get(position).getImageList().get(1))
                        .placeholder(R.drawable.defult_icon)
                        .error(R.drawable.defult_icon)
                        .into(twoPicHolder.getRightImageView());
            } else {
                imageLoader.load(R.drawable.defult_icon)
                        .into(twoPicHolder.getLeftImageView());
                imageLoader.load(R.drawable.defult_icon)
                        .into(twoPicHolder.getRightImageView());
            }
            twoPicHolder.getDeleteView().setOnClickListener(view -> onTwoPicDeleteClick(twoPicHolder, position, view));
        } else if (viewHolder instanceof GridItemHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    openNewsDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
            GridItemHolder gridItemHolder = (GridItemHolder) viewHolder;
            gridItemHolder.getTitleView().setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            gridItemHolder.getTitleView().setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            gridItemHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            gridItemHolder.getReadCountView().setText(TextUtils.isEmpty(items.get(position).getHits()) ? "" : items.get(position).getHits());
            gridItemHolder.getTypeView().setText(!TextUtils.isEmpty(items.get(position).getItemName()) ? items.get(position).getItemName() : "");
            // A new PicGridAdapter is built on every bind, sharing this adapter's image loader and
            // taking the item's full image list.
            PicGridAdapter gridAdapter = new PicGridAdapter(context);
            gridAdapter.setImageLoader(imageLoader);
            gridAdapter.setPaths(items.get(position).getImageList());
            gridItemHolder.getGridView().setAdapter(gridAdapter);
            // A fully transparent selector removes the grid's highlight on pressed cells.
            gridItemHolder.getGridView().setSelector(new ColorDrawable(0x00000000));
            gridItemHolder.getDeleteView().setOnClickListener(view -> onThreePicDeleteClick(gridItemHolder, position, view));
            // Tapping any picture opens the same article as tapping the row; the cell index is not
            // used, and this path leaves the read flag and title color unchanged.
            gridItemHolder.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    openNewsDetail(position);

                }
            });
        } else if (viewHolder instanceof AttentionHolder) {
            final AttentionHolder attentionHolder = (AttentionHolder) viewHolder;
            // The inner horizontal list keeps a fixed size and does not take part in nested
            // scrolling.
            attentionHolder.getAttentionList().setHasFixedSize(true);
            attentionHolder.getAttentionList().setNestedScrollingEnabled(false);
            // Only one sub-adapter exists per HomeNewsAdapter. It is created on the first attention
            // bind and attached to any holder's list that lacks it, and later binds only swap its items.
            if (subAdapter == null) {
                subAdapter = new HomeAttentionAdapter(context);
            }
            // The layout manager is set once per holder, so a recycled holder keeps its existing
            // horizontal LinearLayoutManager.
            if (attentionHolder.getAttentionList().getLayoutManager() == null) {
                attentionHolder.getAttentionList().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            if (attentionHolder.getAttentionList().getAdapter() != subAdapter) {
                attentionHolder.getAttentionList().setAdapter(subAdapter);
            }
            // Each attention item carries its own hot list, which replaces the shared
            // sub-adapter's items on every bind before that adapter refreshes.
            List<HomeItemBean> subList = items.get(position).getHotList();
            subAdapter.setItems(subList);
            subAdapter.notifyDataSetChanged();
            // The price area opens TodayPriceActivity with no extras.
            attentionHolder.getPriceLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TodayPriceActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null until one of the view type branches below matches.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == topType) {
            // Each view type gets its own layout and holder, and holders look up their child views
            // once so binds only call getters.
            View topView = LayoutInflater.from(context).inflate(R.layout.home_child_item_top_layout, null);
            viewHolder = new TopNewsHolder(topView);
        } else if (viewType == onePicType) {
            View onePicView = LayoutInflater.from(context).inflate(R.layout.home_item_one_pic_layout, null);
            viewHolder = new OnePicHolder(onePicView);
        } else if (viewType == twoPicType) {
            View twoPicView = LayoutInflater.from(context).inflate(R.layout.home_item_two_pic_layout, null);
            viewHolder = new TwoPicHolder(twoPicView);
        } else if (viewType == threePicType) {
            View threePicView = LayoutInflater.from(context).inflate(R.layout.home_item_thrid_pic_layout, null);
            viewHolder = new GridItemHolder(threePicView);
        } else if (viewType == attentionType) {
            View attentionView = LayoutInflater.from(context).inflate(R.layout.home_attention_list_layout, null);
            viewHolder = new AttentionHolder(attentionView);
        }
        // Returns an empty row when viewType matches none of the branches above.
        if (viewHolder == null) {
            viewHolder = new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        return viewHolder;
    }

    /**
     * Holder for the text-only layout used by codes 1, 2 and 3: title, time, read count, state
     * label and delete button.
     */
    public class TopNewsHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView stateView;
        private TextView readCountView;
        private ImageView deleteView;

        public TopNewsHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteBtn);
            stateView = itemView.findViewById(R.id.stateTv);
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

        public ImageView getDeleteView() {
            return deleteView;
        }

        public TextView getStateView() {
            return stateView;
        }
    }

    /**
     * Holder for code 4 rows, with one image next to the text fields.
     */
    public class OnePicHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteView;
        private ImageView oneImageView;

        public OnePicHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteBtn);
            oneImageView = (ImageView) itemView.findViewById(R.id.oneImg);
        }

        public TextView getReadCountView() {
            return readCountView;
        }

        public ImageView getOneImageView() {
            return oneImageView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getTypeView() {
            return typeView;
        }
    }

    /**
     * Holder for code 5 rows, with left and right images filled from the first two list entries.
     */
    public class TwoPicHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteView;
        private ImageView leftImageView;
        private ImageView rightImageView;

        public TwoPicHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteBtn);
            leftImageView = (ImageView) itemView.findViewById(R.id.leftImg);
            rightImageView = (ImageView) itemView.findViewById(R.id.rightImg);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public TextView getReadCountView() {
            return readCountView;
        }

        public ImageView getLeftImageView() {
            return leftImageView;
        }

        public ImageView getRightImageView() {
            return rightImageView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }
    }

    /**
     * Holder for codes 6 and 7, whose pictures are shown in a ZGWGridView fed by PicGridAdapter.
     */
    public class GridItemHolder extends RecyclerView.ViewHolder {
        private TextView typeView;
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteView;
        private ZGWGridView gridView;

        public GridItemHolder(View itemView) {
            super(itemView);
            gridView = (ZGWGridView) itemView.findViewById(R.id.picGridView);
            typeView = (TextView) itemView.findViewById(R.id.typeTv);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            timeView = (TextView) itemView.findViewById(R.id.timeTv);
            readCountView = (TextView) itemView.findViewById(R.id.readCountTv);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteBtn);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getReadCountView() {
            return readCountView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getTypeView() {
            return typeView;
        }

        public ZGWGridView getGridView() {
            return gridView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }
    }

    /**
     * Holder for code 8 rows: a horizontal list of the item's hot list and a layout that opens the
     * price screen.
     */
    public class AttentionHolder extends RecyclerView.ViewHolder {
        private RecyclerView attentionList;
        private RelativeLayout priceLayout;

        public AttentionHolder(View view) {
            super(view);
            attentionList = (RecyclerView) view.findViewById(R.id.attRecycleView);
            priceLayout = view.findViewById(R.id.priceLayout);
        }

        public RecyclerView getAttentionList() {
            return attentionList;
        }

        public RelativeLayout getPriceLayout() {
            return priceLayout;
        }
    }

    /**
     * The view argument is the clicked delete button, which is the same view the holder returns,
     * and it serves as the popup anchor.
     */
    private void onTopDeleteClick(TopNewsHolder topNewsHolder, int position, View view) {
        ImageView anchor = topNewsHolder.getDeleteView();
        showDeleteWindow(anchor, position);
    }

    /**
     * Same as the top-row handler, for one-picture rows.
     */
    private void onOnePicDeleteClick(OnePicHolder onePicHolder, int position, View view) {
        ImageView anchor = onePicHolder.getDeleteView();
        showDeleteWindow(anchor, position);
    }

    /**
     * Same as the top-row handler, for two-picture rows.
     */
    private void onTwoPicDeleteClick(TwoPicHolder twoPicHolder, int position, View view) {
        ImageView anchor = twoPicHolder.getDeleteView();
        showDeleteWindow(anchor, position);
    }

    /**
     * Same as the top-row handler, for picture-grid rows.
     */
    private void onThreePicDeleteClick(GridItemHolder gridItemHolder, int position, View view) {
        ImageView anchor = gridItemHolder.getDeleteView();
        showDeleteWindow(anchor, position);
    }

    /**
     * 打开新闻详情
     */
    private void openNewsDetail(int position) {
        // Reads the item's news ID, data source and item ID by the position captured at bind time.
        String newsId = items.get(position).getNewsId();
        String dataSource = items.get(position).getDataSource();
        String itemId = items.get(position).getItemId();

        // The member ID comes from the default MMKV store under "memberID", and is "0" when no
        // value has been stored.
        String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        // With newsId "12", dataSource "1" and no stored member, the URL is ApiConfig.baseUrl
        // followed by "hybrid/newsDetail.html?newsid=12&source=1&memberid=0".
        String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + dataSource + "&memberid=" + memberId;
        String imageurl = "";
        // The first image of the item is passed along; an item with a null or empty image list
        // sends an empty string.
        if (items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0) {
            imageurl = items.get(position).getImageList().get(0);
        }
        // The page is opened by the ContextActionHandler that the Router supplies, given the URL,
        // the item ID and the image URL.
        Router.create(ContextActionHandler.class).openArticle(context, url, itemId, imageurl);
    }

    /**
     * 删除弹窗
     */
    public void showDeleteWindow(ImageView anchor, int position) {
        // Builds the popup content fresh on every call, so listeners and visibility never carry
        // over from an earlier popup.
        View popView = LayoutInflater.from(context).inflate(R.layout.delete_window_layout, null);
        RelativeLayout reduceLayout = (RelativeLayout) popView.findViewById(R.id.itemLayout);
        TextView typeName = (TextView) popView.findViewById(R.id.typeName);// 类别名称
        // The first option always reads "减少此类内容", whichever item was tapped.
        typeName.setText("减少此类内容");

        RelativeLayout blockLayout = (RelativeLayout) popView.findViewById(R.id.itemLayout1);
        // Reads mode when the popup opens, so a setMode call affects the next popup, not one
        // already showing.
        if (mode == 1) {
            blockLayout.setVisibility(View.VISIBLE);
        } else {
            blockLayout.setVisibility(View.GONE);
        }
        TextView subTitle = (TextView) popView.findViewById(R.id.subTitle);
        // The subtitle shows the tapped item's name.
        subTitle.setText(items.get(position).getItemName());
        final ActionPopup popup = new ActionPopup(context);
        popup.setPopupView(popView);
        // Dims the window to 0.4 alpha before showing; the dismiss listener below restores 1.0, so
        // any dismissal, including after an option tap, undims it.
        DensityUtil.setBackgroundAlpha(context, 0.4F);

        // Listeners are attached right after showing, within the same call, so they are in place
        // before any tap can reach them.
        popup.showAtAnchor(anchor);
        reduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "3" for reducing this kind of content, with the bind-time position, then
                // closes the popup.
                actionListener.onItemAction(position, "3");
                popup.dismiss();
            }
        });
        blockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "2" for the block option, which is only visible when mode is 1.
                actionListener.onItemAction(position, "2");
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DensityUtil.setBackgroundAlpha(context, 1.0F);
            }
        });
    }


    /**
     * Stores the given list reference without refreshing; call notifyDataChanged or another notify
     * method afterwards to redraw rows.
     */
    public void setItems(List<HomeItemBean> items) {
        this.items = items;
    }

    /**
     * Public wrapper that rebinds every row from the current list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * One sub-adapter shared by all attention rows, created on the first attention bind.
     */
    private HomeAttentionAdapter subAdapter;
    /**
     * Receives the popup choices; it is called directly, so it must be set before any popup option
     * is tapped.
     */
    private ItemActionListener actionListener;

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Chooses whether the delete popup offers the block option; only 1 shows it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setImageLoader(ImageRequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * noLikeType is "3" for reducing this kind of content and "2" for the block option, as sent by
     * showDeleteWindow, and position is the row index captured when the row was bound.
     */
    public interface ItemActionListener {
        void onItemAction(int position, String noLikeType);
    }
}
