/*
 * Lets the user choose and order the news channels they follow. On open it fetches every channel
 * with a flag telling whether it is chosen, splits them into a chosen grid and an available grid,
 * and moves a channel between the two grids when it is tapped. Chosen channels can be reordered by
 * long-press drag, except the first one and the one whose id is "9". Tapping the confirm label
 * sends the chosen ids, in order, to the server; on success it stores them locally, posts a
 * refresh event and closes. Both lists are fields that the adapters, the tap listeners and the
 * drag callback all read and change in place.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.DialogUtil;
import util.EventBus;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.HomeTabBean;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.Nullable;

import androidx.recyclerview.widget.ItemTouchHelper;

import event.EventMessage;

import api.HomeApi;

import app.home.adapter.TabAddAdapter;
import app.home.adapter.TabSelectorAdapter;

import app.network2.ApiClient;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiXunTabActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.ziXunSelectedRv)
    public RecyclerView ziXunSelectedRv;
    @BindView(R2.id.ziXunUnSelectedRv)
    public RecyclerView ziXunUnSelectedRv;

    /**
     * Passed to both adapters as their edit/selectable flag; nothing in this class sets it to
     * false.
     */
    private boolean editMode = true;
    /**
     * Chosen channels in display order; this order is exactly what gets saved, so drags and taps
     * must keep it in step with the adapter.
     */
    private List<ZiXunTabBean> selectedList = new ArrayList<>();
    private List<ZiXunTabBean> unselectedList = new ArrayList<>();
    private TabSelectorAdapter selectedAdapter;
    private TabAddAdapter unselectedAdapter;
    private MMKV mmkv;
    private ProgressDialog loadingDialog;
    private String memberId;

    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.rightTitle)
    public TextView rightTitle;
    @BindView(R2.id.subTitle1)
    public TextView subTitle1;
    @BindView(R2.id.subTitle)
    public TextView subTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixun_tab_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar.setBackgroundResource(R.color.white);
        topTitle.setText("资讯频道设置");
        rightTitle.setText("完成");
        rightTitle.setTextSize(16);
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setOnClickListener(this);
        rightTitle.setBackgroundResource(R.drawable.tab_over_bg_shape);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        mmkv = MMKV.defaultMMKV();
        // Falls back to "0" when no member id is stored; the request below also sends "0" if the
        // stored value is empty.
        memberId = mmkv.decodeString("memberID", "0");
        String deviceToken = mmkv.decodeString("deviceToken", "");
        // Shown before the request and dismissed in both onSuccess and onError, so it never
        // outlives the call.
        loadingDialog = DialogUtil.showLoadingDialog(this, "加载中...");
        ApiClient.create(HomeApi.class).getZiXunPreferenceUmeng(!TextUtils.isEmpty(memberId) ? memberId : "0", ApiConfig.ZI_XUN_TYPE, deviceToken)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<ZiXunTabBean>() {
                    @Override
                    public void onSuccess(ZiXunTabBean bean) {
                        DialogUtil.dismissDialog(loadingDialog);
                        // Only a 200 status with a positive result fills the grids; any other
                        // reply shows the server message and leaves both grids empty.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            setupChannelLists(bean.getData());
                        } else {
                            ToastHelper.showToast(ZiXunTabActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog(loadingDialog);
                    }
                });
    }


    /**
     * Appends to the existing lists rather than replacing them, so it relies on running once per
     * screen. An isHave of "1" means chosen; any other value, null included, puts the channel in
     * the available list.
     */
    private void setupChannelLists(List<ZiXunTabBean> data) {
        //初始化数据
        for (ZiXunTabBean item : data) {
            if ("1".equals(item.getIsHave())) {//已选
                selectedList.add(item);
            } else {
                unselectedList.add(item);
            }
        }
        //已选
        ziXunSelectedRv.setLayoutManager(new GridLayoutManager(this, 4));
        selectedAdapter = new TabSelectorAdapter(this);
        selectedAdapter.setTabs(selectedList);
        selectedAdapter.setSelectable(editMode);
        // The drag helper is attached only to the chosen grid, so the available grid cannot be
        // reordered.
        itemTouchHelper.attachToRecyclerView(ziXunSelectedRv); //绑定拖拽事件
        ziXunSelectedRv.setAdapter(selectedAdapter);
        //未选
        unselectedAdapter = new TabAddAdapter(this, unselectedList);
        unselectedAdapter.setEditMode(editMode);
        ziXunUnSelectedRv.setLayoutManager(new GridLayoutManager(this, 4));
        ziXunUnSelectedRv.setAdapter(unselectedAdapter);
        //点击事件
        selectedAdapter.setListener(new TabSelectorAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, ZiXunTabBean channel) {
                // Keeps at least one chosen channel once there is one, so tapping the last one
                // only shows a hint.
                if (selectedList.size() <= 1) {
                    ToastHelper.showToast(ZiXunTabActivity.this, "请您最少保留一个");
                    return;
                }
                // The channel is appended to the end of the available list, not put back where it
                // first stood.
                selectedList.remove(position);
                unselectedList.add(channel);
                selectedAdapter.setTabs(selectedList);//更新数据集
                selectedAdapter.notifyDataSetChanged();//更新显示
                unselectedAdapter.setTabs(unselectedList);//更新数据集
                unselectedAdapter.notifyDataSetChanged();//更新显示
            }
        });
        unselectedAdapter.setListener(new TabAddAdapter.OnTabAddListener() {
            @Override
            public void onTabAdd(int position, ZiXunTabBean channel) {
                unselectedList.remove(position);
                unselectedAdapter.setTabs(unselectedList);//更新数据集
                unselectedAdapter.notifyDataSetChanged();//更新显示
                // An added channel always lands at the end of the chosen list, after any dragged
                // order.
                selectedList.add(channel);
                selectedAdapter.setTabs(selectedList);//更新数据集
                selectedAdapter.notifyDataSetChanged();//更新显示
            }
        });
    }

    private void refreshAdapters() {
        unselectedAdapter.setEditMode(editMode);
        unselectedAdapter.setTabs(unselectedList);
        unselectedAdapter.notifyDataSetChanged();
        selectedAdapter.setSelectable(editMode);
        selectedAdapter.setTabs(selectedList);
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.rightTitle) {
            // Joins the chosen ids in display order with a trailing comma, then drops the last
            // character; for ids "3" and "5" the buffer is "3,5," and "3,5" is sent.
            StringBuffer strPreference = new StringBuffer();
            for (int i = 0; i < selectedList.size(); i++) {
                strPreference.append(selectedList.get(i).getPreferenceId() + ",");
            }
            // The buffer is empty only when no channel is chosen; then the screen just closes
            // without saving.
            if (!TextUtils.isEmpty(strPreference.toString())) {
                saveChannels(strPreference.substring(0, strPreference.length() - 1));
            } else {
                finish();
            }
        } else if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.backImageView) {
            finish();
        }
    }

    /**
     * Sends member id ("0" if empty), the comma-joined ids and the device token. Only a 200 status
     * with a positive result stores the ids under "zixun_tab", posts "ziXunRefreshTab" and closes;
     * otherwise the screen stays open with the server message shown.
     */
    private void saveChannels(final String strPreference) {
        String deviceToken = mmkv.decodeString("deviceToken", "");
        Map<String, String> params = new HashMap<>();
        params.put("memberID", TextUtils.isEmpty(memberId) ? "0" : memberId);
        params.put("preferenceIds", strPreference);
        params.put("umengToken", deviceToken);
        ApiClient.create(HomeApi.class).setPreference(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<HomeTabBean>() {
                    @Override
                    public void onSuccess(HomeTabBean bean) {
                        ToastHelper.showToast(ZiXunTabActivity.this, bean.getMsg());
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            mmkv.encode("zixun_tab", strPreference);
                            EventBus.getDefault().post(new EventMessage("ziXunRefreshTab"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.showToast(ZiXunTabActivity.this, e.getMessage());
                    }
                });
    }



    /**
     * Drag rules for the chosen grid; created with the activity and attached in setupChannelLists.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            final int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            final int toPosition = target.getAdapterPosition();
            // The list is left unchanged here, so nothing can be dropped onto the first slot or
            // onto the "9" channel.
            if (toPosition == 0 || "9".equals(selectedList.get(toPosition).getPreferenceId())) {//第一个和id为9的频道不能作为目标位置
                return true;
            }
            // Swaps neighbours step by step so every item in between shifts by one; moving from 1
            // to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
            if (fromPosition < toPosition) {//分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectedList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedList, i, i - 1);
                }
            }
            // A single move notice matches the net effect of the swaps, so the grid animates one
            // item sliding.
            selectedAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Position 0, the "9" channel and any position outside the list (such as NO_POSITION,
            // -1) get no drag flags, so they cannot be picked up.
            int position = viewHolder.getAdapterPosition();
            int dragFlags = 0;
            if (position > 0 && position < selectedList.size() && !"9".equals(selectedList.get(position).getPreferenceId())) {//第一个和id为9的频道不能被拖动
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8) in ItemTouchHelper, letting grid cells
                    // move in every direction; 3 below is UP|DOWN for a vertical list.
                    int dragFlag = 15; // 上下左右
                    dragFlags = dragFlag;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int dragFlag = 3; // 上下
                    dragFlags = dragFlag;
                }
            }
            // Swipe flags are 0, so swiping is off and onSwiped is never triggered.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The cast holds because the helper is attached only to the chosen grid. A non-zero
            // actionState means a drag has started; at idle the holder is not dereferenced.
            TabSelectorAdapter.TabSelectorViewHolder holder = (TabSelectorAdapter.TabSelectorViewHolder) viewHolder;
            if (actionState != 0) {
                holder.nameText.setBackgroundColor(getResources().getColor(R.color.zixun_tab_bg));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            TabSelectorAdapter.TabSelectorViewHolder holder = (TabSelectorAdapter.TabSelectorViewHolder) viewHolder;
            // Runs when a drag ends: restores the cell background, rebinds the grid so every cell
            // matches the reordered list, and stores the order locally.
            holder.nameText.setBackgroundColor(getResources().getColor(R.color.zixun_tab_bg));
            selectedAdapter.notifyDataSetChanged();
            // Here each id is followed by "-", the last one included ("3-5-"), and stored under
            // "zixunTab"; this is separate from the comma-joined value that the confirm button
            // saves.
            StringBuffer strPreference = new StringBuffer();
            for (int i = 0; i < selectedList.size(); i++) {
                strPreference.append(selectedList.get(i).getPreferenceId() + "-");
            }
            mmkv.putString("zixunTab", strPreference.toString());
        }
    });
}
