/*
 * Shows a paged news list for one category, which the user picks from a grid of tabs, with
 * pull-to-refresh and load-more. onCreate binds the views, and initView reads the member id and
 * device token from MMKV and wires the adapters and refresh listeners. requestCategories then
 * loads the tabs, and showCategories picks the first tab and calls requestData. requestData passes
 * its results through appendData into dataList, which the news adapter displays. pageNo,
 * selectedItemId and lastPubDate are shared by these callbacks and decide which page and category
 * each request loads and where date headers go.
 */
package com.valsano.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.HangQingItemBean;
import com.valsano.home.model.ZiXunTabBean;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.NewsListAdapter2;
import app.home.adapter.PreferenceTabAdapter;

import app.imageload.ImageLoader;
import app.imageload.ImageRequestManager;

import app.network2.ApiClient;

import api.HomeApi;

import net.BaseObserver;

/**
 * Package: com.valsano.home.activity
 * ClassName: MRFXActivity
 */
public class MRFXActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R2.id.mrfxRecycleView)
  public RecyclerView mrfxRecycleView;
  @BindView(R2.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;
  @BindView(R2.id.gridView)
  public GridView gridView;

  private MMKV mmkv;
  private String memberId;
  private String deviceToken;
  private ProgressDialog progressDialog;

  private List<ZiXunTabBean> categoryList = new ArrayList<>();
  private PreferenceTabAdapter categoryAdapter;
  private NewsListAdapter2 newsAdapter;

  private int pageNo = 1;
  /**
   * Category id sent by requestData until showCategories or a grid tap replaces it; a refresh
   * before the tabs arrive sends this value.
   */
  private String selectedItemId = "215";
  private int pageSize = 20;
  public List<HangQingItemBean> dataList = new ArrayList<>();

  /**
   * Publish date of the last item added to dataList, so a page that continues the same date adds
   * no second header.
   */
  private String lastPubDate = "";

  private ImageRequestManager imageLoader;

  @BindView(R2.id.backImageView)
  public ImageView backImageView;
  @BindView(R2.id.topBackBtn)
  public FrameLayout topBackBtn;
  @BindView(R2.id.toolbar)
  public Toolbar toolbar;
  @BindView(R2.id.topTitle)
  public TextView topTitle;
  @BindView(R2.id.defaultLayout)
  public LinearLayout defaultLayout;
  private String title;

  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mrfx_activity_layout);
    // Binding must come before initView, which touches the bound views. initView must come before
    // requestCategories, which sends memberId and deviceToken.
    ButterKnife.bind(this);
    initView();

    // Created here but dismissed only by the callbacks in requestCategories.
    progressDialog = DialogUtil.createProgressDialog(this, "");
    requestCategories();
  }

  public void initView() {
    ImmersionBar.setTitleBar(this,toolbar);
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    title = getIntent().getStringExtra("title");
    topTitle.setText(title);
    backImageView.setBackgroundResource(R.drawable.top_back_pic);
    topBackBtn.setOnClickListener(this);
    backImageView.setOnClickListener(this);

    mmkv = MMKV.defaultMMKV();
    // Falls back to "0" when no member id is stored.
    memberId = mmkv.decodeString("memberID", "0");
    deviceToken = mmkv.decodeString("deviceToken", "");

    categoryAdapter = new PreferenceTabAdapter(this);
    gridView.setAdapter(categoryAdapter);

    newsAdapter = new NewsListAdapter2(this);
    imageLoader = ImageLoader.with(this);
    newsAdapter.setImageLoader(imageLoader);

    mrfxRecycleView.setHasFixedSize(true);
    mrfxRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    mrfxRecycleView.setNestedScrollingEnabled(false);
    newsAdapter.notifyDataSetChanged();
    mrfxRecycleView.setAdapter(newsAdapter);

    smartRefreshLayout.setRefreshHeader(new ClassicsHeader(MRFXActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
    smartRefreshLayout.setRefreshFooter(new ClassicsFooter(MRFXActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
    //刷新
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        requestData();
      }
    });
    //加载
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The empty-state layout is visible after page 1 failed or came back empty, so load-more
        // starts again at page 1 instead of asking for the page after it.
        if (defaultLayout.getVisibility() == View.VISIBLE) {
          pageNo = 1;
        } else {
          pageNo++;
        }

        requestData();
      }
    });
  }

  /**
   * 获取Tab数据列表
   */
  private void requestCategories() {
    // The tab request always sends preference id "5"; showCategories then keeps only the children
    // of entries whose id is "50".
    String preferenceId = "5";
    ApiClient.create(HomeApi.class).getZiXunPreference(TextUtils.isEmpty(memberId) ? "0" : memberId, preferenceId, deviceToken).compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
            .subscribe(new BaseObserver<ZiXunTabBean>() {
              @Override
              public void onSuccess(ZiXunTabBean respond) {
                DialogUtil.dismiss(progressDialog);

                // Tabs are shown only when the status code is 200 and the result string parses to
                // a positive number; Integer.parseInt throws on a non-numeric result.
                if (respond.getStatuscode() == 200 && Integer.parseInt(respond.getResult()) > 0) {

                  showCategories(respond.getData());
                } else {
                  ToastHelper.show(MRFXActivity.this, respond.getMsg());
                }
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                DialogUtil.dismiss(progressDialog);
              }
            });
  }

  /**
   * 请求数据
   */
  private void requestData() {
    // memberId is sent as stored here, while requestCategories replaces an empty id with "0".
    ApiClient.create(HomeApi.class).getQuoteNewsPage(memberId, selectedItemId, pageNo, pageSize).compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
            .subscribe(new BaseObserver<HangQingItemBean>() {
              @Override
              public void onSuccess(HangQingItemBean respond) {
                // Both are finished because this response may answer either a refresh or a
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                if (respond.getStatuscode() == 200 && Integer.parseInt(respond.getResult()) > 0) {
                  appendData(respond);
                } else {
                  ToastHelper.show(MRFXActivity.this, respond.getMsg());
                  // A rejected first page shows the empty-state layout. A rejected later page
                  // steps pageNo back so that the next load-more asks for the same page again: if
                  // page 3 fails, pageNo becomes 2, and the next load-more requests 3.
                  if (pageNo == 1) {
                    defaultLayout.setVisibility(View.VISIBLE);
                    mrfxRecycleView.setVisibility(View.GONE);
                  } else if (pageNo > 1) {
                    pageNo--;
                  }
                }
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                // Same rollback as for a rejected response above.
                if (pageNo == 1) {
                  defaultLayout.setVisibility(View.VISIBLE);
                  mrfxRecycleView.setVisibility(View.GONE);
                } else if (pageNo > 1) {
                  pageNo--;
                }
              }
            });
  }

  /**
   * 请求成功追加数据
   */
  private void appendData(HangQingItemBean data) {
    List<HangQingItemBean> items = data.getData();
    // An empty page ends paging: on page 1 the screen switches to the empty state, and on later
    // pages the increment is undone.
    if (items == null || items.size() == 0) {
      ToastHelper.show(this, "暂无更多数据");
      if (pageNo == 1) {
        mrfxRecycleView.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
      } else if (pageNo > 1) {
        pageNo--;
      }
      return;
    } else {
      // Page 1 replaces the list, so the old rows are cleared and lastPubDate is reset, which
      // makes the first item get a header.
      if (pageNo == 1) {
        dataList.clear();
        lastPubDate = "";
        mrfxRecycleView.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
      }
    }

    // Insert a date header item whenever the publish date changes
    for (int i = 0; i < items.size(); i++) {
      // Example: the dates A, A, B give header A, item, item, header B, item, five entries in all.
      // Each header is a new bean with only pubDate set and dataType "1".
      String pubDate = items.get(i).getPubDate();
      if (!lastPubDate.equals(pubDate)) {
        lastPubDate = pubDate;
        HangQingItemBean preItem = new HangQingItemBean();
        preItem.setPubDate(pubDate);
        preItem.setDataType("1");
        dataList.add(preItem);
        dataList.add(items.get(i));
      } else {
        dataList.add(items.get(i));
      }
    }
    // The adapter receives the whole accumulated list, not just this page.
    newsAdapter.setItems(dataList);
    newsAdapter.notifyDataSetChanged();
  }

  private void showCategories(List<ZiXunTabBean> tabs) {
    categoryList.clear();
    // Only children of tabs whose preference id is "50" become categories. If none match,
    // categoryList stays empty and no items are requested.
    if (tabs != null && tabs.size() > 0) {
      for (int i = 0; i < tabs.size(); i++) {
        if ("50".equals(tabs.get(i).getPreferenceId())) {
          categoryList.addAll(tabs.get(i).getChildList());
        }
      }
      // The grid is reset to the first tab even when categoryList is empty.
      categoryAdapter.setTabs(categoryList);
      categoryAdapter.setSelectedIndex(0);
      categoryAdapter.notifyDataSetChanged();
      if (!categoryList.isEmpty()) {
        selectedItemId = categoryList.get(0).getItemId();

        requestData();
      }
    }

    // The listener is set whether or not any tabs arrived. Tapping a tab clears the rows and
    // reloads page 1 of that category.
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        categoryAdapter.setSelectedIndex(position);
        selectedItemId = categoryList.get(position).getItemId();
        categoryAdapter.notifyDataSetChanged();

        dataList.clear();
        pageNo = 1;
        requestData();
      }
    });
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // Both the back frame and its image close the screen.
    if (viewId == R.id.topBackBtn) {
      finish();
    } else if (viewId == R.id.backImageView) {
      finish();
    }
  }

}
