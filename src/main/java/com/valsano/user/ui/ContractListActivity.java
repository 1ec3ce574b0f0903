/*
 * Shows the contracts of the company whose ID is stored in MMKV, twenty per page, with
 * pull-to-refresh and load-more. onResume and a refresh reset pageIndex to 1 and call
 * loadContracts; load-more calls it with the current pageIndex. A successful response goes to
 * updateContracts, which clears the list on page 1, appends the new items and advances pageIndex.
 * A failed or empty response shows the default layout only when nothing is listed yet. Tapping a
 * contract opens DetailContractActivity with its ID and state.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ContractAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.GsmContractsListBean;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import api.service.ApiService;
import app.network2.ApiClient;
import net.BaseObserver;

/**
 * 合同列表
 */
public class ContractListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound fields are public because ContractListActivity_ViewBinding assigns them directly.
     */
    @BindView(R2.id.lv_contract)  //合同列表
    public ListView lv_contract;
    @BindView(R2.id.topTitle)     //标题 合同列表
    public TextView topTitle;
    @BindView(R2.id.rightTitle)//右侧标题
    public TextView rightTitle;
    @BindView(R2.id.backImageView)  //返回
    public ImageView backImageView;
    @BindView(R2.id.toolbar) //标题容器
    public Toolbar toolbar;
    @BindView(R2.id.contract_lv_layout)
    public SmartRefreshLayout contract_lv_layout;//刷新控件
    @BindView(R2.id.topBackBtn) //合同列表 返回
    public FrameLayout topBackBtn;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;//默认页面


    /**
     * Created in initView and handed the same contracts list on every update.
     */
    private ContractAdapter adapter;
    /**
     * The next page to request, advanced only after a non-empty page arrives.
     */
    private int pageIndex = 1;  //页数 默认为1
    /**
     * Accumulates the items of every page loaded since the last reset to page 1.
     */
    private List<GsmContractsListBean> contracts = new ArrayList<>();
    /**
     * One map reused for all requests: epId is set once in onCreate, while pageIndex and pageSize
     * are overwritten on each load.
     */
    private Map<String,String> requestParams;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        ButterKnife.bind(this);
        initView();
        // 合同列表请求参数
        requestParams=new HashMap<>();
        // Falls back to an empty epId when no companyID is stored.
        requestParams.put("epId", "" + MMKV.defaultMMKV().decodeString("companyID",""));
    }

    /**
     * Hides the list and shows the default layout in its place.
     */
    private void showEmptyState() {
        contract_lv_layout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
    }


    // 显示合同列表
    private void updateContracts(List<GsmContractsListBean> contractsBean) {
        // The first page replaces the list; later pages are added to it.
        if (pageIndex == 1) {
            contracts.clear();
        }
        // A null or empty page leaves pageIndex unchanged, and shows the empty state only when
        // nothing is listed.
        if (contractsBean != null && contractsBean.size() >0){//如果服务器返回的合同数量>0则显示
            contracts.addAll(contractsBean);
            if(contracts.size() > 0){
                contract_lv_layout.setVisibility(View.VISIBLE);
                defaultLayout.setVisibility(View.GONE);
            }
            // Passes the same list instance every time, so the adapter always sees every page
            // loaded so far.
            adapter.setContracts(contracts);
            pageIndex ++;
        }else if (contracts.isEmpty()) {
            showEmptyState();
        }

    }


    //结束刷新和加载
    private void finishRefreshing() {
        // Both are ended because the response callback does not know whether a refresh or a
        // load-more started the request.
        contract_lv_layout.finishLoadMore();
        contract_lv_layout.finishRefresh();
    }


    private void loadContracts() {
        // After two non-empty pages pageIndex is 3, so the next load-more sends pageIndex "3" with
        // pageSize "20".
        requestParams.put("pageIndex", "" + pageIndex);
        requestParams.put("pageSize", "20");
        ApiClient.create(ApiService.class)
                .getMyGsmContractsList(requestParams)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<GsmContractsListBean>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull GsmContractsListBean bean) {
                        finishRefreshing();
                        // Success needs status 200 and a result that parses to a positive integer;
                        // anything else counts as a failure.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            updateContracts(bean.getData());
                        } else {
                            // Contracts already on screen stay visible after a failed or empty
                            // response.
                            if (contracts.size() > 0) return;
                            else showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finishRefreshing();
                        if (contracts.size() > 0) return;
                        else showEmptyState();
                    }
                });
    }


    // 合同点击事件
    private void onContractSelected(String contractId, String state) {
        openContractDetail(contractId,state);
    }

    //打开 合同详情
    private void openContractDetail(String contractId, String state) {
        // The detail screen receives the contract under the keys "contractID" and "state".
        Bundle bundle =new Bundle();
        bundle.putString("contractID",contractId);
        bundle.putString("state",state);
        Intent intent = new Intent(ContractListActivity.this, DetailContractActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topBackBtn.setOnClickListener(this);
        topTitle.setText("合同列表");
        contract_lv_layout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));//传统头部
        contract_lv_layout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//传统底部
        // 上拉加载更多  下拉刷新操作事件
        contract_lv_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                // Resetting to page 1 before loading makes updateContracts clear the old items
                // when the response arrives.
                pageIndex = 1;
                loadContracts();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
                // Requests the current pageIndex; if the previous page came back empty, pageIndex
                // was not advanced, so the same page is requested again.
                loadContracts();
            }
        });
        adapter = new ContractAdapter(this);
        lv_contract.setAdapter(adapter);
        // Each row tap forwards the contract's ID and state to onContractSelected.
        adapter.setListener((contractId, state) -> onContractSelected(contractId,state));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // topBackBtn is the only view registered with this listener.
        if (vId == R.id.topBackBtn) {
            finish();
        }
    }


    @Override
    public void onResume() {
        // Runs on every resume from the first page, so a contract changed on its detail shows
        // its new state.
        super.onResume();
        // 请求合同列表
        pageIndex = 1;
        loadContracts();


    }

}
