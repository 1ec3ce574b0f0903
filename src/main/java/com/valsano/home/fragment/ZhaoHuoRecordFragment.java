/*
 * Shows a record list of ten rows; ZHaoHuoFragment uses one per record tab. onCreateView inflates
 * the layout, binds listView, and then initList gives a new RecordAdapter ten empty strings.
 */
package com.valsano.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ui.fragment.base.ToolbarFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsano.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.RecordAdapter;

public class ZhaoHuoRecordFragment extends ToolbarFragment {

    @BindView(2971)
    public ListView listView;

    /**
     * 初始化视图信息
     */
    private void initList() {

        RecordAdapter adapter = new RecordAdapter(getContext());
        List<String> items = new ArrayList<>();
        // The row count comes only from this loop: ten entries, each an empty string, so the rows
        // carry no data of their own.
        for (int i = 0; i < 10; i++) {
            items.add("");
        }

        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    public static ZhaoHuoRecordFragment newInstance() {
        Bundle args = new Bundle();
        ZhaoHuoRecordFragment fragment = new ZhaoHuoRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.record_fragment_layout, container, false);
        // Binding must come before initList, because initList sets the adapter on listView.
        ButterKnife.bind(this, rootView);

        initList();

        return rootView;
    }
}
