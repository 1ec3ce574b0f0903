/*
 * Shows a paged, searchable list of the company's inquiries with pull-to-refresh and load-more.
 * The company id comes from MMKV storage; every fetch sends it with a query string, the current
 * page number and a fixed page size of 20. Refresh and search reset the page to 1, load-more
 * increments it before fetching, and a failed or empty-result fetch steps it back. Page 1 results
 * replace the list and later pages append; a placeholder layout takes the place of the refresh
 * layout whenever nothing has been loaded.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InquiryAdapter;
import app.network2.ApiClient;

import api.service.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.adapter.InquiryBean;

import androidx.annotation.Nullable;

import net.BaseObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

//询价列表
public class InquiryListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.searchEdit)
    public EditText searchEdit;
    @BindView(R2.id.searchBtn)
    public TextView searchBtn;
    @BindView(R2.id.defaultLayout)
    public RelativeLayout defaultLayout;


    private String companyId;
    private InquiryAdapter adapter;
    private List<InquiryBean> inquiries = new ArrayList<>();
    /**
     * One-based page number shared by refresh, load-more and search; it always holds the page last
     * requested.
     */
    private int page = 1;
    /**
     * Mirrors the search box; it is used by refresh, load-more and the search button, but typing
     * alone starts no request.
     */
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_list_layout);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        topBackBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        topTitle.setText("询价列表");

        adapter = new InquiryAdapter(this);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        MMKV kv = MMKV.defaultMMKV();
        companyId = kv.decodeString("companyID", "");

        // The first fetch uses an empty query and page 1, before the refresh listeners are
        // attached.
        loadInquiries("");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(layout -> refreshInquiries(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMoreInquiries(layout));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is only updated here; the next refresh, load-more or search tap
                // sends it.
                keyword = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });

    }

    /**
     * Both callbacks end the refresh and load-more spinners first, so neither stays spinning
     * whatever the outcome.
     */
    private void loadInquiries(String question) {
        ApiClient.create(ApiService.class).getQuotationList(companyId, question, page + "", "20")
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<InquiryBean>() {
                    @Override
                    public void onSuccess(InquiryBean bean) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            showInquiries(bean.getData());
                        }else{
                            // This undoes the step taken by loadMoreInquiries: if page 3 fails,
                            // page returns to 2 and the next load-more asks for page 3 again. Page
                            // 1 is never lowered.
                            if (page > 1) {
                                page -= 1;
                            }
                            // Rows already on screen stay visible; the placeholder replaces the
                            // list only when nothing has loaded.
                            if(inquiries.size()>0){
                                return;
                            }
                            defaultLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the page rollback and
                        // placeholder logic below.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (page > 1) {
                            page -= 1;
                        }
                        if(inquiries.size()>0){
                            return;
                        }
                        defaultLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void refreshInquiries(RefreshLayout layout) {
        page = 1;
        loadInquiries(keyword);
    }

    private void loadMoreInquiries(RefreshLayout layout) {
        page += 1;
        loadInquiries(keyword);
    }

    /**
     * Empty data on page 1 clears the list and shows the placeholder. Empty data on a later page
     * falls through and adds nothing, so the current rows stay.
     */
    private void showInquiries(List<InquiryBean> data) {
        if (data == null || data.size() == 0) {
            if(page == 1){
                inquiries.clear();
                defaultLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                return;
            }
        }

        // Page 1 replaces the rows and later pages append; for example, 20 rows on screen plus a
        // page 2 of 20 gives 40.
        if (page == 1) {
            inquiries.clear();
        }
        defaultLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        inquiries.addAll(data);
        // The same list object is passed each time, so the adapter sees the accumulated rows.
        adapter.setItems(inquiries);
    }


    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.searchBtn) {
            // A search starts again from page 1 with the text currently typed.
            page = 1;
            loadInquiries(keyword);
        }
    }

}
