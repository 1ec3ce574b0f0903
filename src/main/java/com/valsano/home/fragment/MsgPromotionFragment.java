/*
 * Lists promotion entries as twenty placeholder rows. onCreateView inflates the layout, binds
 * listView and then calls initAdapter. initAdapter refills the items field and hands it to a new
 * PromotionAdapter.
 */
package com.valsano.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsano.home.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.PromotionAdapter;

public class MsgPromotionFragment extends Fragment {
    @BindView(2971)
    public ListView listView;

    private List<String> items = new ArrayList<>();

    /**
     * 初始化视图信息
     */
    private void initAdapter() {
        // items is a field, so it is emptied first. Creating the view twice on the same
        // instance still shows 20 rows.
        items.clear();
        for (int i = 0; i < 20; i++) {
            items.add("item");
        }

        // A fresh adapter is made on every call, so no rows from an earlier view carry over to the
        // new list view.
        PromotionAdapter adapter = new PromotionAdapter(getContext());
        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    public static MsgPromotionFragment newInstance() {
        Bundle args = new Bundle();
        MsgPromotionFragment fragment = new MsgPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_promotion_layout, container, false);
        // Must come before initAdapter, which dereferences listView.
        ButterKnife.bind(this, rootView);

        initAdapter();

        return rootView;
    }
}
