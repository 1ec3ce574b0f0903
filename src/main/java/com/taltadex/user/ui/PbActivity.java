/*
 * Shows a four-column grid of PbBean entries for the member id stored in MMKV and sends recover
 * requests to the server. The list is fetched through getPbList when the screen is created, and
 * the right title sends a recover request covering all entries. PbItemListener, PbListObserver and
 * RecoverObserver each receive this activity and reach its fields and private methods through the
 * static access methods. initView assigns the adapter and progress dialog before the list request
 * is subscribed, so both are set before any observer built here can run.
 */
package com.taltadex.user.ui;

import callbacks.PbItemListener;
import callbacks.PbListObserver;
import callbacks.RecoverObserver;

import dialogs.DialogUtils;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.AppResources;
import com.taltadex.user.model.PbBean;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;

import annotations.NonNull2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.RetrofitClient;

import transformers.LoadingTransformer;

import adapters.PbAdapter;

import api.ApiService;

public class PbActivity extends BaseActivity implements View.OnClickListener {
    @BindView(3045)
    public Toolbar toolbar;
    @BindView(2860)
    public RecyclerView pbSelectedRv;
    @BindView(3051)
    public TextView topTitle;
    @BindView(2909)
    public TextView rightTitle;
    @BindView(3048)
    public FrameLayout topBackBtn;
    @BindView(2542)
    public ImageView backImageView;
    /**
     * Starts as "0" and is overwritten in initView from the stored "memberID" value, which also
     * falls back to "0" when nothing is stored.
     */
    public String memberId = "0";
    /**
     * Starts empty and is never filled by this class, because updateList writes to the adapter and
     * not to this list, so it holds only what outside code adds through accessPbBeans.
     */
    public List<PbBean> pbBeans = new ArrayList<>();
    public PbAdapter adapter;
    public ProgressDialog progressDialog;

    // Accessors used by the callback classes
    public static String accessMemberId(PbActivity activity) {
        return activity.memberId;
    }

    public static ProgressDialog accessProgressDialog(PbActivity activity) {
        return activity.progressDialog;
    }

    public static List<PbBean> accessPbBeans(PbActivity activity) {
        return activity.pbBeans;
    }

    public static PbAdapter accessAdapter(PbActivity activity) {
        return activity.adapter;
    }

    /**
     * Lets a helper class send a recover request of its own, since requestRecover is private.
     */
    public static void accessRequestRecover(PbActivity activity, String memberId, String itemId, String recoverType, int brandIndex) {
        activity.requestRecover(memberId, itemId, recoverType, brandIndex);
    }

    /**
     * Lets a helper class push a fetched list into the grid, since updateList is private.
     */
    public static void accessUpdateList(PbActivity activity, List<PbBean> list) {
        activity.updateList(list);
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.pb_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("屏蔽栏目设置");
        rightTitle.setText("全部恢复");
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        backImageView.setImageResource(AppResources.drawable.top_back_pic);
        // Shows four items per row.
        pbSelectedRv.setLayoutManager(new GridLayoutManager(this, 4));
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        adapter = new PbAdapter(this);
        pbSelectedRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new PbItemListener(this));
        // Created with an empty message and never shown here; it is handed out through
        // accessProgressDialog.
        progressDialog = DialogUtils.createProgressDialog(this, "");
        // The list request uses memberId, so it has to run after the MMKV read above.
        RetrofitClient.create(ApiService.class).getPbList(memberId)
                .compose(LoadingTransformer.create(PbActivity.this, "正在获取信息", false))
                .subscribe(new PbListObserver(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ViewIds.topBackBtn) {
            finish();
        } else if (id == AppResources.ViewIds.backImageView) {
            finish();
        } else if (id == AppResources.ViewIds.rightTitle) {
            // Item id "0", recover type "2" and brand index -1 are passed as they stand to the
            // request and to RecoverObserver.
            requestRecover(memberId, "0", "2", -1);
        }
    }

    /**
     * Hands the list to the adapter and then asks it to refresh, leaving the pbBeans field
     * unchanged.
     */
    private void updateList(List<PbBean> pbRespsResponses) {
        adapter.setData(pbRespsResponses);
        adapter.refresh();
    }

    /**
     * Sends memberID, recoverType and itemId as a string map. recoverType and brandIndex are also
     * given to RecoverObserver, which handles the reply, and brandIndex never goes into the map
     * sent to the server.
     */
    private void requestRecover(String memberId, String itemId, String recoverType, int brandIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberID", memberId);
        map.put("recoverType", recoverType);
        map.put("itemId", itemId);
        RetrofitClient.create(ApiService.class).recover(map)
                .compose(LoadingTransformer.create(PbActivity.this, "正在获取信息", false))
                .subscribe(new RecoverObserver(this, recoverType, brandIndex));
    }
}
