package detail;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.comment.ReplyListAdapter;

import com.valsano.webview.R;
import com.valsano.webview.bean.GetCommentDetailBean;

/**
 * A comment's thread from the bottom of the article screen: the comment and all its replies. A
 * reply or like tap goes to the listener as ReplyListAdapter builds it (slot 0 "1" reply, "0"
 * like).
 */
public class CommentDetailPopupWindow extends PopupWindow {

    private final TextView titleView;
    private final ReplyListAdapter adapter;
    private CommentDetailActionListener actionListener;

    /**
     * The listener of the thread's reply and like taps.
     */
    public interface CommentDetailActionListener {
        void onClick(String[] data);
    }

    public CommentDetailPopupWindow(Activity activity, GetCommentDetailBean bean) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.comment_detail_popupwindow, null);
        titleView = contentView.findViewById(R.id.detailTitle);
        ListView listView = contentView.findViewById(R.id.detailListView);
        contentView.findViewById(R.id.detailClose).setOnClickListener(v -> dismiss());
        adapter = new ReplyListAdapter(activity, bean);
        adapter.setListener(data -> {
            if (actionListener != null) {
                actionListener.onClick(data);
            }
        });
        listView.setAdapter(adapter);
        showTitle();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setAnimationStyle(R.style.style_share_popupwindow);
    }

    public void setActionListener(CommentDetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * While a like is being sent, taps on the thread are ignored.
     */
    public void setPraising(boolean praising) {
        adapter.setClickDisabled(praising);
    }

    /**
     * Shows a newly loaded thread.
     */
    public void updateData(GetCommentDetailBean bean) {
        adapter.setCommentDetail(bean);
        showTitle();
    }

    public void showPopup(TextView anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void showTitle() {
        // The adapter's list is the comment itself followed by its replies.
        titleView.setText((adapter.getCount() - 1) + "条回复");
    }
}
