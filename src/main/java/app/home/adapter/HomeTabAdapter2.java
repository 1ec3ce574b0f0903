/*
 * Shows the home screen's tab list in a RecyclerView as a mix of section title rows and icon tabs,
 * with each item's show type deciding which kind it gets. The list, the edit flag and the listener
 * are set from outside and read again at every bind. The setters do not refresh the view, so
 * callers follow them with a notify call. In edit mode a tab tap goes to OnTabClickListener with
 * its position. Otherwise the tab's preferenceId picks an activity to start, and some of those
 * launches carry the tab's itemId and name as extras.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import androidx.annotation.NonNull;

import java.util.List;

import app.imageload.ImageLoader;

public class HomeTabAdapter2 extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; a showType of
     * "0" maps to TYPE_TITLE.
     */
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_TAB = 1;
    private OnTabClickListener listener;
    private Context context;
    /**
     * Held by reference, so the caller's list and this adapter share the same items, and changes
     * made through either one are seen by the other.
     */
    public List<HomeTabBean> tabs;
    /**
     * Read only during binding, so a change shows only on rows bound after it.
     */
    private boolean editMode = false;

    /**
     * The context must be an Activity, because every launch in the normal-mode click handler casts
     * it to one.
     */
    public HomeTabAdapter2(Context context, List<HomeTabBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list without notifying; the caller must call a notify method afterwards, or the
     * RecyclerView keeps using the old count.
     */
    public  void setTabs(List<HomeTabBean> tabs){
        this.tabs = tabs;
    }


    /**
     * Decides which of the two click handlers the next bind attaches; call notifyDataSetChanged
     * after it so that visible rows are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls getItemViewType or the bind
        // methods on it.
        return tabs == null || tabs.size() == 0 ? 0 : tabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "0" makes a title row; any other value, null included, makes a tab
        // row.
        if ("0".equals(tabs.get(position).getShowType())) {
            return TYPE_TITLE;
        } else {
            return TYPE_TAB;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the view type, picks the branch; onCreateViewHolder pairs each
        // type with its own holder class.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(tabs.get(position).getPreferenceName());

        } else if ((holder instanceof TabViewHolder)) {
            //绑定首页的tab
            final HomeTabBean tab = tabs.get(position);
            TabViewHolder tabHolder = (TabViewHolder) holder;

            tabHolder.nameText.setText(tab.getPreferenceName());
            // The same default icon is shown while the image loads and when loading fails, so a
            // tab with a bad URL still shows an icon.
            ImageLoader.with(context).load(tabs.get(position).getPreferenceImgUrl()).placeholder(R.drawable.home_tab_default_icon).error(R.drawable.home_tab_default_icon).into(tabHolder.iconImage);
            //当前是编辑状态
            if (editMode) {
                // The state badge is visible only in edit mode and is hidden again in the other
                // branch, because holders are recycled between modes.
                tabHolder.stateImage.setVisibility(View.VISIBLE);
                // A listener must be set before the user taps in edit mode, since this handler
                // calls it directly.
                tabHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTabClick(position, tab);
                    }
                });
            } else {//显示
                tabHolder.stateImage.setVisibility(View.GONE);
                // The position captured at bind time is used to read the list again when the tap
                // happens, so the tap acts on whatever item sits at that index then.
                tabHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //在这里判断跳转到哪里
                        if("home_tab_more".equals(tabs.get(position).getPreferenceId())){//全部tab
                            // The "home_tab_more" entry is a fixed id rather than a numeric one,
                            // and it opens the full tab list with no extras.
                            Intent intent = new Intent(context, HomeMoreTabActivity.class);
                            ((Activity)context).startActivity(intent);
                        }else if("17".equals(tabs.get(position).getPreferenceId())){//最新行情
                            Intent intent = new Intent(context, ZuixinhangqingActivity2.class);
                            ((Activity)context).startActivity(intent);
                        }else if("19".equals(tabs.get(position).getPreferenceId())){//今日价格
                            Intent intent = new Intent(context, TodayPriceActivity.class);
                            ((Activity)context).startActivity(intent);
                        }else if("23".equals(tabs.get(position).getPreferenceId())){
                            Intent intent = new Intent(context, MRFXActivity.class);
                            // Activities that take extras receive the same two keys: "itemId" from
                            // the tab, and "title" taken from the tab's preferenceName.
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("18".equals(tabs.get(position).getPreferenceId())){
                            Intent intent = new Intent(context, JRKXActivity.class);
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("24".equals(tabs.get(position).getPreferenceId())||"21".equals(tabs.get(position).getPreferenceId())){
                            // Ids "24" and "21" both open the same activity with the same extras.
                            Intent intent = new Intent(context, GJYCActivity.class);
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("20".equals(tabs.get(position).getPreferenceId())){
                            // This launch sends no extras, unlike the other numbered ids below.
                            Intent intent = new Intent(context, PriceTrendActivity.class);
                            ((Activity)context).startActivity(intent);
                        }else if("26".equals(tabs.get(position).getPreferenceId())
                        ||"25".equals(tabs.get(position).getPreferenceId())
                        ||"27".equals(tabs.get(position).getPreferenceId())
                        ||"29".equals(tabs.get(position).getPreferenceId())){
                            // Four ids, "25", "26", "27" and "29", all go to one activity, which
                            // tells them apart by the itemId and title extras.
                            Intent intent = new Intent(context, ZiXunAllActivity.class);
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("28".equals(tabs.get(position).getPreferenceId())){//财经新闻
                            Intent intent = new Intent(context, CJXWActivity.class);
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("22".equals(tabs.get(position).getPreferenceId())){
                            Intent intent = new Intent(context, JGHZActivity.class);
                            intent.putExtra("itemId",tabs.get(position).getItemId());
                            intent.putExtra("title",tabs.get(position).getPreferenceName());
                            ((Activity)context).startActivity(intent);
                        }else if("31".equals(tabs.get(position).getPreferenceId())){

                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns these two codes.
        if (viewType == TYPE_TAB) {
            return new TabViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.home_add_item_zixun_tab_layout, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.home_untab_title_layout, parent, false));
        }
        return null;
    }


    //每个item的点击事件接口
    public interface OnTabClickListener {
        /**
         * index is the adapter position at bind time, and tab is the bean that sat there then.
         */
        void onTabClick(int index, HomeTabBean tab);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;
        public RelativeLayout itemLayout;
        public ImageView stateImage;

        public TabViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tabName);
            iconImage = (ImageView) itemView.findViewById(R.id.tabIcon);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLayout);
            // Holds the edit-mode badge, whose visibility is set on every bind.
            stateImage = (ImageView) itemView.findViewById(R.id.stateImg);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_module_name);
        }
    }
}
