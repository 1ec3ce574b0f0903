/*
 * Binds a list of HangQingItemBean news entries into a RecyclerView, choosing one of four row
 * layouts from each item's numeric data type string. getItemViewType folds data types into layout
 * keys, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in text, the
 * title colour for read or unread items, and images through the holders' static accessors. A row
 * tap goes through openItemDetail, which builds a detail URL and hands it to the
 * ContextActionHandler service; the item is then marked read and the whole list is redrawn. The
 * delete button opens a popup whose choice reaches the ItemActionListener as a position plus an
 * action code. imageLoader must be set before any picture row binds, and the listener must be set
 * before a popup option is tapped.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import popup.ActionPopup;

import common.ApiConfig;
import util.ClickGuard;
import util.DensityUtil;
import toasts.ToastHelper;

import com.tencent.mmkv.MMKV;
import com.valsano.base.component.MyRecycleView;
import com.valsano.base.component.ZGWGridView;
import com.valsano.home.R;
import com.valsano.home.model.HangQingItemBean;

import ui.callback.ContextActionHandler;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so setRead calls made here change the caller's beans. A
     * caller that changes the list must notify the adapter before rows reflect it.
     */
    private List<HangQingItemBean> items;
    /**
     * Called without a null check when a popup option is tapped.
     */
    private ItemActionListener itemListener;
    /**
     * Glide request manager used for every picture row, and passed on to each PicGridAdapter built
     * for the grid layout.
     */
    private RequestManager imageLoader;

    /**
     * Compared against the integer parsed from getDataType. TYPE_TOP_ITEM, TYPE_ONE_PIC,
     * TYPE_TWO_PIC and TYPE_THREE_PIC also act as the view type keys that onCreateViewHolder
     * inflates. The B, C and K values only appear as data types that are folded into other
     * layouts.
     */
    private int TYPE_TOP_ITEM = 1;
    private int TYPE_ITEM_B = 2;
    private int TYPE_ITEM_C = 3;
    private int TYPE_ONE_PIC = 4;
    private int TYPE_TWO_PIC = 5;
    private int TYPE_THREE_PIC = 6;
    private int TYPE_ITEM_K = 7;
    /**
     * L and M are returned as view types, but onCreateViewHolder has no layout for them, so they
     * fall into its blank-view branch.
     */
    private int TYPE_ITEM_L = 8;
    private int TYPE_ITEM_M = 9;

    /**
     * The inflater is cached from this context, which also supplies colours and is passed to the
     * detail page, the popup and the toast.
     */
    public NewsListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list reference only; RecyclerView redraws nothing until the caller calls a
     * notify method.
     */
    public void setItems(List<HangQingItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setImageLoader(RequestManager imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no bind or view type lookup touches items
        // until a non-empty list is set.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    /**
     * getDataType is parsed again for each comparison, and a null or non-numeric value throws
     * NumberFormatException. Examples: data type "2" returns TYPE_TOP_ITEM (1), "7" returns
     * TYPE_THREE_PIC (6), and "12" falls through to the base adapter's default, 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Data types 1-3 share the text layout, 6 and 7 share the picture grid layout
        if (Integer.parseInt(items.get(position).getDataType()) == TYPE_TOP_ITEM ||
                Integer.parseInt(items.get(position).getDataType()) == TYPE_ITEM_B ||
                Integer.parseInt(items.get(position).getDataType()) == TYPE_ITEM_C) {
            return TYPE_TOP_ITEM;
        } else if (Integer.parseInt(items.get(position).getDataType()) == TYPE_ONE_PIC) {
            return TYPE_ONE_PIC;
        } else if (Integer.parseInt(items.get(position).getDataType()) == TYPE_TWO_PIC) {
            return TYPE_TWO_PIC;
        } else if (Integer.parseInt(items.get(position).getDataType()) == TYPE_THREE_PIC
                || Integer.parseInt(items.get(position).getDataType()) == TYPE_ITEM_K) {
            return TYPE_THREE_PIC;
        } else if (Integer.parseInt(items.get(position).getDataType()) == TYPE_ITEM_L) {
            return TYPE_ITEM_L;
        } else if (Integer.parseInt(items.get(position).getDataType()) == TYPE_ITEM_M) {
            return TYPE_ITEM_M;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with a null parent, so the layout params on the XML root are not
        // applied.
        if (viewType == TYPE_TOP_ITEM) {
            View v = inflater.inflate(R.layout.hangqing_item_top_layout, null);
            return new TopHolder(v);

        } else if (viewType == TYPE_ONE_PIC) {
            View v = inflater.inflate(R.layout.hangqing_one_pic_layout, null);
            return new OnePicHolder(v);

        } else if (viewType == TYPE_TWO_PIC) {
            View v = inflater.inflate(R.layout.hangqing_two_pic_layout, null);
            return new TwoPicHolder(v);

        } else if (viewType == TYPE_THREE_PIC) {
            View v = inflater.inflate(R.layout.hangqing_three_pic_layout, null);
            return new ThreePicHolder(v);
        }
        // Any other view type, including L, M and 0, gets an empty View in an anonymous holder.
        // None of onBindViewHolder's instanceof checks match it, so such rows stay blank and get
        // no click listener.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type, so each branch touches only
        // the widgets its holder looked up.
        if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            TopHolder.getTitleTv(topHolder).setText(items.get(position).getTitle());
            // The title switches to news_title_read_color once a click has set isRead and the list
            // has been redrawn.
            TopHolder.getTitleTv(topHolder).setTextColor(context.getResources()
                    .getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            TopHolder.getTimeTv(topHolder).setText(items.get(position).getPostDate());
            TopHolder.getReadCountTv(topHolder).setText(items.get(position).getHits());
            // The state label is hidden in every top-layout row.
            TopHolder.getStateTv(topHolder).setVisibility(View.GONE);
            // Only data type "3" shows and wires the delete button; for "1" and "2" it is hidden,
            // so a listener left over from a recycled holder cannot be tapped.
            if ("1".equals(items.get(position).getDataType())) {
                TopHolder.getDeleteBtn(topHolder).setVisibility(View.GONE);
            } else if ("2".equals(items.get(position).getDataType())) {
                TopHolder.getDeleteBtn(topHolder).setVisibility(View.GONE);
            } else if ("3".equals(items.get(position).getDataType())) {
                TopHolder.getDeleteBtn(topHolder).setVisibility(View.VISIBLE);
                TopHolder.getDeleteBtn(topHolder).setOnClickListener(v -> onTopMoreClick(topHolder, position, v));
            }
            // The lambda captures position at bind time. notifyDataSetChanged after each click
            // rebinds every row, which refreshes the captured value.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));

        } else if (holder instanceof OnePicHolder) {
            OnePicHolder onePicHolder = (OnePicHolder) holder;
            // TextUtils.isEmpty is true for null, so a missing title, date or hit count shows as
            // empty text.
            OnePicHolder.getTitleTv(onePicHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            OnePicHolder.getTitleTv(onePicHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            OnePicHolder.getTimeTv(onePicHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            OnePicHolder.getReadCountTv(onePicHolder).setText(!TextUtils.isEmpty(items.get(position).getHits()) ? items.get(position).getHits() : "");
            // A null or empty list loads the placeholder instead.
            if (items.get(position).getImageList() != null && items.get(position).getImageList().size() > 0) {
                // Every entry is expected to be an image URL.
                imageLoader.load(items.get(position).getImageList().get(0)).placeholder(R.drawable.default_4_3).error(R.drawable.default_4_3).into(OnePicHolder.getOneImg(onePicHolder));
            } else {
                imageLoader.load(R.drawable.default_4_3).into(OnePicHolder.getOneImg(onePicHolder));
            }
            // The delete button is wired for every one-picture row, with no data type check,
            // unlike the top layout.
            OnePicHolder.getDeleteBtn(onePicHolder).setOnClickListener(v -> onOnePicMoreClick(onePicHolder, position, v));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickGuard.isFastClick() returns true, the tap is dropped before any
                    // navigation or state change.
                    if (ClickGuard.isFastClick()) return;
                    // The detail page opens first; then the bean is marked read and every row is
                    // redrawn so the title colour updates.
                    openItemDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof TwoPicHolder) {
            TwoPicHolder twoPicHolder = (TwoPicHolder) holder;
            TwoPicHolder.getTitleTv(twoPicHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            TwoPicHolder.getTitleTv(twoPicHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            TwoPicHolder.getTimeTv(twoPicHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            TwoPicHolder.getReadCountTv(twoPicHolder).setText(!TextUtils.isEmpty(items.get(position).getHits()) ? items.get(position).getHits() : "");
            // getImageNum must be numeric. When it is above 1, entries 0 and 1 of getImageList are
            // loaded, so that list needs at least two entries. Example: "3" loads entries 0 and 1,
            // while "1" or "0" puts the placeholder in both slots.
            if (Integer.parseInt(items.get(position).getImageNum()) > 1) {
                imageLoader.load(items.get(position).getImageList().get(0)).placeholder(R.drawable.default_4_3).error(R.drawable.default_4_3).into(TwoPicHolder.getLeftImg(twoPicHolder));
                imageLoader.load(items.get(position).getImageList().get(1)).placeholder(R.drawable.default_4_3).error(R.drawable.default_4_3).into(TwoPicHolder.getRightImg(twoPicHolder));
            } else {
                imageLoader.load(R.drawable.default_4_3).into(TwoPicHolder.getLeftImg(twoPicHolder));
                imageLoader.load(R.drawable.default_4_3).into(TwoPicHolder.getRightImg(twoPicHolder));
            }
            TwoPicHolder.getDeleteBtn(twoPicHolder).setOnClickListener(v -> onTwoPicMoreClick(twoPicHolder, position, v));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    openItemDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof ThreePicHolder) {
            ThreePicHolder threePicHolder = (ThreePicHolder) holder;
            ThreePicHolder.getTitleTv(threePicHolder).setText(TextUtils.isEmpty(items.get(position).getTitle()) ? "" : items.get(position).getTitle());
            ThreePicHolder.getTitleTv(threePicHolder).setTextColor(context.getResources().getColor(items.get(position).isRead() ? R.color.news_title_read_color : R.color.home_list_title_color));
            ThreePicHolder.getTimeTv(threePicHolder).setText(TextUtils.isEmpty(items.get(position).getPostDate()) ? "" : items.get(position).getPostDate());
            ThreePicHolder.getReadCountTv(threePicHolder).setText(!TextUtils.isEmpty(items.get(position).getHits()) ? items.get(position).getHits() : "");
            // A new PicGridAdapter is built on every bind, so a reused holder's grid always shows
            // the current item's image list.
            PicGridAdapter picAdapter = new PicGridAdapter(context);
            picAdapter.setImageLoader(imageLoader);
            picAdapter.setPaths(items.get(position).getImageList());
            ThreePicHolder.getPicGrid(threePicHolder).setAdapter(picAdapter);
            ThreePicHolder.getDeleteBtn(threePicHolder).setOnClickListener(v -> onThreePicMoreClick(threePicHolder, position, v));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    openItemDetail(position);
                    items.get(position).setRead(true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The popup is anchored to this holder's delete button and keyed by the position captured at
     * bind time.
     */
    private void onTopMoreClick(TopHolder holder, int position, View v) {
        showDeleteWindow(TopHolder.getDeleteBtn(holder), position);
    }

    /**
     * Follows the same steps as the picture rows' anonymous listeners: drop a fast click, open the
     * detail, mark the item read, then redraw.
     */
    private void onItemClick(int position, View v) {
        if (ClickGuard.isFastClick()) return;
        openItemDetail(position);
        items.get(position).setRead(true);
        notifyDataSetChanged();
    }

    private void onOnePicMoreClick(OnePicHolder holder, int position, View v) {
        showDeleteWindow(OnePicHolder.getDeleteBtn(holder), position);
    }

    private void onTwoPicMoreClick(TwoPicHolder holder, int position, View v) {
        showDeleteWindow(TwoPicHolder.getDeleteBtn(holder), position);
    }

    private void onThreePicMoreClick(ThreePicHolder holder, int position, View v) {
        showDeleteWindow(ThreePicHolder.getDeleteBtn(holder), position);
    }

    /**
     * Builds the detail URL from ApiConfig.baseUrl plus newsid, source and memberid query values.
     * Example: newsId "42", source "1" and no stored member give baseUrl +
     * "hybrid/newsDetail.html?newsid=42&source=1&memberid=0".
     */
    private void openItemDetail(int position) {
        String newsId = items.get(position).getNewsId();
        String dataSource = items.get(position).getDataSource();
        // The value falls back to "0" when MMKV has no "memberID" entry.
        String memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        String webUrl = ApiConfig.baseUrl + "hybrid/newsDetail.html?newsid=" + newsId + "&source=" + dataSource + "&memberid=" + memberId;
        String itemId = items.get(position).getItemId();
        // imgUrl is the first image when the list has one, otherwise an empty string.
        String imgUrl = "";
        if(items.get(position).getImageList()!=null && items.get(position).getImageList().size()>0){
            imgUrl = items.get(position).getImageList().get(0);
        }
        // Navigation is delegated to whichever ContextActionHandler the Router returns, using the
        // adapter's context.
        Router.getService(ContextActionHandler.class).openArticle(context, webUrl, itemId,imgUrl);
    }

    /**
     * When ClickGuard.isLoggedIn() is false, a toast is shown and no popup opens.
     */
    public void showDeleteWindow(ImageView deleteBtn, int position) {
        if (!ClickGuard.isLoggedIn()) {
            ToastHelper.show(context, "请先登录");
            return;
        }
        // The popup content is inflated fresh on each call, with the item's getItemName shown as
        // the subtitle.
        View view = LayoutInflater.from(context).inflate(R.layout.delete_window_layout, null);
        RelativeLayout layout1 = view.findViewById(R.id.itemLayout);
        RelativeLayout layout2 = view.findViewById(R.id.itemLayout1);
        TextView subTv = view.findViewById(R.id.subTitle);
        subTv.setText(items.get(position).getItemName());
        // The second option row is hidden, so only the first option, which reports action "3", can
        // be tapped; the "2" handler stays attached to a hidden view.
        layout2.setVisibility(View.GONE);
        ActionPopup popup = new ActionPopup(context);
        popup.setPopupContent(view);
        // The background is dimmed to 0.4 alpha before the popup shows. The dismiss listener
        // restores 1, so every way of closing the popup, including tapping an option, removes the
        // dim.
        DensityUtil.setBackgroundAlpha(context, 0.4f);
        popup.showAtAnchor(deleteBtn);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the popup opened; the listener decides what
                // action "3" does.
                itemListener.onItemAction(position, "3");
                popup.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemAction(position, "2");
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DensityUtil.setBackgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Looks up its widgets once, at creation. The static getters take the holder explicitly, and
     * onBindViewHolder reads every widget through them.
     */
    public class TopHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private ImageView deleteBtn;
        private TextView readCountTv;
        private TextView stateTv;

        public TopHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            readCountTv = itemView.findViewById(R.id.readCountTv);
            stateTv = itemView.findViewById(R.id.stateTv);
        }

        public static TextView getTitleTv(TopHolder holder) {
            return holder.titleTv;
        }

        public static TextView getTimeTv(TopHolder holder) {
            return holder.timeTv;
        }

        public static TextView getReadCountTv(TopHolder holder) {
            return holder.readCountTv;
        }

        public static TextView getStateTv(TopHolder holder) {
            return holder.stateTv;
        }

        public static ImageView getDeleteBtn(TopHolder holder) {
            return holder.deleteBtn;
        }
    }

    /**
     * Same pattern as TopHolder, with oneImg in place of the state label.
     */
    public class OnePicHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private ImageView deleteBtn;
        private TextView readCountTv;
        private ImageView oneImg;

        public OnePicHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            readCountTv = itemView.findViewById(R.id.readCountTv);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            oneImg = itemView.findViewById(R.id.oneImg);
        }

        public static TextView getTitleTv(OnePicHolder holder) {
            return holder.titleTv;
        }

        public static TextView getTimeTv(OnePicHolder holder) {
            return holder.timeTv;
        }

        public static TextView getReadCountTv(OnePicHolder holder) {
            return holder.readCountTv;
        }

        public static ImageView getOneImg(OnePicHolder holder) {
            return holder.oneImg;
        }

        public static ImageView getDeleteBtn(OnePicHolder holder) {
            return holder.deleteBtn;
        }
    }

    /**
     * Same pattern, with two image slots filled from image list entries 0 and 1.
     */
    public class TwoPicHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private ImageView deleteBtn;
        private TextView readCountTv;
        private ImageView leftImg;
        private ImageView rightImg;

        public TwoPicHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            readCountTv = itemView.findViewById(R.id.readCountTv);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            leftImg = itemView.findViewById(R.id.leftImg);
            rightImg = itemView.findViewById(R.id.rightImg);
        }

        public static TextView getTitleTv(TwoPicHolder holder) {
            return holder.titleTv;
        }

        public static TextView getTimeTv(TwoPicHolder holder) {
            return holder.timeTv;
        }

        public static TextView getReadCountTv(TwoPicHolder holder) {
            return holder.readCountTv;
        }

        public static ImageView getLeftImg(TwoPicHolder holder) {
            return holder.leftImg;
        }

        public static ImageView getRightImg(TwoPicHolder holder) {
            return holder.rightImg;
        }

        public static ImageView getDeleteBtn(TwoPicHolder holder) {
            return holder.deleteBtn;
        }
    }

    /**
     * Same pattern, with a grid whose adapter is replaced on each bind.
     */
    public class ThreePicHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private ImageView deleteBtn;
        private TextView readCountTv;
        private ZGWGridView picGrid;

        public ThreePicHolder(View itemView) {
            super(itemView);
            picGrid = itemView.findViewById(R.id.picGridView);
            titleTv = itemView.findViewById(R.id.titleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            readCountTv = itemView.findViewById(R.id.readCountTv);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
        }

        public static TextView getTitleTv(ThreePicHolder holder) {
            return holder.titleTv;
        }

        public static TextView getTimeTv(ThreePicHolder holder) {
            return holder.timeTv;
        }

        public static TextView getReadCountTv(ThreePicHolder holder) {
            return holder.readCountTv;
        }

        public static ZGWGridView getPicGrid(ThreePicHolder holder) {
            return holder.picGrid;
        }

        public static ImageView getDeleteBtn(ThreePicHolder holder) {
            return holder.deleteBtn;
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        private ZGWGridView gridView;

        public GridViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
        }
    }

    public class TopRecyclerHolder extends RecyclerView.ViewHolder {
        private MyRecycleView topRecycler;

        public TopRecyclerHolder(View itemView) {
            super(itemView);
            topRecycler = itemView.findViewById(R.id.topRecycleView);
        }
    }

    /**
     * Receives popup choices: position is the adapter position when the popup opened, and action
     * is "3" or "2", depending on which option row was tapped.
     */
    public interface ItemActionListener {
        void onItemAction(int position, String action);
    }
}
