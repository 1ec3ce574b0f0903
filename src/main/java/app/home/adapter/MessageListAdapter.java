/*
 * Binds message beans to rows that show title, content, date and a small unread dot. The dot shows
 * for unread messages and is removed for read ones, unless hideAllDots has switched every dot off.
 * Tapping a row hides its dot and hands the bean to the OnItemClickListener. It then acts on the
 * message type: type 8 calls onShare on Router's ShareCallback, type 9 calls StartupListener and
 * type 10 calls ClearCacheListener.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.base.component.ShapeTextView;
import com.valsano.home.R;
import com.valsano.home.model.GetMessageListBean;

import router.Router;

import ui.callback.ClearCacheListener;
import ui.callback.ShareCallback;
import ui.callback.StartupListener;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GetMessageListBean.DataBean> items;
    private Context context;
    /**
     * Nothing in this class sets it back to 1 once hideAllDots has run.
     */
    private int dotState = 1;// 是否显示所有的小圆点（1 显示 -1 全不显示）

    public MessageListAdapter(Context context, List<GetMessageListBean.DataBean> items) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public ShapeTextView tagView;
        public ShapeTextView pointView;
    }

    public void setItems(List<GetMessageListBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 隐藏所有的小圆点
     */
    public void hideAllDots() {
        dotState = -1;
        notifyDataSetChanged();
    }

    /**
     * Hiding the dot changes only the view. The next bind sets its visibility again from isIsRead
     * and dotState, so the dot comes back unless the bean now reports read or all dots are hidden.
     */
    private void onRowClick(ViewHolder holder, int position, View v) {
        // 点击后点消失
        holder.pointView.setVisibility(View.INVISIBLE);
        // The listener runs before the type dispatch, so it sees every tap, even for types that
        // trigger nothing here.
        notifyListener(position);
        switch (items.get(position).getType()) {
            case 8:
                // Both branches pass the same aboutId and content. Only the last argument differs:
                // "0" when getIsZhong() is 0 and "1" for any other value.
                if (items.get(position).getIsZhong() == 0) {
                    Router
                            .get(ShareCallback.class)
                            .onShare(context, items.get(position).getAboutId() + "",
                                    items.get(position).getContent() + "", "0");
                } else {
                    Router
                            .get(ShareCallback.class)
                            .onShare(context, items.get(position).getAboutId() + "",
                                    items.get(position).getContent() + "", "1");
                }
                break;
            case 9:
                Router.get(StartupListener.class).onStart(context);
                break;
            case 10:
                Router.get(ClearCacheListener.class).onCacheCleared(context);
                break;
            // Any other type does nothing beyond hiding the dot and notifying the listener.
            default:
                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.msg_fragment_item_layout, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleTv);
            holder.contentView = (TextView) convertView.findViewById(R.id.contentTv);
            holder.tagView = (ShapeTextView) convertView.findViewById(R.id.shapeTv);
            holder.pointView = (ShapeTextView) convertView.findViewById(R.id.point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // to setText.
        holder.titleView.setText(items.get(position).getTitle() + "");
        holder.contentView.setText(items.get(position).getContent() + "");
        holder.timeView.setText(items.get(position).getAddDate() + "");
        // 小圆点是否显示
        if (items.get(position).isIsRead()) {
            holder.pointView.setVisibility(View.GONE);
        } else {
            holder.pointView.setVisibility(View.VISIBLE);
        }
        // 全部小圆点是否显示
        if (dotState == -1) {
            holder.pointView.setVisibility(View.INVISIBLE);
        }
        // The holder is final so the lambda can capture it, and the listener is replaced on each
        // bind so it matches the current position.
        convertView.setOnClickListener(v -> onRowClick(holder, position, v));
        return convertView;
    }

    /**
     * item点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(GetMessageListBean.DataBean data);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is registered.
     */
    private void notifyListener(int position) {
        if (null != listener) {
            listener.onItemClick(items.get(position));
        }
    }
}
