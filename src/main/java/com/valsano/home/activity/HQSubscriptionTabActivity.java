/*
 * Lets the user choose and order their subscribed quote tabs in two four-column grids: one for
 * subscribed tabs, one for the rest. initView loads the tab list from the server, and bindTabs
 * splits it by isHave, builds both adapters and attaches the drag helper to the subscribed grid.
 * Tapping moves a tab between the two lists. Dropping after a drag stores the current order in
 * MMKV under "dingyue". The right-title button sends the comma-joined preference ids to the
 * server. On success it stores them under the same key, posts a "hqdingyue" event and closes the
 * screen.
 */
package com.valsano.home.activity;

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
import util.EventBus;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.HomeTabBean;
import com.valsano.home.model.ZiXunTabBean;

import androidx.annotation.Nullable;

import androidx.recyclerview.widget.ItemTouchHelper;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.TabAddAdapter;
import app.home.adapter.TabSelectorAdapter;

import app.network2.ApiClient;

import api.HomeApi;

import net.BaseObserver;

import event.EventMessage;

public class HQSubscriptionTabActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.rightTitle)
    public TextView rightTitle;

    @BindView(R.id.subTitle)
    public TextView subTitle;
    @BindView(R.id.subSelectedRv)
    public RecyclerView subSelectedRv;

    @BindView(R.id.suUnSelectedRv)
    public RecyclerView suUnSelectedRv;

    private MMKV mmkv;
    private String memberId;
    /**
     * Passed to both adapters as their selectable or edit flag. It is never changed here, so the
     * grids always open editable.
     */
    private boolean isEditable = true;

    /**
     * Subscribed tabs in display order; drag, tap and save all work on this list.
     */
    private List<ZiXunTabBean> selectedTabs = new ArrayList<>();
    private List<ZiXunTabBean> unselectedTabs = new ArrayList<>();

    private TabSelectorAdapter subSelectedAdapter;
    private TabAddAdapter unSelectedAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hq_sub_tab_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Appends to the two lists without clearing them, so it relies on being called once per
     * successful load. A tab whose isHave is "1" counts as subscribed; any other value, including
     * null, puts it in the unsubscribed list.
     */
    private void bindTabs(List<ZiXunTabBean> tabBeanList) {

        for (ZiXunTabBean tabBean : tabBeanList) {
            if ("1".equals(tabBean.getIsHave())) {
                selectedTabs.add(tabBean);
            } else {
                unselectedTabs.add(tabBean);
            }
        }

        subSelectedRv.setLayoutManager(new GridLayoutManager(this, 4));
        subSelectedAdapter = new TabSelectorAdapter(this);
        subSelectedAdapter.setTabs(selectedTabs);
        subSelectedAdapter.setSelectable(isEditable);
        // Only the subscribed grid gets drag support, because onMove swaps entries in
        // selectedTabs.
        itemTouchHelper.attachToRecyclerView(subSelectedRv);
        subSelectedRv.setAdapter(subSelectedAdapter);

        unSelectedAdapter = new TabAddAdapter(this, unselectedTabs);
        unSelectedAdapter.setEditMode(isEditable);
        suUnSelectedRv.setLayoutManager(new GridLayoutManager(this, 4));
        suUnSelectedRv.setAdapter(unSelectedAdapter);

        subSelectedAdapter.setListener(new TabSelectorAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index, ZiXunTabBean zixunTabBean) {

                // Keeps at least one subscription: with one tab left, the tap only shows a toast.
                if (selectedTabs.size() <= 1) {
                    ToastHelper.show(HQSubscriptionTabActivity.this, "请您最少保留一个");
                    return;
                }

                selectedTabs.remove(index);
                unselectedTabs.add(zixunTabBean);

                subSelectedAdapter.setTabs(selectedTabs);
                subSelectedAdapter.notifyDataSetChanged();

                unSelectedAdapter.setTabs(unselectedTabs);
                unSelectedAdapter.notifyDataSetChanged();

            }
        });

        // Adding has no limit; the tapped tab moves to the end of the subscribed list.
        unSelectedAdapter.setListener(new TabAddAdapter.OnTabAddListener() {
            @Override
            public void onTabAdd(int index, ZiXunTabBean zixunTabBean) {

                unselectedTabs.remove(index);
                unSelectedAdapter.setTabs(unselectedTabs);
                unSelectedAdapter.notifyDataSetChanged();

                selectedTabs.add(zixunTabBean);
                subSelectedAdapter.setTabs(selectedTabs);
                subSelectedAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initView() {

        toolbar.setBackgroundResource(R.color.white);

        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        topTitle.setText("今日报价订阅");
        rightTitle.setText("完成");
        rightTitle.setTextSize(16);
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setOnClickListener(this);
        rightTitle.setBackgroundResource(R.drawable.tab_over_bg_shape);

        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        String deviceToken = mmkv.decodeString("deviceToken", "");

        HomeApi homeApi = ApiClient.create(HomeApi.class);
        // An empty stored member id is sent as "0".
        homeApi.getPreferenceByUmengToken(TextUtils.isEmpty(memberId) ? "0" : memberId,
                ApiConfig.HQ_PREFERENCE_TYPE, deviceToken)
                .compose(ProgressTransformers.<ZiXunTabBean>withProgressTextFlag(this, "正在获取信息",
                        false)).subscribe(new BaseObserver<ZiXunTabBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(ZiXunTabBean zixunTabsBean) {
                // Tabs are bound only when the status is 200 and the result parses to a positive
                // number; otherwise the server message is shown.
                if (zixunTabsBean.getStatuscode() == 200 && Integer.parseInt(zixunTabsBean.getResult()) > 0) {
                    bindTabs(zixunTabsBean.getData());
                } else {
                    ToastHelper.show(HQSubscriptionTabActivity.this, zixunTabsBean.getMsg());
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:

                // Joins the ids with commas and then cuts off the trailing comma: ids 3 and 7
                // become "3,7," and then "3,7". With no subscribed tabs the buffer is empty and
                // the screen closes without saving.
                StringBuffer selecedIds = new StringBuffer();
                for (int i = 0; i < selectedTabs.size(); i++) {
                    selecedIds.append(selectedTabs.get(i).getPreferenceId() + ",");
                }
                if (!TextUtils.isEmpty(selecedIds.toString())) {
                    saveSubscription(selecedIds.substring(0, selecedIds.length() - 1));
                } else {
                    finish();
                }
                break;
            case R.id.topBackBtn:
                finish();
                break;
            case R.id.backImageView:
                finish();
                break;
        }
    }

    /**
     * Posts the chosen ids together with the member id and the stored token. The ids are stored
     * locally and the event is sent only when the server reports success, so a failure leaves the
     * screen open with a toast.
     */
    private void saveSubscription(String preferenceIds) {

        String umengToken = mmkv.decodeString("deviceToken", "");

        Map<String, String> params = new HashMap<>();
        params.put("memberID", TextUtils.isEmpty(memberId) ? "0" : memberId);
        params.put("preferenceIds", preferenceIds);
        params.put("umengToken", umengToken);

        HomeApi homeApi = ApiClient.create(HomeApi.class);
        homeApi.setPreferenceTabSecond(params).
                compose(ProgressTransformers.<HomeTabBean>withProgressTextFlag(this, "正在获取信息",
                        false)).subscribe(new BaseObserver<HomeTabBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.show(HQSubscriptionTabActivity.this, e.getMessage());
            }

            @Override
            public void onSuccess(HomeTabBean tagBean) {

                ToastHelper.show(HQSubscriptionTabActivity.this, tagBean.getMsg());
                if (tagBean.getStatuscode() == 200 && Integer.parseInt(tagBean.getResult()) > 0) {
                    mmkv.encode("dingyue", preferenceIds);
                    EventBus.getInstance().post(new EventMessage("hqdingyue"));
                    finish();
                }
            }
        });
    }


    /**
     * Created as a field initializer, so it already exists when bindTabs attaches it.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int drageFlags = 0;
            // GridLayoutManager extends LinearLayoutManager, so the grid test must come first to
            // allow all four drag directions. The swipe flags are 0, so onSwiped is never
            // triggered.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                drageFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                drageFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(drageFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts with a long press on any item; no separate drag handle is needed.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

            // Walks the item one slot at a time so the tabs between the two positions shift by
            // one. For a move from 0 to 2, [A,B,C] becomes [B,A,C] and then [B,C,A].
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectedTabs, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedTabs, i, i - 1);
                }
            }
            subSelectedAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The gray background is set when a drag starts and cleared in clearView when the item
            // is released.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//拖拽的时候背景为灰色
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //当滑动或者拖拽被删除自己时恢复
            super.clearView(recyclerView, viewHolder);
            // Color 0 is fully transparent, which removes the drag highlight.
            viewHolder.itemView.setBackgroundColor(0);
            subSelectedAdapter.notifyDataSetChanged();

            // Saves the new order with "-" after each id, trailing one included, under the same
            // "dingyue" key that saveSubscription writes with commas.
            StringBuffer selecedIds = new StringBuffer();
            for (int i = 0; i < selectedTabs.size(); i++) {
                selecedIds.append(selectedTabs.get(i).getPreferenceId() + "-");
            }
            mmkv.putString("dingyue", selecedIds.toString());
        }

    });

}
