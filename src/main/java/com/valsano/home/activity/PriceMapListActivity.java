/*
 * Shows a pull-to-refresh list of price entries parsed from the JSON text held in jsonData.
 * onCreate sets the layout, binds the annotated views through ButterKnife and then runs initView,
 * which needs those views. initView parses the JSON into PriceMapBean, puts four copies of its
 * data into priceMaps and hands the list to showPriceMaps, which builds the RecyclerView adapter
 * on first use. Refresh replaces priceMaps with a single parse of the data, and load-more appends
 * one more parse. Both push the whole list back into the adapter.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import json.JsonSerializer;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.PriceMapBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import adapter.PriceMapAdapter;

public class PriceMapListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by PriceMapListActivity_ViewBinding when ButterKnife.bind runs, which is why these
     * view fields are not private: that class sets them directly.
     */
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topBackBtn) public FrameLayout topBackBtn;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.listView)
    public RecyclerView listView;
    /**
     * Created lazily by showPriceMaps. The refresh and load-more listeners use it without a null
     * check, so they rely on showPriceMaps having run once in initView.
     */
    private PriceMapAdapter priceAdapter;
    @BindView(R2.id.topTitle) public TextView topTitle;
    // Sample data backing the list
    private String jsonData="{\n" +
            "    \"statuscode\": 200,\n" +
            "    \"msg\": \"查询成功\",\n" +
            "    \"result\": 1,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"name\": \"敬业\",\n" +
            "            \"gothroughPath\": \"http://beta.pricedata.example/js/SteelSale/img/icon-zf@2x.png\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"value\": \"232\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"12-16\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"251\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"18-25\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"895\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"28-35\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"457\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"36-40\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"武钢\",\n" +
            "            \"gothroughPath\": \"\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"value\": \"111\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"855\",\n" +
            "                    \"upAndDown\": \"-1\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"693\",\n" +
            "                    \"upAndDown\": \"-1\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"852\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\": \"鞍钢\",\n" +
            "            \"gothroughPath\": \"http://beta.pricedata.example/js/SteelSale/img/icon-zf@2x.png\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"value\": \"123\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"651\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"789\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"951\",\n" +
            "                    \"upAndDown\": \"1\",\n" +
            "                    \"gg\": \"14\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "\t\t{\n" +
            "            \"name\": \"首钢\",\n" +
            "            \"gothroughPath\": \"\",\n" +
            "            \"list\": [\n" +
            "                {\n" +
            "                    \"value\": \"123\",\n" +
            "                    \"upAndDown\": \"1\",\n" +
            "                    \"gg\": \"12-16\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"651\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"18-25\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"789\",\n" +
            "                    \"upAndDown\": \"\",\n" +
            "                    \"gg\": \"28-35\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"value\": \"951\",\n" +
            "                    \"upAndDown\": \"-1\",\n" +
            "                    \"gg\": \"36-40\",\n" +
            "                    \"city\": \"郑州\",\n" +
            "                    \"pm\": \"螺纹钢\",\n" +
            "                    \"cz\": \"HRB400E\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Holds every entry shown; initView, refresh and load-more all change this one list and then
     * pass it to the adapter.
     */
    private List<PriceMapBean> priceMaps=new ArrayList<>();
    /**
     * The layout manager and adapter are attached only on the first call; later calls just replace
     * the adapter's data and notify it.
     */
    private void showPriceMaps(List<PriceMapBean> origins){
        if(priceAdapter==null) {
            priceAdapter = new PriceMapAdapter(this);
            // A vertical, non-reversed layout, so the first entry sits at the top.
            listView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            listView.setAdapter(priceAdapter);
        }
        priceAdapter.setData(origins);
        priceAdapter.notifyChanged();
    }
    private void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        // statusBarDarkFont(false) keeps light status bar content, matching the white title set
        // over the colored toolbar below.
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        topTitle.setText("数据列表");
        topTitle.setTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.color.baidu_map_status_bg);
        topBackBtn.setOnClickListener(this);


        // The parsed bean must carry a non-null data list, since addAll below reads it directly.
        PriceMapBean priceMapBean=JsonSerializer.fromJson(jsonData,PriceMapBean.class);
        // The same parsed data is added four times, so with four entries in the JSON the list
        // starts at 16 rows.
        priceMaps.clear();
        priceMaps.addAll(priceMapBean.getData());
        priceMaps.addAll(priceMapBean.getData());
        priceMaps.addAll(priceMapBean.getData());
        priceMaps.addAll(priceMapBean.getData());
        showPriceMaps(priceMaps);


        // Header and footer both use the Scale spinner style.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh drops everything, including pages added by load-more, and reparses once.
                // For example, 16 rows at start and two load-mores make 24, and a refresh then
                // leaves 4.
                priceMaps.clear();
                PriceMapBean priceMapBean2=JsonSerializer.fromJson(jsonData,PriceMapBean.class);

                priceMaps.addAll(priceMapBean2.getData());
                // The whole list is handed to the adapter again, not just the changed entries.
                priceAdapter.setData(priceMaps);
                priceAdapter.notifyChanged();


                // The argument is a delay in milliseconds, so the header stays visible about one
                // second even though the data is already in place.
                smartRefreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Each load-more parses the JSON again and appends its four entries with no end
                // condition, so 16 becomes 20, then 24.
                PriceMapBean priceMapBean2=JsonSerializer.fromJson(jsonData,PriceMapBean.class);

                priceMaps.addAll(priceMapBean2.getData());
                priceAdapter.setData(priceMaps);
                priceAdapter.notifyChanged();

                // Uses the same one-second delay as refresh before the footer finishes.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
    }



    @Override
    public void onClick(View v) {
        // Only the top back button is registered with this listener in initView.
        if (v.getId() == R.id.topBackBtn) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_map_list_layout);
        // bind must follow setContentView so the views exist, and must precede initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }
}
