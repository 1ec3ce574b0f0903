/*
 * Shows the home screen's preference tabs as icon-and-name cells, and a tap on a cell does one of
 * two things depending on editMode. In normal mode, a tap goes through onTabClick to
 * openTabTarget, which picks a target by preference id. That target can be starting an activity,
 * returning a result to the host activity, posting an EventBus message, or showing a dialog
 * through Router. In edit mode, a tap goes through onSelectedClick to notifyTabSelected, which
 * reports the tab to the OnTabSelectedListener unless its id is 15 or 16. The context must be an
 * Activity, since openTabTarget casts it, and setTabs must be called before the list is shown.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.EventBus;

import com.valsano.home.R;
import com.valsano.home.activity.CJXWActivity;
import com.valsano.home.activity.GJYCActivity;
import com.valsano.home.activity.HomeMoreTabActivity;
import com.valsano.home.activity.JGHZActivity;
import com.valsano.home.activity.JRKXActivity;
import com.valsano.home.activity.MRFXActivity;
import com.valsano.home.activity.PriceTrendActivity;
import com.valsano.home.activity.TodayPriceActivity;
import com.valsano.home.activity.ZiXunAllActivity;
import com.valsano.home.activity.ZuixinhangqingActivity2;
import com.valsano.home.model.HomeTabBean;

import event.EventMessage;

import router.Router;

import app.imageload.ImageLoader;

import ui.callback.DialogListener;

import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.TabViewHolder> {

    private LayoutInflater inflater;
    public List<HomeTabBean> tabs;
    /**
     * Only tested for emptiness in openTabTarget. When non-empty, tabs 15 and 16 finish the host
     * activity with a result; when null or empty, they post an EventBus message instead.
     */
    private String sourceTag;
    /**
     * Read at bind time, so after setEditMode the caller must rebind the cells for icons and click
     * handlers to switch.
     */
    private boolean editMode;
    /**
     * Called only in edit mode, without a null check, so it must be set before a selectable tab is
     * tapped in edit mode.
     */
    private OnTabSelectedListener listener;
    private Context context;

    public void setTabs(List<HomeTabBean> tabs) {
        this.tabs = tabs;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public HomeTabAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView tabIcon;
        public TextView tabName;
        public ImageView stateImg;
        public ImageView vipImg;


        public TabViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            tabIcon = itemView.findViewById(R.id.tabIcon);
            tabName = itemView.findViewById(R.id.tabName);
            stateImg = itemView.findViewById(R.id.stateImg);
            vipImg=itemView.findViewById(R.id.vipIv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.tabName.setText(tabs.get(position).getPreferenceName()); //设置标题
        // The more tab uses a local drawable. Its pending image request is cleared and its
        // drawable emptied first, so a network icon from an earlier use of this recycled holder
        // cannot cover the background.
        if("home_tab_more".equals(tabs.get(position).getPreferenceId())){
            ImageLoader.with(context).clear(holder.tabIcon);
            holder.tabIcon.setImageDrawable(null);
            holder.tabIcon.setBackgroundResource(R.drawable.zixun_more_tab); //资讯更多图标
        }else {
            // Removes a more-tab background a recycled holder may still carry, then loads the
            // network icon with the default icon as placeholder and error image.
            holder.tabIcon.setBackgroundResource(0);
            ImageLoader.with(context)
                    .load(tabs.get(position).getPreferenceImgUrl())//设置图片地址
                    .placeholder(R.drawable.home_tab_default_icon) //占位图
                    .error(R.drawable.home_tab_default_icon) //错误占位图
                    .into(holder.tabIcon);
        }

        if (editMode) {//编辑模式
            if ("15".equals(tabs.get(position).getPreferenceId()) //行情 无选择框
                    || "16".equals(tabs.get(position).getPreferenceId())) { //资讯 无选择框
                holder.stateImg.setVisibility(View.GONE); //选择框
            } else {
                holder.stateImg.setVisibility(View.VISIBLE); //选择框
            }
            // The vip badge never shows in edit mode.
            holder.vipImg.setVisibility(View.GONE); //vip图标
            // The lambda captures the position as bound, so items must be rebound after any insert
            // or removal for taps to hit the right tab.
            holder.itemLayout.setOnClickListener(view -> onSelectedClick(position, view));
        } else {
            // Outside edit mode, only id 17 shows the vip badge. All other cells hide it, so
            // recycled cells drop a badge left by an earlier tab.
            if("17".equals(tabs.get(position).getPreferenceId())){
                holder.vipImg.setVisibility(View.VISIBLE); //vip图标
            }else {
                holder.vipImg.setVisibility(View.GONE); //vip图标
            }
            holder.stateImg.setVisibility(View.GONE); //选择框
            holder.itemLayout.setOnClickListener(view -> onTabClick(position, view));
        }
    }

    /**
     * Normal-mode tap handler; all routing is done in openTabTarget.
     */
    private void onTabClick(int position, View view) {
        openTabTarget(position);
    }


    /**
     * Edit-mode tap handler.
     */
    private void onSelectedClick(int position, View view) {
        notifyTabSelected(position);
    }

    private void notifyTabSelected(int position) {
        // Ids 15 and 16 cannot be selected, matching the checkbox hidden for them in
        // onBindViewHolder. For example, tapping tab 15 in edit mode does nothing.
        if ("15".equals(tabs.get(position).getPreferenceId())
                || "16".equals(tabs.get(position).getPreferenceId())) { //行情跳转 与 资讯跳转
            return;
        }
        listener.onTabSelected(position, tabs.get(position));
    }

    /**
     * All cells share one layout, whatever the viewType.
     */
    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {

        //生成item布局
        TabViewHolder holder = new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.home_tab_selected_tab_item_layout, null));
        return holder;
    }

    /**
     * Only stores the flag; no notify call is made here.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Needs setTabs to have been given a non-null list.
        return tabs.size();
    }


    /**
     * Receives edit-mode taps on selectable tabs, with the position and its bean.
     */
    public interface OnTabSelectedListener {
        public void onTabSelected(int position, HomeTabBean homeTab);
    }


    /**
     * 打开指定的功能，如资源之类的
     *
     * @param position
     */
    private void openTabTarget(int position) {
        // A chain of preferenceId checks where the first match wins, and an id that matches none
        // does nothing. Every branch casts the context to Activity.
        if ("home_tab_more".equals(tabs.get(position).getPreferenceId())){ //更多选项卡
            // Started for a result with request code 10002, so whatever the more-tab screen
            // returns reaches the host's onActivityResult.
            Intent intent = new Intent(context, HomeMoreTabActivity.class);
            ((Activity) context).startActivityForResult(intent, 10002);
        }else if ("17".equals(tabs.get(position).getPreferenceId())){//最新行情
            // Ids 17, 19 and 20 start their screens with no extras.
            Intent intent=new Intent(context,ZuixinhangqingActivity2.class);
            ((Activity)context).startActivity(intent);
        }else if ("19".equals(tabs.get(position).getPreferenceId())){
            Intent intent=new Intent(context,TodayPriceActivity.class);
            ((Activity)context).startActivity(intent);
        }else if("23".equals(tabs.get(position).getPreferenceId())){
            // The tab's itemId and preferenceName are passed as the "itemId" and "title" extras,
            // as in the branches for 18, 21/24, 25–29 and 22 below.
            Intent intent = new Intent(context, MRFXActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if("18".equals(tabs.get(position).getPreferenceId())) {
            Intent intent = new Intent(context, JRKXActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if("20".equals(tabs.get(position).getPreferenceId())){ //价格趋势
            Intent intent = new Intent(context, PriceTrendActivity.class);
            ((Activity)context).startActivity(intent);
        }else if("24".equals(tabs.get(position).getPreferenceId())
                || "21".equals(tabs.get(position).getPreferenceId())) {
            // Ids 24 and 21 share this screen; they differ only in the extras taken from their
            // beans.
            Intent intent = new Intent(context, GJYCActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if("26".equals(tabs.get(position).getPreferenceId())
                ||"25".equals(tabs.get(position).getPreferenceId())
                || "27".equals(tabs.get(position).getPreferenceId())
                || "29".equals(tabs.get(position).getPreferenceId())){
            // Ids 25, 26, 27 and 29 all open ZiXunAllActivity, told apart by itemId and title.
            Intent intent = new Intent(context, ZiXunAllActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if("28".equals(tabs.get(position).getPreferenceId())){
            Intent intent = new Intent(context, CJXWActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if("22".equals(tabs.get(position).getPreferenceId())){
            Intent intent = new Intent(context, JGHZActivity.class);
            intent.putExtra("itemId",tabs.get(position).getItemId());
            intent.putExtra("title",tabs.get(position).getPreferenceName());
            ((Activity)context).startActivity(intent);
        }else if ("15".equals(tabs.get(position).getPreferenceId())) {
            // With a source tag, the host activity finishes with RESULT_OK and a "type" extra of
            // "15", so the activity that started it for a result receives the id. Without a tag,
            // "turnHQ" is posted on the EventBus.
            if (!TextUtils.isEmpty(sourceTag)) {
                Intent intent = new Intent();
                intent.putExtra("type", "15"); //携带数据
                ((Activity)context).setResult(Activity.RESULT_OK,intent);
                ((Activity)context).finish();
            } else {
                EventBus.getInstance().post(new EventMessage("turnHQ"));
            }
        } else if ("16".equals(tabs.get(position).getPreferenceId())) {
            // Same as tab 15, but the result type is "16" and the event is "turnZiXun".
            if (!TextUtils.isEmpty(sourceTag)) {
                Intent intent = new Intent();
                intent.putExtra("type", "16"); //携带数据
                ((Activity)context).setResult(Activity.RESULT_OK,intent);
                ((Activity)context).finish();
            } else {
                EventBus.getInstance().post(new EventMessage("turnZiXun"));
            }
        }else if("31".equals(tabs.get(position).getPreferenceId())){//显示弹框
            // Shows the dialog of whatever DialogListener Router returns, on this context.
            Router.get(DialogListener.class).showDialog(context);
        }
    }

}
