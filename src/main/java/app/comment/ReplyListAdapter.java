/*
 * Binds a comment and its nested replies to a ListView. setCommentDetail flattens the reply tree
 * depth-first into one list, stamps each reply with the text of the reply it sits under, puts the
 * top comment first as a synthetic row, and hands the list back to the bean, from which getCount
 * and getView then read rows by position. Each row shows name, styled text, praise count and icon,
 * trimmed date and avatar. Answer and praise taps build a four-string array for the registered
 * ItemClickListener, which is skipped while clickDisabled is set.
 */
package app.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.imageload.ImageLoader;

import util.ClickGuard;
import toasts.ToastHelper;

import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.webview.R;
import com.valsano.webview.bean.GetCommentDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {

    /**
     * Flattened rows in display order, rebuilt on each setCommentDetail call and then passed to
     * the bean's reply-list setter.
     */
    private List<GetCommentDetailBean.DataBean.ReplyDetailListBean> replies = new ArrayList<GetCommentDetailBean.DataBean.ReplyDetailListBean>();
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_DIVIDER = 1;
    /**
     * Sent as the flag in a praise click when the row is already praised; a fresh praise sends 1
     * instead.
     */
    public static final int TYPE_PRAISE = 2;
    /**
     * Holds the praise animation most recently started by playAnimation; each praise tap replaces
     * it.
     */
    public AnimationDrawable animation;
    /**
     * Working state for flattenReplies: the content of the reply whose children are being walked.
     * Top-level replies receive whatever value it holds when flattening starts.
     */
    public String parentContent = "";
    private Context context;
    private GetCommentDetailBean detail;
    private ItemClickListener listener;
    /**
     * When true, answer and praise taps still build their data (and praise still checks login and
     * animates) but nothing reaches the listener.
     */
    private boolean clickDisabled;

    public static interface ItemClickListener
    {
        /**
         * Answer taps send {"1", comment id, comment id, member id}; praise taps send {"0", parent
         * comment id, comment id, flag}.
         */
        public void onClick(String[] datas);
    }

    /**
     * The bean, its data and every reply's child list are dereferenced without null checks during
     * flattening, so all must be non-null.
     */
    public ReplyListAdapter(Context context, GetCommentDetailBean detail)
    {
        this.context = context;
        setCommentDetail(detail);
    }



    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for position 1 and 1 elsewhere; both stay below the count of 2 from
        // getViewTypeCount, as ListView requires.
        return position == 1 ? TYPE_COMMENT : TYPE_DIVIDER;
    }

    @Override
    public int getCount() {
        return detail.getData().getReplyDetailList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The order matters: clear, flatten, then insert the header at index 0, then install the list
     * so getCount and getView see it. Example: top comment C with replies A (child B) and D gives
     * rows C, A, B, D, with B stamped with A's content.
     */
    public void setCommentDetail(GetCommentDetailBean detail)
    {
        this.detail = detail;
        replies.clear();
        flattenReplies(detail.getData().getReplyDetailList());
        addHeaderComment(detail);

        detail.getData().setReplyDetailList(replies);
        notifyDataSetChanged();
    }

    public void setClickDisabled(boolean disabled)
    {
        this.clickDisabled = disabled;
    }

    /**
     * Unlike the praise path, no login check is made here.
     */
    private void onAnswerClicked(int position)
    {
        String datas[] = new String[4];
        datas[0] = "1";
        datas[1] = "" + replies.get(position).getCommentId();
        datas[2] = "" + detail.getData().getReplyDetailList().get(position).getCommentId();
        datas[3] = "" + detail.getData().getReplyDetailList().get(position).getMemberId();

        if(!clickDisabled){
            dispatchClick(datas);
        }

    }

    private void dispatchClick(String[] datas)
    {
        // setListener must have been called before any tap, or this call throws
        // NullPointerException.
        listener.onClick(datas);
    }

    private void dispatchItemClick(int position, int flag)
    {
        // Login is checked before clickDisabled, so a logged-out user sees the toast even while
        // clicks are disabled.
        if(!ClickGuard.isLoggedIn())
        {
            ToastHelper.show(context, "请先登录");
            return;
        }

        String datas[] = new String[4];
        datas[0] = "0";
        datas[1] = "" + detail.getData().getReplyDetailList().get(position).getParentCommentId();
        datas[2] = "" + detail.getData().getReplyDetailList().get(position).getCommentId();
        datas[3] = "" + flag;

        if(!clickDisabled){
            listener.onClick(datas);
        }

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by the praise icon and count of one row; position and holder are captured when the
     * row is bound.
     */
    public static class ZanClickListener implements View.OnClickListener {
        final ReplyListAdapter adapter;
        final int position;
        final ReplyViewHolder holder;

        public ZanClickListener(ReplyListAdapter adapter, int position, ReplyViewHolder holder)
        {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        public void onClick(View v) {
            // An already-praised row reports flag 2 at once, with no animation.
            if(adapter.getDetail().getData().getReplyDetailList().get(position).getIsExistPraise() >= 1)
            {
                adapter.notifyItemClick(position, TYPE_PRAISE);
                return;
            }

            adapter.startZanAnimation(holder.zanIcon);
            // A fresh praise plays the animation on this holder's icon and reports flag 1 only 500
            // ms later.
            holder.zanIcon.postDelayed(new DelayedZanRunnable(this), 500L);
        }

        private static class DelayedZanRunnable implements Runnable
        {
            private final ZanClickListener owner;

            public DelayedZanRunnable(ZanClickListener owner)
            {
                this.owner = owner;
            }

            public void run()
            {
                owner.adapter.notifyItemClick(owner.position, 1);
            }
        }
    }

    private GetCommentDetailBean getDetail()
    {
        return detail;
    }

    private void notifyItemClick(int position, int status)
    {
        dispatchItemClick(position, status);
    }

    private void startZanAnimation(ImageView iv)
    {
        playAnimation(iv);
    }

    /**
     * Created once per inflated row and stored as the view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public class ReplyViewHolder {
        public View divider;
        public TextView commentText;
        public TextView nameText;
        public CutCircleHeadImg  avatar;
        public ImageView zanIcon;
        public TextView zanCountText;
        public TextView dateText;
        public TextView answerText;
        public ListView replyList;
        public boolean isPraised;

        public ReplyViewHolder() {
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder;
        if(convertView == null)
        {
            viewHolder = new ReplyViewHolder();
            // Inflated with no parent, so the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_commentlist, null);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.commentText = convertView.findViewById(R.id.tv_comment);
            viewHolder.nameText = convertView.findViewById(R.id.tv_name);
            viewHolder.avatar = convertView.findViewById(R.id.iv_user_img);
            viewHolder.zanIcon = convertView.findViewById(R.id.iv_count_zan);
            viewHolder.zanCountText = convertView.findViewById(R.id.tv_count_zan);
            viewHolder.dateText = convertView.findViewById(R.id.tv_date);
            viewHolder.answerText = convertView.findViewById(R.id.tv_answer);
            viewHolder.replyList = convertView.findViewById(R.id.layout_reply);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ReplyViewHolder)convertView.getTag();
        }
        // Only row 0, the top comment after setCommentDetail, shows the divider.
        if(position ==0)
        {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }else{
            viewHolder.divider.setVisibility(View.GONE);
        }


            // The plain text set here is replaced by the styled text from bindCommentText below.
            viewHolder.commentText.setText(detail.getData().getReplyDetailList().get(position).getCommentContent());
            viewHolder.nameText.setText(detail.getData().getReplyDetailList().get(position).getUserName());
            viewHolder.isPraised = detail.getData().getReplyDetailList().get(position).getIsExistPraise() >= 1;
            // Listeners are recreated on every bind so a recycled view acts on its current
            // position, not an earlier one.
            viewHolder.answerText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onAnswerClicked(position);
                }
            });
            ZanClickListener listener = new ZanClickListener(this, position, viewHolder);
            viewHolder.zanIcon.setOnClickListener(listener);
            viewHolder.zanCountText.setOnClickListener(listener);
            viewHolder.zanCountText.setText("" + detail.getData().getReplyDetailList().get(position).getPraiseNum());
            // Rebinding also replaces any animation drawable left on a recycled icon.
            setZanIcon(viewHolder.zanIcon, detail.getData().getReplyDetailList().get(position).getIsExistPraise() >= 1);
            String date = detail.getData().getReplyDetailList().get(position).getCreateDate();
            // An empty date leaves the text view unchanged.
            if(!TextUtils.isEmpty(date))
            {
                // Cuts at the last colon, e.g. "10:30:45" becomes "10:30"; a non-empty date
                // without a colon would make substring throw.
                viewHolder.dateText.setText(date.substring(0, date.lastIndexOf(":")));
            }
            // The styled text and the avatar are bound for every row.
            bindCommentText(viewHolder.commentText, detail.getData(), detail.getData().getReplyDetailList().get(position));
            loadAvatar(detail.getData().getReplyDetailList().get(position).getUserImg(), viewHolder.avatar);

            return convertView;
    }

    /**
     * The user_photo drawable serves as both the loading placeholder and the error image.
     */
    public void loadAvatar(String url, ImageView view) {
        ImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.user_photo)
                .error(R.drawable.user_photo)
                .into(view);
    }

    private void setZanIcon(ImageView view, boolean isPraised)
    {
        // Both icons are loaded and sized to 24 dp on every call; only one is shown.
        Drawable drawable = context.getResources().getDrawable(R.drawable.dianzan_18);
        drawable.setBounds(0, 0, dp2px(context, 24), dp2px(context, 24));

        Drawable drawable1 = context.getResources().getDrawable(R.drawable.icon_zan1);
        drawable1.setBounds(0, 0, dp2px(context, 24), dp2px(context, 24));

        if(isPraised){
            view.setImageDrawable(drawable);
        }else{
            view.setImageDrawable(drawable1);
        }
    }

    private static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 24 dp at density 1.33
        // gives 31.92 + 0.5 = 32.42, cast to 32.
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Preorder walk: each reply is appended before its children, and its whole subtree comes
     * before its next sibling.
     */
    private void flattenReplies(List<GetCommentDetailBean.DataBean.ReplyDetailListBean> replyDetailList)
    {
        for(int i = 0; i< replyDetailList.size(); i++)
        {
            // parentContent is the field's current value. The recursion sets it and restores it
            // afterwards.
            replyDetailList.get(i).setParentContent(parentContent);

            replies.add((replyDetailList.get(i)));

            // Assumes every reply's child list is non-null.
            if(replyDetailList.get(i).getReplyDetailList().size()>0)
            {
                // Saving and restoring keeps siblings correct: if A has children B (with child E)
                // and F, E is stamped with B's content, then the value returns to A's content for
                // F.
                String savedParentContent = parentContent;
                parentContent = replyDetailList.get(i).getCommentContent();
                flattenReplies(replyDetailList.get(i).getReplyDetailList());
                parentContent = savedParentContent;
            }
        }
    }

    private void bindCommentText(TextView tv, GetCommentDetailBean.DataBean headerData, GetCommentDetailBean.DataBean.ReplyDetailListBean dataBean)
    {
        // The leading and trailing spaces count toward the span offsets computed below.
        String answer = " //@"+dataBean.getReplyUserName() +" ";

        String commentOri = dataBean.getCommentContent();
        String commentRef = dataBean.getParentContent();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan blackSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        StyleSpan grayOri = new StyleSpan(android.graphics.Typeface.NORMAL);
        ForegroundColorSpan grayAnswer = new ForegroundColorSpan(Color.parseColor("#979797"));
        if(dataBean.getReplyCommentId() == headerData.getCommentId() || dataBean.getParentCommentId() == 0)
        {
            builder.append(commentOri);

        }else{
            builder
                    .append(commentOri + answer + commentRef);
            builder.setSpan(grayAnswer , commentOri.length(), commentOri.length()+answer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(grayOri , commentOri.length()+answer.length(), (commentOri.length()+answer.length()+ commentRef.length()),  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }



        tv.setText(builder);
    }

    /**
     * Copies the top comment's fields into a reply bean and puts it first; it gets no parent
     * content and no child list.
     */
    private void addHeaderComment(GetCommentDetailBean bean)
    {
        GetCommentDetailBean.DataBean data = bean.getData();
        List<GetCommentDetailBean.DataBean.ReplyDetailListBean> replies = this.replies;
        // the header comment is already first in the list
        if(!replies.isEmpty() && data.getCommentId() == replies.get(0).getCommentId())
            return;


        GetCommentDetailBean.DataBean.ReplyDetailListBean head = new GetCommentDetailBean.DataBean.ReplyDetailListBean();
        head.setCommentId(data.getCommentId());
        head.setMemberId(data.getMemberId());
        head.setUserName(data.getUserName());
        head.setUserImg(data.getUserImg());
        head.setParentCommentId(data.getParentCommentId());
        head.setReplyCommentId(data.getReplyCommentId());
        head.setReplyMemberId(data.getReplyMemberId());
        head.setReplyUserName(data.getReplyUserName());
        head.setReplyUserImg(data.getReplyUserImg());
        head.setCommentContent(data.getCommentContent());
        head.setPraiseNum(data.getPraiseNum());
        head.setCreateDate(data.getCreateDate());
        head.setIsExistPraise(data.getIsExistPraise());
        head.setIsHaveChild(data.getIsHaveChild());
        replies.add(0, head);
    }

    private void playAnimation(ImageView iv)
    {
        // The dianzan_anima resource must be an animation list, or this cast throws
        // ClassCastException; a new drawable is loaded on every tap.
        animation = (AnimationDrawable)context.getResources().getDrawable(R.drawable.dianzan_anima);
        iv.setImageDrawable(animation);
        animation.start();
    }
}
