/*
 * Loads the province and city list from HomeApi, turns each city into a City tagged with its
 * province's first letter, sorts them by getPinyin and shows them with a header row for each
 * distinct value. Hot cities fill a second list; search text filters names into a third list that
 * replaces the full view while the query is non-empty. Every list ends in choose, which sets
 * ApiConfig, stores the name in MMKV and returns it under "city" before finishing. The side bar
 * scrolls to the header matching the touched letter.
 */
package com.valsano.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.CitylistBean;
import com.valsano.home.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.HomeApi;
import app.home.adapter.QueryCityAdapter;
import app.network2.ApiClient;
import butterknife.ButterKnife;
import common.ApiConfig;
import model.City;
import net.BaseObserver;
import rx.ProgressTransformers;
import toasts.ToastHelper;

/**
 * City choice by letter: every city of the quote service, filed under the first letter of its
 * province and reachable through the A–Z bar, the hot cities above them, and a search over the
 * names. The city tapped becomes the current city (ApiConfig and MMKV) and is returned as "city".
 */
public class SelectedCityActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SideBar mContactSideber;
    public TextView mContactDialog;
    public ListView searchListView;
    public SearchView searchView;
    public RelativeLayout allCityLayout;
    public ListView queryListView;
    public FrameLayout topBackBtn;

    private final List<City> cities = new ArrayList<>();
    /**
     * City name to code; a name that appears twice keeps the code of the last entry read.
     */
    private final Map<String, Integer> codes = new HashMap<>();
    /**
     * Holds the same City objects as cities.
     */
    private final List<City> hotCities = new ArrayList<>();
    private final List<City> matches = new ArrayList<>();
    private final LetterAdapter letterAdapter = new LetterAdapter();
    private QueryCityAdapter hotAdapter;
    private QueryCityAdapter searchAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_city_layout);
        // Fills the public view fields from the layout, so it must follow setContentView.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).init();
        topTitle.setText("选择城市");
        topBackBtn.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(letterAdapter);
        hotAdapter = new QueryCityAdapter(this);
        hotAdapter.setItems(hotCities);
        queryListView.setAdapter(hotAdapter);
        searchAdapter = new QueryCityAdapter(this);
        searchAdapter.setItems(matches);
        searchListView.setAdapter(searchAdapter);
        queryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the list the adapter was given, so the row tapped is the city
                // returned.
                choose(hotCities.get(position));
            }
        });
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(matches.get(position));
            }
        });

        mContactSideber.setTextView(mContactDialog);
        mContactSideber.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // positionOf returns -1 for a letter with no header, which is ignored; otherwise
                // the header is scrolled to the top.
                int position = letterAdapter.positionOf(letter);
                if (position >= 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Searching on every change, not only on submit, keeps the result list current
                // while typing.
                search(newText);
                return true;
            }
        });
        loadCities();
    }

    private void loadCities() {
        ApiClient.create(HomeApi.class).getProvinceCityList()
                .compose(ProgressTransformers.<CitylistBean>withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<CitylistBean>() {
                    @Override
                    public void onSuccess(CitylistBean bean) {
                        // Only status 200 with non-null data is shown; any other reply toasts the
                        // server's message.
                        if (bean.getStatuscode() == 200 && bean.getData() != null) {
                            showCities(bean.getData());
                        } else {
                            ToastHelper.show(SelectedCityActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(SelectedCityActivity.this, "获取城市失败");
                    }
                });
    }

    private void showCities(List<CitylistBean.DataBean> provinces) {
        cities.clear();
        hotCities.clear();
        codes.clear();
        for (CitylistBean.DataBean province : provinces) {
            if (province.getCityList() == null) {
                continue;
            }
            // A blank first code files the province's cities under "#"; others are upper-cased, so
            // "a" becomes "A".
            String letter = TextUtils.isEmpty(province.getFirstCode()) ? "#" : province.getFirstCode().toUpperCase();
            for (CitylistBean.DataBean.CityListBean item : province.getCityList()) {
                City city = new City(item.getCityName(), letter);
                cities.add(city);
                codes.put(item.getCityName(), item.getCityCodes());
                if (item.getIsHotCity() == 1) {
                    hotCities.add(city);
                }
            }
        }
        // Sorting by getPinyin puts equal values next to each other, which build needs to emit one
        // header per value.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        // hotCities was filled in place, so hotAdapter only needs a refresh.
        letterAdapter.build();
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * Lists the cities whose name holds the text; empty text goes back to the full list.
     */
    private void search(String text) {
        matches.clear();
        if (TextUtils.isEmpty(text)) {
            searchListView.setVisibility(View.GONE);
            allCityLayout.setVisibility(View.VISIBLE);
            return;
        }
        for (City city : cities) {
            // Only the match uses the trimmed text: a query of spaces passes the empty check,
            // trims to "", which every name contains, so all cities are listed.
            if (city.getName().contains(text.trim())) {
                matches.add(city);
            }
        }
        searchAdapter.notifyDataSetChanged();
        searchListView.setVisibility(View.VISIBLE);
        allCityLayout.setVisibility(View.GONE);
    }

    private void choose(City city) {
        ApiConfig.cityName = city.getName();
        // A name with no code entry leaves ApiConfig.cityCode as it was.
        if (codes.containsKey(city.getName())) {
            ApiConfig.cityCode = String.valueOf(codes.get(city.getName()));
        }
        MMKV cache = MMKV.defaultMMKV();
        cache.encode("city_selected", city.getName());
        cache.encode("city_current_selected", city.getName());
        Intent intent = new Intent();
        intent.putExtra("city", city.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topBackBtn) {
            finish();
        }
    }

    /**
     * The sorted cities with a letter row before each letter's first city.
     */
    private class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_LETTER = 0;
        private static final int TYPE_CITY = 1;
        /**
         * Holds String header values and City rows; getItemViewType and onBindViewHolder tell them
         * apart by type.
         */
        private final List<Object> rows = new ArrayList<>();

        void build() {
            rows.clear();
            String last = null;
            for (City city : cities) {
                // A header is added whenever the value differs from the previous city's: values A,
                // A, B give rows A, city, city, B, city.
                if (!city.getPinyin().equals(last)) {
                    last = city.getPinyin();
                    rows.add(last);
                }
                rows.add(city);
            }
            notifyDataSetChanged();
        }

        int positionOf(String letter) {
            // indexOf compares with equals, so the letter must equal a header string exactly.
            return rows.indexOf(letter);
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof City ? TYPE_CITY : TYPE_LETTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == TYPE_LETTER) {
                // Both row types are plain TextViews with 12 dp padding; only the header gets a
                // background.
                row.setBackgroundResource(R.color.color_f2);
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            TextView text = (TextView) holder.itemView;
            if (row instanceof City) {
                text.setText(((City) row).getName());
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose((City) row);
                    }
                });
            } else {
                text.setText((String) row);
                // Header rows have no click action.
                text.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
