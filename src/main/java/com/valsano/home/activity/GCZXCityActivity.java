/*
 * City picker for GCZXActivity. On creation it requests the city list with argument "0" and shows
 * it in a grid. Tapping a cell highlights it, returns that city as the "cityBean" extra with
 * RESULT_OK and closes the screen. The back button closes without setting a result, so the caller
 * sees a cancellation.
 */
package com.valsano.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.adapter.CityListAdapter;
import app.network2.ApiClient;

import common.ApiConfig;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.GCZXAllCityBean;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.List;

import api.HomeApi;

public class GCZXCityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.cityGridView)
    public GridView cityGridView;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.locationBtn)
    public TextView locationBtn;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;

    /**
     * The listener indexes the same list given to the adapter, so position maps directly to a
     * city.
     */
    private void showCityList(List<GCZXAllCityBean> data) {
        CityListAdapter cityListAdapter = new CityListAdapter(this);
        cityListAdapter.setItems(data);
        cityGridView.setAdapter(cityListAdapter);
        cityGridView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The highlight is applied just before the screen closes. The cast below
                        // requires each list element to be Parcelable for the extra to be stored.
                        cityListAdapter.setSelectedPosition(position);
                        cityListAdapter.notifyDataSetChanged();
                        //设置结果，并进行传送
                        Intent intent = new Intent();
                        // The key must match the one GCZXActivity reads in onActivityResult.
                        intent.putExtra("cityBean",(Parcelable) data.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                });
    }

    private void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Shows the static ApiConfig.city value as it is when the screen opens.
        locationBtn.setText("当前定位城市："+ApiConfig.city);
        topBackBtn.setOnClickListener(this);
        ApiClient.create(HomeApi.class)
                .getSteelSaleCityList("0")
                .compose(ProgressTransformers.withProgressTextFlag(this,"正在获取信息",false))
                .subscribe(new BaseObserver<GCZXAllCityBean>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public void onSuccess(GCZXAllCityBean value) {
                        // The grid is filled only for status 200 with a positive result. Otherwise
                        // it stays empty and no adapter is set.
                        if (value.getStatuscode() == 200) {
                            if (Integer.parseInt(value.getResult()) > 0) {
                                showCityList(value.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gczx_city_layout);
        ButterKnife.bind(this);
        initView();
    }
}
