/*
 * Feeds a RecyclerView of news items, choosing one of six row layouts from each item's numeric
 * dataType string and filling it with text, images, nested lists and click handling. Before rows
 * bind, callers supply the list through setData, the image loader and, for the feedback menu, a
 * ReasonListener. getItemViewType maps each code to a layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it by holder class. Tapping one of the news rows
 * opens the article through the router and marks the item read. The delete button opens
 * showDeleteMenu, whose two choices report a reason code back through ReasonListener.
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

import com.bumptech.glide.RequestManager;

import com.tencent.mmkv.MMKV;
import com.valsano.base.component.MyRecycleView;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.model.ZiXunItemBean;

import ui.callback.ContextActionHandler;

import java.util.List;

/**
 * All holders and listeners read from the single items list by index, so the list must keep the
 * same entries between binding and a later tap.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list counts as empty in getItemCount; the click handlers and showDeleteMenu index
     * into it again when they run.
     */
    private List<ZiXunItemBean> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Layout codes compared with the parsed dataType. Codes 1 to 3 share the top layout and 7
     * shares the multi-picture layout, so typeHot, typeMarked and typeBanner are never returned as
     * view types.
     */
    private int typeTop = 1;
    private int typeHot = 2;
    private int typeMarked = 3;
    private int typeOnePic = 4;
    private int typeTwoPic = 5;
    private int typeThreePic = 6;
    private int typeBanner = 7;
    private int typeHotList = 8;
    private int typeRecommend = 9;
    /**
     * Must be set through setImageLoader before any picture row binds, because the one- and
     * two-picture branches call it directly. The same instance is also handed to every nested
     * adapter built during binding.
     */
    private RequestManager imageLoader;
    private int listType;
    /**
     * Read without a null check when a menu option is tapped, so setReasonListener must have been
     * called by then.
     */
    private ReasonListener reasonListener;


    /**
     * The context serves resources, inflation and routing; the inflater built here serves the
     * first four layouts.
     */
    public NewsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The anonymous listeners in showDeleteMenu use these static accessors. They read the field
     * when a listener runs, so a listener set after the menu opened is still the one called.
     */
    public static ReasonListener getReasonListener(NewsAdapter adapter) {
        return adapter.reasonListener;
    }

    public static Context getContext(NewsAdapter adapter) {
        return adapter.context;
    }

    /**
     * Swaps the list reference and stores listType without calling any notify method, so the
     * caller has to refresh the adapter afterwards.
     */
    public void setData(List<ZiXunItemBean> items, int listType) {
        this.listType = listType;
        this.items = items;
    }

    public void setReasonListener(ReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * position is the row that was bound when the menu opened; reason is the string code "3" for
     * the first menu option or "2" for the second.
     */
    public interface ReasonListener {
        void onReasonSelected(int position, String reason);
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, otherwise the list size.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    /**
     * Parses dataType with Integer.parseInt on every comparison, so a null or non-numeric value
     * throws NumberFormatException here before any holder is created.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: "2" parses to 2, matches typeHot and returns typeTop (1); "7" matches
        // typeBanner and returns typeThreePic (6); "5" returns typeTwoPic.
        if ((Integer.parseInt(items.get(position).getDataType()) == typeTop) || (Integer.parseInt(items.get(position).getDataType()) == typeHot) ||
                (Integer.parseInt(items.get(position).getDataType()) == typeMarked)) {
            return typeTop;
        } else if (Integer.parseInt(items.get(position).getDataType()) == typeOnePic) {
            return typeOnePic;
        } else if (Integer.parseInt(items.get(position).getDataType()) == typeTwoPic) {
            return typeTwoPic;
        } else if ((Integer.parseInt(items.get(position).getDataType()) == typeThreePic) ||
                (Integer.parseInt(items.get(position).getDataType()) == typeBanner)) {
            return typeThreePic;
        } else if (Integer.parseInt(items.get(position).getDataType()) == typeHotList) {
            return typeHotList;
        } else if (Integer.parseInt(items.get(position).getDataType()) == typeRecommend) {
            return typeRecommend;
        }
        // RecyclerView.Adapter's default gives 0, which matches no type field, so
        // onCreateViewHolder returns a blank view and onBindViewHolder binds nothing for it.
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
     * position is final so each listener made here looks up the item at the index captured during
     * this bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            final TopViewHolder topHolder = (TopViewHolder) holder;
            TopViewHolder.getTitleView(topHolder).setText(items.get(position).getTitle());
            // Opened items use the read color. The click handler below sets the read flag and
            // refreshes, so this line recolors the title.
            TopViewHolder.getTitleView(topHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            TopViewHolder.getTimeView(topHolder).setText(items.get(position).getPostDate());
            TopViewHolder.getReadCountView(topHolder).setText(items.get(position).getHits());
            // The raw dataType string chooses the badge rather than the mapped view type. Codes 1
            // and 2 show a fixed red label and hide the delete button; code 3 shows the category
            // name in the time color and shows the delete button.
            if ("1".equals(items.get(position).getDataType())) {
                TopViewHolder.getStateView(topHolder).setVisibility(View.VISIBLE);
                TopViewHolder.getStateView(topHolder).setTextColor(context.getResources().getColor(R.color.red));
                TopViewHolder.getDeleteButton(topHolder).setVisibility(View.GONE);
                TopViewHolder.getStateView(topHolder).setText("置顶");
            } else if ("2".equals(items.get(position).getDataType())) {
                TopViewHolder.getStateView(topHolder).setTextColor(context.getResources().getColor(R.color.red));
                TopViewHolder.getDeleteButton(topHolder).setVisibility(View.GONE);
                TopViewHolder.getStateView(topHolder).setVisibility(View.VISIBLE);
                TopViewHolder.getStateView(topHolder).setText("热门");
            } else if ("3".equals(items.get(position).getDataType())) {
                TopViewHolder.getDeleteButton(topHolder).setVisibility(View.VISIBLE);
                TopViewHolder.getStateView(topHolder).setVisibility(View.VISIBLE);
                TopViewHolder.getStateView(topHolder).setTextColor(context.getResources().getColor(R.color.home_news_time_color));
                // A null or empty category name becomes an empty string.
                TopViewHolder.getStateView(topHolder).setText(TextUtils.isEmpty(items.get(position).getItemName()) ? "" : items.get(position).getItemName());
                // In this branch only code 3 rows get a delete listener; for codes 1 and 2 the
                // button is hidden.
                TopViewHolder.getDeleteButton(topHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteMenu(TopViewHolder.getDeleteButton(topHolder), position);
                    }
                });
            }


            // A tap is ignored when ClickGuard reports a fast repeat. Otherwise the handler builds
            // the hybrid detail URL, opens it through the router with the item id and cover image,
            // and then marks the item read.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    String newsId = items.get(position).getNewsId();
                    String source = items.get(position).getDataSource();
                    String dataId = items.get(position).getItemId();
                    // The member id is read from the default MMKV store under "memberID" and is
                    // "0" when absent. Example: newsId 15, source 2 and no stored id give baseUrl
                    // + "hybrid/newsDetail.html?newsid=15&source=2&memberid=0".
                    String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
                    String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + source + "&memberid=" + memberId;
                    // The first picture goes along as the article image; a null or empty list
                    // sends an empty string.
                    String image = items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0 ? items.get(position).getImageList().get(0) : "";
                    Router.get(ContextActionHandler.class).openArticle(context, url, dataId, image);
                    items.get(position).setRead(true);
                    // Rebinds every row so this title switches to the read color.
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof OnePicViewHolder) {
            // One-picture row. Null or empty text values are replaced by an empty string before
            // setText.
            final OnePicViewHolder oneHolder = (OnePicViewHolder) holder;
            OnePicViewHolder.getTitleView(oneHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            OnePicViewHolder.getTitleView(oneHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            OnePicViewHolder.getTimeView(oneHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            OnePicViewHolder.getTypeView(oneHolder).setText(TextUtils.isEmpty(items.get(position).getItemName()) ? "" : items.get(position).getItemName());
            OnePicViewHolder.getReadCountView(oneHolder).setText(TextUtils.isEmpty(items.get(position).getHits()) ? "" : items.get(position).getHits());
            // Uses the first image when the list has one and the default_4_3 drawable otherwise.
            // A null list also gets the default drawable.
            if (items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0) {
                // Placeholder and error share the default drawable, so a failed load looks the
                // same as an item with no pictures.
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(OnePicViewHolder.getOneImage(oneHolder));
            } else {
                imageLoader.load(R.drawable.default_4_3)
                        .into(OnePicViewHolder.getOneImage(oneHolder));
            }

            // Every one-picture row gets the delete listener, whatever its dataType.
            OnePicViewHolder.getDeleteButton(oneHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteMenu(OnePicViewHolder.getDeleteButton(oneHolder), position);
                }
            });

            // The open-and-mark-read sequence is the same as for top rows and uses the captured
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    String newsId = items.get(position).getNewsId();
                    String source = items.get(position).getDataSource();
                    String dataId = items.get(position).getItemId();
                    String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
                    String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + source + "&memberid=" + memberId;
                    String image = items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0 ? items.get(position).getImageList().get(0) : "";
                    Router.get(ContextActionHandler.class).openArticle(context, url, dataId, image);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof TwoPicViewHolder) {
            // Two-picture row. It binds the same text fields as the one-picture row, with null or
            // empty values shown as empty strings.
            final TwoPicViewHolder twoHolder = (TwoPicViewHolder) holder;
            TwoPicViewHolder.getTitleView(twoHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            TwoPicViewHolder.getTitleView(twoHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            TwoPicViewHolder.getTimeView(twoHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            TwoPicViewHolder.getTypeView(twoHolder).setText(TextUtils.isEmpty(items.get(position).getItemName()) ? "" : items.get(position).getItemName());
            TwoPicViewHolder.getReadCountView(twoHolder).setText(TextUtils.isEmpty(items.get(position).getHits()) ? "" : items.get(position).getHits());
            // The picture count comes from the separate imageNum string, parsed like dataType.
            // When it is above 1, entries 0 and 1 of imageList are read directly, so the list must
            // then hold at least two entries. Example: imageNum "2" with two URLs fills both
            // sides.
            if (Integer.parseInt(items.get(position).getImageNum()) > 1) {
                imageLoader.load(items.get(position).getImageList().get(0))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(TwoPicViewHolder.getLeftImage(twoHolder));
                imageLoader.load(items.get(position).getImageList().get(1))
                        .placeholder(R.drawable.default_4_3)
                        .error(R.drawable.default_4_3)
                        .into(TwoPicViewHolder.getRightImage(twoHolder));
            } else {
                // Both sides get the default drawable, which also replaces any picture left in
                // this recycled holder by an earlier bind.
                imageLoader.load(R.drawable.default_4_3)
                        .into(TwoPicViewHolder.getLeftImage(twoHolder));
                imageLoader.load(R.drawable.default_4_3)
                        .into(TwoPicViewHolder.getRightImage(twoHolder));
            }

            TwoPicViewHolder.getDeleteButton(twoHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteMenu(TwoPicViewHolder.getDeleteButton(twoHolder), position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    String newsId = items.get(position).getNewsId();
                    String source = items.get(position).getDataSource();
                    String dataId = items.get(position).getItemId();
                    String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
                    String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + source + "&memberid=" + memberId;
                    String image = items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0 ? items.get(position).getImageList().get(0) : "";
                    Router.get(ContextActionHandler.class).openArticle(context, url, dataId, image);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof ThreePicViewHolder) {
            // Multi-picture row for codes 6 and 7. Unlike the fixed image views of the other rows,
            // its pictures go through a grid adapter.
            final ThreePicViewHolder threeHolder = (ThreePicViewHolder) holder;
            ThreePicViewHolder.getTitleView(threeHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            ThreePicViewHolder.getTitleView(threeHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            ThreePicViewHolder.getTimeView(threeHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            ThreePicViewHolder.getReadCountView(threeHolder).setText(TextUtils.isEmpty(items.get(position).getHits()) ? "" : items.get(position).getHits());
            ThreePicViewHolder.getTypeView(threeHolder).setText(TextUtils.isEmpty(items.get(position).getItemName()) ? "" : items.get(position).getItemName());
            // A fresh grid adapter is built on each bind with this item's whole image list, so a
            // recycled holder never keeps the previous item's pictures.
            PicGridAdapter picGridAdapter = new PicGridAdapter(context);
            picGridAdapter.setPaths(items.get(position).getImageList());
            ThreePicViewHolder.getGridView(threeHolder).setAdapter(picGridAdapter);
            picGridAdapter.setImageLoader(imageLoader);

            ThreePicViewHolder.getDeleteButton(threeHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteMenu(ThreePicViewHolder.getDeleteButton(threeHolder), position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    String newsId = items.get(position).getNewsId();
                    String source = items.get(position).getDataSource();
                    String dataId = items.get(position).getItemId();
                    String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
                    String url = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + source + "&memberid=" + memberId;
                    String image = items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0 ? items.get(position).getImageList().get(0) : "";
                    Router.get(ContextActionHandler.class).openArticle(context, url, dataId, image);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof HotListViewHolder) {
            HotListViewHolder hotHolder = (HotListViewHolder) holder;
            // Nested scrolling is turned off so the inner horizontal list does not dispatch nested
            // scroll events to its parents.
            HotListViewHolder.getRecycleView(hotHolder).setHasFixedSize(true);
            HotListViewHolder.getRecycleView(hotHolder).setNestedScrollingEnabled(false);
            // A new adapter and a new horizontal layout manager are created on each bind, so
            // nothing from a previously bound item carries over.
            NewsListAdapter3 adapter = new NewsListAdapter3(context);
            adapter.setNewsItems(items.get(position).getHotCommentList());
            adapter.setImageLoader(imageLoader);
            HotListViewHolder.getRecycleView(hotHolder).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            HotListViewHolder.getRecycleView(hotHolder).setAdapter(adapter);
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            // Recommended entries arrive as a nested list of the same bean type and go into a grid
            // through a fresh NewsAdapter3.
            List<ZiXunItemBean> data = items.get(position).getReCommendList();
            NewsAdapter3 adapter = new NewsAdapter3(context);
            adapter.setImageLoader(imageLoader);
            adapter.setItems(data);
            RecommendViewHolder.getGridView(recommendViewHolder).setAdapter(adapter);
        }
    }

    /**
     * Inflates the layout for each code that getItemViewType can return. Because each layout is
     * inflated with a null parent, the layout_* attributes on its XML root are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeTop) {//置顶，热门等
            View view = inflater.inflate(R.layout.zixun_item_top_layout, null);
            return new TopViewHolder(view);
        } else if (viewType == typeOnePic) {//一张图
            View view = inflater.inflate(R.layout.zixun_one_pic_layout, null);
            return new OnePicViewHolder(view);
        } else if (viewType == typeTwoPic) {//两张图
            View view = inflater.inflate(R.layout.zixun_two_pic_layout, null);
            return new TwoPicViewHolder(view);
        } else if (viewType == typeThreePic) {//多图
            View view = inflater.inflate(R.layout.zixun_three_pic_layout, null);
            return new ThreePicViewHolder(view);
        } else if (viewType == typeHotList) {//热议榜
            View view = LayoutInflater.from(context).inflate(R.layout.zixun_hot_list_layout, null);
            return new HotListViewHolder(view);
        } else if (viewType == typeRecommend) {//推荐
            View view = LayoutInflater.from(context).inflate(R.layout.zixun_tuijian_layout, null);
            return new RecommendViewHolder(view);
        }
        // Fallback for view type 0 is a bare empty View wrapped in an anonymous holder, which no
        // bind branch matches.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    /**
     * Opens a two-choice popup anchored at the given delete button for the item at position. The
     * subtitle shows that item's category name.
     */
    public void showDeleteMenu(ImageView v, final int position) {
        // The menu layout is inflated afresh on each call with no parent, so each popup owns its
        // views and listeners.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.delete_window_layout, null);
        RelativeLayout item = contentView.findViewById(R.id.itemLayout);
        RelativeLayout item1 = contentView.findViewById(R.id.itemLayout1);
        TextView titleTv = contentView.findViewById(R.id.typeName);
        TextView subTitleView = contentView.findViewById(R.id.subTitle);
        subTitleView.setText(items.get(position).getItemName());
        titleTv.setText("减少资讯类内容");
        // The popup receives its content before show anchors it at the tapped delete button.
        final ActionPopup popup = new ActionPopup(context);
        popup.setContent(contentView);
        // Dims the window to 0.4 alpha before showing; the dismiss listener below sets it back to
        // 1 when the popup closes.
        DensityUtil.setBackgroundAlpha(context, 0.4f);
        popup.show(v);
        // Each option reports its code with the position captured when the menu opened, then
        // dismisses the popup, which triggers the alpha restore.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsAdapter.getReasonListener(NewsAdapter.this).onReasonSelected(position, "3");
                popup.dismiss();
            }
        });
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsAdapter.getReasonListener(NewsAdapter.this).onReasonSelected(position, "2");
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DensityUtil.setBackgroundAlpha(NewsAdapter.getContext(NewsAdapter.this), 1f);
            }
        });
    }

    /**
     * Holder for dataType codes 1 to 3, holding a title, time, read count, a badge text and a
     * delete button.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView stateView;
        private TextView readCountView;
        private ImageView deleteButton;

        /**
         * Views are found once, here in the constructor; a layout lacking one of these ids leaves
         * that field null.
         */
        public TopViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            timeView = itemView.findViewById(R.id.timeTv);
            readCountView = itemView.findViewById(R.id.readCountTv);
            stateView = itemView.findViewById(R.id.stateTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
        }

        /**
         * Static accessors that take the holder explicitly; onBindViewHolder reaches every
         * holder's views only through these.
         */
        public static TextView getTitleView(TopViewHolder topViewHolder) {
            return topViewHolder.titleView;
        }

        public static TextView getTimeView(TopViewHolder topViewHolder) {
            return topViewHolder.timeView;
        }

        public static TextView getReadCountView(TopViewHolder topViewHolder) {
            return topViewHolder.readCountView;
        }

        public static TextView getStateView(TopViewHolder topViewHolder) {
            return topViewHolder.stateView;
        }

        public static ImageView getDeleteButton(TopViewHolder topViewHolder) {
            return topViewHolder.deleteButton;
        }
    }

    /**
     * Holder for code 4, with a category label and a single image view.
     */
    public class OnePicViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteButton;
        private ImageView oneImage;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            typeView = itemView.findViewById(R.id.typeTv);
            timeView = itemView.findViewById(R.id.timeTv);
            readCountView = itemView.findViewById(R.id.readCountTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
            oneImage = itemView.findViewById(R.id.oneImg);
        }

        public static ImageView getDeleteButton(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.deleteButton;
        }

        public static TextView getTitleView(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.titleView;
        }

        public static TextView getTimeView(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.timeView;
        }

        public static TextView getTypeView(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.typeView;
        }

        public static TextView getReadCountView(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.readCountView;
        }

        public static ImageView getOneImage(OnePicViewHolder onePicViewHolder) {
            return onePicViewHolder.oneImage;
        }
    }

    /**
     * Holder for code 5, whose left and right image views receive the first and second pictures.
     */
    public class TwoPicViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteButton;
        private ImageView leftImage;
        private ImageView rightImage;

        public TwoPicViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            typeView = itemView.findViewById(R.id.typeTv);
            timeView = itemView.findViewById(R.id.timeTv);
            readCountView = itemView.findViewById(R.id.readCountTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
            leftImage = itemView.findViewById(R.id.leftImg);
            rightImage = itemView.findViewById(R.id.rightImg);
        }

        public static TextView getTitleView(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.titleView;
        }

        public static TextView getTimeView(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.timeView;
        }

        public static TextView getTypeView(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.typeView;
        }

        public static TextView getReadCountView(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.readCountView;
        }

        public static ImageView getLeftImage(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.leftImage;
        }

        public static ImageView getRightImage(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.rightImage;
        }

        public static ImageView getDeleteButton(TwoPicViewHolder twoPicViewHolder) {
            return twoPicViewHolder.deleteButton;
        }
    }

    /**
     * Holder for codes 6 and 7, in which pictures go into the grid view instead of fixed image
     * views.
     */
    public class ThreePicViewHolder extends RecyclerView.ViewHolder {
        private ZGWGridView gridView;
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private ImageView deleteButton;
        private TextView typeView;

        public ThreePicViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.picGridView);
            typeView = itemView.findViewById(R.id.typeTv);
            titleView = itemView.findViewById(R.id.titleTv);
            timeView = itemView.findViewById(R.id.timeTv);
            readCountView = itemView.findViewById(R.id.readCountTv);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
        }

        public static TextView getTitleView(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.titleView;
        }

        public static TextView getTimeView(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.timeView;
        }

        public static TextView getReadCountView(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.readCountView;
        }

        public static TextView getTypeView(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.typeView;
        }

        public static ZGWGridView getGridView(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.gridView;
        }

        public static ImageView getDeleteButton(ThreePicViewHolder threePicViewHolder) {
            return threePicViewHolder.deleteButton;
        }
    }

    /**
     * Holder for code 8. Only the inner list has an accessor, while the title view is looked up
     * but never bound.
     */
    public class HotListViewHolder extends RecyclerView.ViewHolder {
        private MyRecycleView recycleView;
        private TextView titleView;

        public HotListViewHolder(View itemView) {
            super(itemView);
            recycleView = itemView.findViewById(R.id.topRecycleView);
            titleView = itemView.findViewById(R.id.titleTv);
        }

        /**
         * During each bind, the caller sets the layout manager and adapter on this view.
         */
        public static MyRecycleView getRecycleView(HotListViewHolder hotViewHolder) {
            return hotViewHolder.recycleView;
        }
    }

    /**
     * Holder for code 9, whose grid receives a NewsAdapter3 of recommended items.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        private ZGWGridView gridView;
        private TextView titleView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
            titleView = itemView.findViewById(R.id.titleTv);
        }

        public static ZGWGridView getGridView(RecommendViewHolder viewHolder) {
            return viewHolder.gridView;
        }
    }
}
