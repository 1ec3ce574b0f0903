/*
 * Backs a ListView of news comments from a GetCommentListByNewsIdBean. Each row gets its text,
 * author, avatar, trimmed date, praise icon and count, and an inner ListView showing at most three
 * replies, plus a see-more footer when there are more. Each tap becomes a String array passed to
 * the one CommentActionListener, whose first element tags the kind: "0" for a praise action, "1"
 * for a reply, "2" for see more. The bean is shared state, read on every bind and by the praise
 * listener. setComments replaces it and appendComments grows its list, and both then call
 * notifyDataSetChanged.
 */
package app.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.webview.R;
import com.valsano.webview.bean.GetCommentListByNewsIdBean;

import java.util.List;

import app.imageload.ImageLoader;

public class CommentAdapter extends BaseAdapter {
    /**
     * Values 0, 1 and 2 are sent as the fourth element of a "0" params array by
     * dispatchCommentAction.
     */
    public static final int ACTION_COMMENT = 0;
    public static final int ACTION_PRAISE = ACTION_COMMENT + 1;
    public static final int ACTION_CANCEL_PRAISE = ACTION_PRAISE + 1;
    private Context context;
    /**
     * Read on every getView call and by PraiseClickListener, so replacing it takes effect at the
     * next bind or click.
     */
    private GetCommentListByNewsIdBean comments;
    /**
     * Every dispatch method calls this directly, so setActionListener must be called before any
     * row can be tapped.
     */
    private CommentActionListener listener;

    public CommentAdapter(Context context, GetCommentListByNewsIdBean comments) {
        this.context = context;
        this.comments = comments;
    }

    private void onCommentReply(final int position) {
        Log.e("=============", "onClick: ");
        // Reply params are {"1", commentId, commentId, memberId}; the comment's own id fills both
        // id slots because a top-level comment is the reply target.
        dispatchReply(new String[]{"1", "" + comments.getData().getCommentlist().get(position).getCommentId(), "" + comments.getData().getCommentlist().get(position).getCommentId(), "" + comments.getData().getCommentlist().get(position).getMemberId()});
    }

    private void dispatchReply(String[] params) {
        listener.onClick(params);
    }

    private void dispatchCommentAction(int position, int action) {
        // Action params are {"0", parentCommentId, commentId, action}, where action is
        // ACTION_PRAISE or ACTION_CANCEL_PRAISE.
        String[] params = {"0", "" + comments.getData().getCommentlist().get(position).getParentCommentId(), "" + comments.getData().getCommentlist().get(position).getCommentId(), "" + action};
        listener.onClick(params);
    }

    private static int dp2px(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 24 dp at density 1.5 gives
        // 36.5, which becomes 36.
        return (int) (value * scale + 0.5f);
    }

    /**
     * A new anonymous adapter is built on each bind, so a recycled row never keeps the previous
     * comment's replies.
     */
    private void bindReplies(final int commentPosition, ListView replyList) {
        // Each row's reply adapter keeps its own comment's reply list.
        final List<GetCommentListByNewsIdBean.DataBean.CommentlistBean.ReplyDetailListBean> replies = comments.getData().getCommentlist().get(commentPosition).getReplyDetailList();
        // Caps the rows at three: a comment with 5 replies shows 3 rows, and getView later adds
        // the footer because 5 > 3.
        final int replyCount = comments.getData().getCommentlist().get(commentPosition).getReplyDetailList().size() > 3 ? 3 : comments.getData().getCommentlist().get(commentPosition).getReplyDetailList().size();
        replyList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return replyCount > 3 ? 3 : replyCount;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final ReplyViewHolder replyViewHolder;
                if (convertView == null) {
                    replyViewHolder = new ReplyViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_reply_layout, null);
                    replyViewHolder.replyContent = (TextView) convertView.findViewById(R.id.tv_reply_comment);
                    convertView.setTag(replyViewHolder);
                } else {
                    replyViewHolder = (ReplyViewHolder) convertView.getTag();
                }


