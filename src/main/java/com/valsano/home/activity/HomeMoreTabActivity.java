/*
 * Shows the user's chosen home tabs in one four-column grid and the remaining tabs in a second
 * grid grouped behind default entries, and lets the user move tabs between the grids and reorder
 * them by dragging. onCreate binds the views, initView reads the member id from MMKV, and loadTabs
 * fetches the list from the server. populateTabs then splits that list, builds both adapters and
 * wires their click listeners. selectedTabs and unselectedTabs are shared lists that the listeners
 * and the drag callback change in place. Tapping the right title toggles editMode, and leaving
 * edit mode sends the selected order to the server through saveTabOrder.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.HomeTabBean;
import com.valsano.home.util.TabManager;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.HomeTabAdapter;
import app.home.adapter.HomeTabAdapter2;

import api.HomeApi;

import app.network2.ApiClient;

import net.BaseObserver;

public class HomeMoreTabActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.unSelectedRecycleView)
    public RecyclerView unSelectedRecycleView;
    private HomeTabAdapter2 unselectedAdapter;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.rightTitle)
    public TextView rightTitle;
    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    private String userFrom;
    @BindView(R2.id.selectedRe)
    public RecyclerView selectedRecycleView;
    private HomeTabAdapter selectedAdapter;
    /**
     * Tabs currently on the home page, in display order; the save step, the drag callback and the
     * selected adapter all read this same list.
     */
    private List<HomeTabBean> selectedTabs = new ArrayList<>();
    /**
     * Unselected tabs interleaved with default entries; rebuilt in place whenever a tab is removed
     * from the selected list.
     */
    private List<HomeTabBean> unselectedTabs = new ArrayList<>();
    private MMKV mmkv;
    private String memberId;
    /**
     * Starts false; toggled only by the right title and pushed to both adapters by
     * refreshAdapters.
     */
    private boolean editMode = false;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Entering edit mode attaches the drag helper to the selected grid and leaving it detaches
        // it, so reordering is only possible while editing.
        if (i == R.id.rightTitle) {
            editMode = !editMode;
            if (editMode) {
                rightTitle.setText("完成");
                topTitle.setText("编辑标签");
                refreshAdapters();
                itemTouchHelper.attachToRecyclerView(selectedRecycleView);
            } else {
                rightTitle.setText("编辑");
                topTitle.setText("我的标签");
                itemTouchHelper.attachToRecyclerView(null);
                // Joins preference ids with commas and strips the last one, e.g. ids 3 and 7 give
                // "3,7," then "3,7"; an empty selection leaves the buffer empty and skips the
                // save.
                StringBuffer sb = new StringBuffer();
                for (int e = 0; e < selectedTabs.size(); e++) {
                    sb.append(selectedTabs.get(e).getPreferenceId() + ",");
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    saveTabOrder(sb.substring(0, sb.length() - 1));
                }
                refreshAdapters();
            }
        } else if (i == R.id.topBackBtn) {
            finish();
        } else if (i == R.id.backImageView) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tab_manager_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("我的标签");
        rightTitle.setText("编辑");
        rightTitle.setTextSize(16);
        // May be null; populateTabs then falls back to the source tag "manager".
        userFrom = getIntent().getStringExtra("userFrom");
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setOnClickListener(this);
        rightTitle.setBackgroundResource(R.drawable.tab_over_bg_shape);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        mmkv = MMKV.defaultMMKV();
        // Defaults to "0" when no member id is stored; the requests also map an empty id to "0".
        memberId = mmkv.decodeString("memberID","0");
        loadTabs();
    }

    private void loadTabs() {
        String token = mmkv.decodeString("deviceToken", "");
        // Requests this member's preference list with the stored device token, while the progress
        // transformer shows a loading text.
        ApiClient.create(HomeApi.class).getPreferenceWithPhoneType(TextUtils.isEmpty(memberId) ? "0" : memberId, "3", token, "4")
                .compose(ProgressTransformers.<HomeTabBean>withProgressTextFlag(this,"正在获取信息", false))
                .subscribe(new BaseObserver<HomeTabBean>() {
                    @Override
                    public void onSuccess(HomeTabBean homeTabBean) {
                        // Tabs are built only when the status code is 200 and the result parses to
                        // a positive number; otherwise the server message is shown and both grids
                        // stay empty.
                        if (homeTabBean.getStatuscode() == 200 && Integer.parseInt(homeTabBean.getResult()) > 0) {
                            populateTabs(homeTabBean);
                        } else {
                            ToastHelper.show(HomeMoreTabActivity.this, homeTabBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Entries whose isHave is "1" go to the selected list in server order, and the rest are
     * grouped behind the default entries from TabManager. An unselected tab whose tag type matches
     * no default entry is left out.
     */
    private void populateTabs(HomeTabBean homeTabBean) {
        final List<HomeTabBean> datas = homeTabBean.getData();
        List<HomeTabBean> unselectedTemp;
        selectedTabs.clear();
        unselectedTemp = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if ("1".equals(datas.get(i).getIsHave())) {
                selectedTabs.add(datas.get(i));
            } else {
                unselectedTemp.add(datas.get(i));
            }
        }
        // 待选的排序
        List<HomeTabBean> tabBeanList = TabManager.getDefaultTabs();
        // Each default entry is followed by every unselected tab of the same tag type, e.g.
        // defaults A and B with tabs b1 and a1 give A, a1, B, b1.
        for (HomeTabBean bean : tabBeanList) {
            unselectedTabs.add(bean);
            for (HomeTabBean type : unselectedTemp) {
                //如果类型相同,将同类型的标签紧跟在后面
                if (bean.getTagTypeId().equals(type.getTagTypeId())) {
                    unselectedTabs.add(type);
                }
            }
        }

        selectedRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        selectedAdapter = new HomeTabAdapter(this);
        if (TextUtils.isEmpty(userFrom)) {
            selectedAdapter.setSourceTag("manager");
        } else {
            selectedAdapter.setSourceTag(userFrom);
        }

        selectedAdapter.setTabs(selectedTabs);
        selectedAdapter.setEditMode(editMode);
        selectedRecycleView.setAdapter(selectedAdapter);

        unselectedAdapter = new HomeTabAdapter2(this, unselectedTabs);
        unselectedAdapter.setEditMode(editMode);
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        // View type 0 fills all four columns of a row and type 1 takes a single cell.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = unselectedAdapter.getItemViewType(position);
                switch (type) {
                    //该条目占4列
                    case 0:
                        return 4;
                    //该条目占1列
                    case 1:
                        return 1;
                    default:
                        return 5;
                }
            }
        });
        unSelectedRecycleView.setLayoutManager(manager);
        unSelectedRecycleView.setAdapter(unselectedAdapter);

        selectedAdapter.setOnTabSelectedListener(new HomeTabAdapter.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, HomeTabBean homeTabBean) {
                // At least one selected tab must remain, so removal is refused when one or none is
                // left.
                if (selectedTabs.size() <= 1) {
                    ToastHelper.show(HomeMoreTabActivity.this, "请您最少保留一个");
                    return;
                }
                selectedTabs.remove(position);
                // The removed tab is appended, then the list is rebuilt from fresh default entries
                // so the tab lands in its tag-type group; entries with a non-empty show type are
                // not carried over.
                unselectedTabs.add(homeTabBean);
                selectedAdapter.setTabs(selectedTabs);
                selectedAdapter.notifyDataSetChanged();
                List<HomeTabBean> tabBeanList = TabManager.getDefaultTabs();
                List<HomeTabBean> newTabs = new ArrayList<>();
                for (HomeTabBean bean : tabBeanList) {
                    newTabs.add(bean);
                    for (HomeTabBean type : unselectedTabs) {
                        //如果类型相同,将同类型的标签紧跟在后面
                        if (bean.getTagTypeId().equals(type.getTagTypeId()) && TextUtils.isEmpty(type.getShowType())) {
                            newTabs.add(type);
                        }
                    }
                }
                // clear and addAll keep the same list object that the listeners and refreshes in
                // this activity reference.
                unselectedTabs.clear();
                unselectedTabs.addAll(newTabs);
                unselectedAdapter.setTabs(unselectedTabs);
                unselectedAdapter.notifyDataSetChanged();
            }
        });

        unselectedAdapter.setListener(new HomeTabAdapter2.OnTabClickListener() {
            @Override
            public void onTabClick(int position, HomeTabBean homeTabBean) {
                // The selected list is capped at seven, and adding stops once it holds seven.
                if (selectedTabs.size() == 7) {
                    ToastHelper.show(HomeMoreTabActivity.this, "首页最多配置7个");
                    return;
                }
                // The tab is removed by its adapter position and appended to the end of the
                // selected list.
                unselectedTabs.remove(position);
                unselectedAdapter.setTabs(unselectedTabs);
                unselectedAdapter.notifyDataSetChanged();
                selectedTabs.add(homeTabBean);
                selectedAdapter.setTabs(selectedTabs);
                selectedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drag handling for the selected grid; onClick attaches and detaches it, and its callbacks
     * read selectedTabs and selectedAdapter at call time, after populateTabs has set them.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // A drop target at position 0 or holding preference id "15" or "16" is refused so
            // those tabs keep their slots, yet the callback still returns true.
            if (toPosition > 0 && !"15".equals(selectedTabs.get(toPosition).getPreferenceId())
                    &&!"16".equals(selectedTabs.get(toPosition).getPreferenceId())) {
                // Adjacent swaps shift the item one step at a time, e.g. moving from 1 to 3 swaps
                // (1,2) then (2,3), so the dragged tab ends at 3 and the tabs between move up one.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(selectedTabs, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(selectedTabs, i, i - 1);
                    }
                }
                selectedAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            return true;
        }


        @Override //长按选中Item的时候开始调用
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The held item is tinted while dragging, and clearView resets its background when the
            // drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(0);
            // After each drag the order is stored locally under "homeTab" joined with hyphens,
            // e.g. "3-7"; the server copy is sent only when edit mode is left.
            selectedAdapter.notifyDataSetChanged();
            StringBuffer sb = new StringBuffer();
            for (int e = 0; e < selectedTabs.size(); e++) {
                sb.append(selectedTabs.get(e).getPreferenceId() + "-");
            }
            mmkv.putString("homeTab", sb.substring(0, sb.length() - 1));
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;//是否可拖拽
        }


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags;
            int adapterPosition = viewHolder.getAdapterPosition();
            // Slot 0 and tabs with preference id "15" or "16" cannot be picked up, and the bounds
            // check keeps positions outside the selected list, such as NO_POSITION, from being
            // read.
            if (adapterPosition > 0
                    && adapterPosition < selectedTabs.size()
                    && !"15".equals(selectedTabs.get(adapterPosition).getPreferenceId())
                    && !"16".equals(selectedTabs.get(adapterPosition).getPreferenceId())) {
                //根据布局设置拖动的方向，此处设置上下左右方向
                if (recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
                    dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
                } else {
                    dragFlags = 0;
                }
            } else {
                dragFlags = 0;
            }

            // Swipe flags are zero, so the helper never swipes and onSwiped is not reached.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    });

    private void refreshAdapters() {
        // Adapters exist only after a successful load, so toggling edit mode before that only
        // changes the titles.
        if (unselectedAdapter == null) {
            return;
        }
        unselectedAdapter.setEditMode(editMode);
        unselectedAdapter.notifyDataSetChanged();

        selectedAdapter.setEditMode(editMode);
        selectedAdapter.notifyDataSetChanged();
    }

    private void saveTabOrder(final String tabStr) {
        String token = mmkv.decodeString("deviceToken", "");
        // Sends the comma-joined preference ids together with the member id and device token.
        Map<String, String> traficMap = new HashMap<>();
        traficMap.put("memberID", TextUtils.isEmpty(memberId) ? "0" : memberId);
        traficMap.put("preferenceIds", tabStr);
        traficMap.put("umengToken", token);
        ApiClient.create(HomeApi.class).setPreferenceTab(traficMap)
                .compose(ProgressTransformers.<HomeTabBean>withProgressTextFlag(this,"正在获取信息", false))
                .subscribe(new BaseObserver<HomeTabBean>() {
                    @Override
                    public void onSuccess(HomeTabBean homeTabBean) {
                        // The server message is shown either way, and the local "homeTab" copy is
                        // replaced with the comma-joined order only on success.
                        ToastHelper.show(HomeMoreTabActivity.this, homeTabBean.getMsg());
                        if (homeTabBean.getStatuscode() == 200 && Integer.parseInt(homeTabBean.getResult()) > 0) {
                            mmkv.encode("homeTab", tabStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
