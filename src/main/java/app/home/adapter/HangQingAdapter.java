/*
 * Feeds a RecyclerView with a flat list of HangQingItemBean rows in which each item's dataType
 * picks the layout: "1" gives a date heading and "3" gives an article row with content, time and a
 * divider line. getItemViewType maps the type, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder fills it, colouring rows by position and comparing each article's postDate
 * with the next item's. The list comes in through setItems and is read on every count, type lookup
 * and bind, so after replacing it the caller must refresh the adapter. Taps on an article's
 * forward layout go to the OnItemClickListener given through setClickListener.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsano.home.R;
import com.valsano.home.model.HangQingItemBean;

import java.util.List;

public class HangQingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes compared against the parsed dataType; they also serve as the view type values
     * that RecyclerView passes back to onCreateViewHolder.
     */
    private int titleType = 1;
    private int contentType = 3;

    private LayoutInflater inflater;
    private Context context;
    private List<HangQingItemBean> items;
    private OnItemClickListener clickListener;

    public HangQingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setItems(List<HangQingItemBean> datas) {
        this.items = datas;
    }

    public void setClickListener(OnItemClickListener listener){
        this.clickListener=listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the type and bind methods are not
        // called before setItems supplies data.
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // dataType must parse as an integer, or Integer.parseInt throws NumberFormatException. Any
        // code other than 1 or 3 falls through to the base type 0, which gets a blank placeholder
        // holder.
        if (Integer.parseInt(items.get(position).getDataType()) == titleType) {
            return titleType;
        } else if (Integer.parseInt(items.get(position).getDataType()) == contentType) {
            return contentType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // Only the heading at position 0 is orange and every other heading is gray. Headings
            // show the item's postDate.
            if (position==0){
                viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.orange));
            }else{
                viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.home_text_gray));
            }
            viewHolder.getTitleView().setText(items.get(position).getPostDate());

        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            viewHolder.getContentView().setText(TextUtils.isEmpty(items.get(position).getArticleContent()) ? "" : items.get(position).getArticleContent());
            viewHolder.getTimeView().setText(TextUtils.isEmpty(items.get(position).getPubDate()) ? "" : items.get(position).getPubDate());
            // Position 1 is the only article row drawn in orange, divider included; the rest use
            // gray text and the jrkx_line colour.
            if (position == 1) {
                viewHolder.getTimeView().setTextColor(context.getResources().getColor(R.color.orange));
                viewHolder.getContentView().setTextColor(context.getResources().getColor(R.color.orange));
                viewHolder.getLineView().setBackgroundResource(R.color.orange);
            } else {
                viewHolder.getTimeView().setTextColor(context.getResources().getColor(R.color.home_text_gray));
                viewHolder.getContentView().setTextColor(context.getResources().getColor(R.color.home_text_gray));
                viewHolder.getLineView().setBackgroundResource(R.color.jrkx_line);
            }
            // The divider shows only when another item follows and both share a postDate. With
            // [heading A, article A, article A, heading B], position 1 matches position 2, so its
            // line is visible; position 2 differs from heading B, so its line is hidden.
            // getPostDate must be non-null here or equals throws.
            if ((position >= 1) && (items.size()>(position+1))) {
                if (items.get(position).getPostDate().equals(items.get(position + 1).getPostDate())) {
                    viewHolder.getLineView().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getLineView().setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.getLineView().setVisibility(View.INVISIBLE);
            }

            // The handler captures the position as bound. setClickListener must be called before
            // any tap, because clickListener is used directly.
            viewHolder.getForwardLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position,items.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == titleType) {
            View view = inflater.inflate(R.layout.jrkx_item_title_layout, null);
            TitleViewHolder viewHolder = new TitleViewHolder(view);
            return viewHolder;
        } else if (viewType == contentType) {
            View view = inflater.inflate(R.layout.today_news_item_layout, null);
            ArticleViewHolder viewHolder = new ArticleViewHolder(view);
            return viewHolder;
        }
        // Fallback for unknown types: an empty View in a holder that onBindViewHolder leaves
        // untouched, since it matches neither holder class.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    public interface OnItemClickListener{
        void onItemClick(int position,HangQingItemBean item);
    }

    /**
     * Looks up titleTv once per inflated view so that later binds skip the view-tree search.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView timeView;
        private View lineView;
        private RelativeLayout forwardLayout;

        /**
         * Finds the four child views once; forwardLayout is the tap target wired in
         * onBindViewHolder.
         */
        public ArticleViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timeTv);
            contentView = itemView.findViewById(R.id.contentTv);
            lineView = itemView.findViewById(R.id.lineView);
            forwardLayout=itemView.findViewById(R.id.forwardLayout);
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public View getLineView() {
            return lineView;
        }

        public RelativeLayout getForwardLayout() {
            return forwardLayout;
        }
    }
}