                // Reset on every bind because convertView may be recycled from another position;
                // the click replies to this reply's own commentId and memberId.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //子对回复评论进行回复
                        dispatchReply(new String[]{"1", "" + comments.getData().getCommentlist().get(commentPosition).getReplyDetailList().get(position).getCommentId(), "" + comments.getData().getCommentlist().get(commentPosition).getReplyDetailList().get(position).getCommentId(), "" + comments.getData().getCommentlist().get(commentPosition).getReplyDetailList().get(position).getMemberId()});

                    }
                });
                // Guards replies.get(position) against an empty list.
                if (comments.getData().getCommentlist().size() > 0 && replies.size() > 0) {
                    bindReplyText(replyViewHolder.replyContent, comments.getData().getCommentlist().get(commentPosition), replies.get(position));

                }
                return convertView;
            }
        });
    }

    private AnimationDrawable praiseAnimation;

    /**
     * The praised and unpraised drawables are both sized to 24 dp, and only the one matching
     * isPraised is shown.
     */
    private void bindPraiseIcon(ImageView praiseIcon, boolean isPraised) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.dianzan_18);
        drawable.setBounds(0, 0, dp2px(context, 24), dp2px(context, 24));
        Drawable drawable2 = context.getResources().getDrawable(R.drawable.icon_zan1);
        drawable2.setBounds(0, 0, dp2px(context, 24), dp2px(context, 24));
        if (isPraised) {
            praiseIcon.setImageDrawable(drawable);
        } else {
            praiseIcon.setImageDrawable(drawable2);
        }
    }

    private void dispatchSeeMore(String[] param) {
        listener.onClick(param);
    }

    private void bindReplyText(TextView replyContent, GetCommentListByNewsIdBean.DataBean.CommentlistBean comment, GetCommentListByNewsIdBean.DataBean.CommentlistBean.ReplyDetailListBean reply) {
        String replyUserName1 = reply.getUserName();
        String replyUserName2 = reply.getReplyUserName();
        // Appending "" turns a null content into the text "null" rather than passing null on.
        String content = reply.getCommentContent() + "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        StyleSpan normal = new StyleSpan(Typeface.NORMAL);
        ForegroundColorSpan gray = new ForegroundColorSpan(Color.parseColor("#979797"));
        // A reply whose target is the top-level comment itself shows as "name：content". Any other
        // reply shows as "A 回复 B：content", so readers see who answered whom.
        if (reply.getReplyCommentId() == comment.getCommentId()) {
            String name = replyUserName1 + "：";
            spannableStringBuilder.append(name + content);
            // The full-width colon is part of name, so the bold span covers the name and its
            // colon.
            spannableStringBuilder.setSpan(bold, 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String name = replyUserName2 + "：";
            spannableStringBuilder.append(replyUserName1 + " 回复 " + name + content);
            spannableStringBuilder.setSpan(bold, 0, replyUserName1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The separator " 回复 " is 4 characters: a space, two characters and a space. With
            // replyUserName1 "abc", bold spans 0–3, gray spans 3–7, and the second name's bold
            // starts at 7.
            spannableStringBuilder.setSpan(gray, replyUserName1.length(), replyUserName1.length() + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), replyUserName1.length() + 4, replyUserName1.length() + 4 + name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(normal, replyUserName1.length() + 4 + name.length(), replyUserName1.length() + 4 + name.length() - 1 + content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        replyContent.setText(spannableStringBuilder);

    }

    @Override
    public int getCount() {
        // Returns 0 when the bean, its data or its list is null, so getView is only asked for rows
        // that exist.
        return comments != null && comments.getData() != null && comments.getData().getCommentlist() != null && comments.getData().getCommentlist().size() > 0 ? comments.getData().getCommentlist().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentViewHolder holder;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_commentlist, null);
            holder.content = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.avatarView = (CutCircleHeadImg) convertView.findViewById(R.id.iv_user_img);
            holder.praiseCountView = (TextView) convertView.findViewById(R.id.tv_count_zan);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.iv_count_zan);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.answerView = (TextView) convertView.findViewById(R.id.tv_answer);
            holder.replyList = (ListView) convertView.findViewById(R.id.layout_reply);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // An isExistPraise of 1 or more counts as already praised by the current user.
        bindPraiseIcon(holder.praiseIcon, comments.getData().getCommentlist().get(position).getIsExistPraise() >= 1);

        holder.content.setText(comments.getData().getCommentlist().get(position).getCommentContent());
        holder.nameView.setText(comments.getData().getCommentlist().get(position).getUserName());
        // A fresh listener per bind captures this position and holder, so a recycled row acts on
        // the comment it now shows.
        PraiseClickListener praiseClickListener = new PraiseClickListener(this, position, holder);
        holder.praiseIcon.setOnClickListener(praiseClickListener);


        holder.answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentReply(position);
            }
        });

        // The inner list is hidden when the reply list is null or empty; otherwise it is rebound
        // for this comment.
        if (comments.getData().getCommentlist().get(position).getReplyDetailList() != null && comments.getData().getCommentlist().get(position).getReplyDetailList().size() > 0) {
            holder.replyList.setVisibility(View.VISIBLE);
            bindReplies(position, holder.replyList);
        } else {
            holder.replyList.setVisibility(View.GONE);
        }
        if (comments.getData().getCommentlist().get(position).getReplyDetailList() != null && comments.getData().getCommentlist().get(position).getReplyDetailList().size() > 3) {
            // Checking the footer count keeps a rebound row from gaining a second copy of the same
            // footer.
            if (holder.replyList.getFooterViewsCount() <= 0) {
                holder.replyList.addFooterView(holder.footerView);
            }
        } else {
            // Drops the footer when three or fewer replies exist, so a recycled row does not keep
            // it.
            holder.replyList.removeFooterView(holder.footerView);
        }
        // See-more params are {"2", parentCommentId, commentId, memberId}, captured once per bind
        // for the footer click.
        final String[] params = {"2", "" + comments.getData().getCommentlist().get(position).getParentCommentId(), "" + comments.getData().getCommentlist().get(position).getCommentId(), "" + comments.getData().getCommentlist().get(position).getMemberId()};
        holder.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchSeeMore(params);
            }
        });
        // Uses the full reply count, not the capped three, so 5 replies read as "查看全部5回复".
        holder.seeMoreView.setText("查看全部" + (comments.getData().getCommentlist().get(position).getReplyDetailList() == null ? 0 : comments.getData().getCommentlist().get(position).getReplyDetailList().size()) + "回复");
        // PraiseClickListener later parses this text, so it must stay a plain integer string.
        holder.praiseCountView.setText("" + comments.getData().getCommentlist().get(position).getPraiseNum());
        String date = comments.getData().getCommentlist().get(position).getCreateDate();
        // Cuts at the last colon, dropping the final field: "12:30:45" becomes "12:30". The date
        // must contain a colon.
        holder.dateView.setText(date.substring(0, date.lastIndexOf(":")));

        loadAvatar(comments.getData().getCommentlist().get(position).getUserImg(), holder.avatarView);
        return convertView;
    }

    /**
     * Adds into the current bean's list, so setComments must already have supplied a bean with
     * non-null data.
     */
    public void appendComments(GetCommentListByNewsIdBean comments) {
        for (int i = 0; i < comments.getData().getCommentlist().size(); i++) {
            this.comments.getData().getCommentlist().add(comments.getData().getCommentlist().get(i));
        }
        notifyDataSetChanged();
    }

    public void clearPraiseAnimation() {
        praiseAnimation = null;
    }

    public void setComments(GetCommentListByNewsIdBean comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The same user_photo drawable is shown while loading and when loading fails.
     */
    public void loadAvatar(String url, ImageView avatarView) {
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.user_photo)
                .error(R.drawable.user_photo)
                .into(avatarView);
    }

    /**
     * The only channel for row actions; the receiver reads params[0] to tell praise, reply and
     * see-more apart.
     */
    public interface CommentActionListener {
        void onClick(String[] params);
    }

    class PraiseClickListener implements View.OnClickListener {
        private final CommentAdapter adapter;
        private final int position;
        private final CommentViewHolder holder;

        PraiseClickListener(final CommentAdapter adapter, final int position, final CommentViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A praised comment gets its count lowered and ACTION_CANCEL_PRAISE sent at once.
            // Otherwise the count is raised, the animation starts, and ACTION_PRAISE is sent 500 ms
            // later.
            if (adapter.comments.getData().getCommentlist().get(position).getIsExistPraise() >= 1) {
                // Only the displayed count text changes here; the bean's praise count and flag are
                // left as they are.
                holder.praiseCountView.setText("" + (Integer.parseInt(holder.praiseCountView.getText().toString()) - 1));
                adapter.dispatchCommentAction(position, ACTION_CANCEL_PRAISE);
            } else {
                holder.praiseCountView.setText("" + (Integer.parseInt(holder.praiseCountView.getText().toString()) + 1));
                // Kept in the adapter field so clearPraiseAnimation can drop the reference later.
                adapter.praiseAnimation = (AnimationDrawable) adapter.context.getResources().getDrawable(R.drawable.dianzan_anima);
                holder.praiseIcon.setImageDrawable(adapter.praiseAnimation);
                adapter.praiseAnimation.start();
                // ACTION_PRAISE is sent from PraiseResetRunnable 500 ms after the animation
                // starts, not at the moment of the click.
                holder.praiseIcon.postDelayed(new PraiseResetRunnable(this), 500);
            }
        }

        class PraiseResetRunnable implements Runnable {
            private final PraiseClickListener listener;

            PraiseResetRunnable(PraiseClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // Uses the position captured when the listener was built, which may differ from
                // what the row shows if it was recycled meanwhile.
                listener.adapter.dispatchCommentAction(listener.position, ACTION_PRAISE);
            }
        }
    }

    /**
     * An inner class, because its initializer needs the adapter's context to inflate a footer that
     * belongs to this holder.
     */
    public class CommentViewHolder {
        public TextView content;
        public TextView praiseCountView;
        public TextView dateView;
        public CutCircleHeadImg avatarView;
        public TextView nameView;
        public ListView replyList;
        public View footerView;
        public TextView seeMoreView;
        public ImageView praiseIcon;
        public TextView answerView;
        {
            // Each holder inflates its own footer once, so addFooterView and removeFooterView in
            // getView always work on this row's view.
            footerView = LayoutInflater.from(context).inflate(R.layout.bottom_reply, null);
            seeMoreView = (TextView) footerView.findViewById(R.id.tv_see_more);
        }

    }

    /**
     * Holds the one TextView of a reply row, reused through the reply view's tag.
     */
    public class ReplyViewHolder {
        public TextView replyContent;
    }
}
