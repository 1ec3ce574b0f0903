/*
 * Shows one page of messages of a given type in a list. onCreateView inflates the layout, binds
 * listView and then calls initData. initData reads the member id from MMKV and the type from the
 * arguments, then requests the message list with a progress display. A successful response reaches
 * initAdapter, which fills a reused MessageListAdapter. The type is also copied into a static
 * field that every instance shares.
 */
package com.valsano.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mmkv.MMKV;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetMessageListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.MessageListAdapter;

import app.network2.ApiClient;

import api.service.ApiService;

public class MsgFragment extends Fragment {

    /**
     * Every newInstance call overwrites this; initData reads it only when the arguments bundle is
     * missing.
     */
    private static int type;
    private List<String> items = new ArrayList<>();
    private MessageListAdapter adapter;

    @BindView(2971)
    public ListView listView;

    /**
     * 初始化视图信息
     */
    private void initAdapter(GetMessageListBean mzps) {
        // A null response, or a null or empty data list, leaves the list view as it was.
        if (null == mzps) {
            return;
        }
        //满足条件显示
        if (mzps.getData() != null && mzps.getData().size() > 0) {
            // The adapter is built once per instance and reused; later responses only swap its
            // items.
            if (null == adapter) {
                adapter = new MessageListAdapter(getContext(), null);
            }
            adapter.setItems(mzps.getData());
            listView.setAdapter(adapter);
        }

    }

    /**
     * 网络获取消息列表
     */
    private void initData() {
        // Falls back to the string "0" when no member id is stored.
        String token = MMKV.defaultMMKV().decodeString("memberID", "0");
        int type = getArguments() != null
                ? getArguments().getInt("messageType", MsgFragment.type) : MsgFragment.type;
        Log.e("=============","initData.thistype: "+type);
        // The hosting activity must be a BaseActivity, because the progress transformer receives
        // getActivity() cast to it. The type is sent as text, so 3 becomes "3".
        ApiClient.create(ApiService.class).getMessageList(token, type + "", 1, 10)
                .compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetMessageListBean>() {
                    @Override
                    public void onSuccess(GetMessageListBean mzps) {
                        initAdapter(mzps);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("=============","onError: "+e.toString());
                    }
                });
    }

    private void initList() {
        for (int i = 0; i < 20; i++) {
            items.add("item");
        }
    }

    /**
     * The message type is kept in the arguments bundle, so each instance keeps its own type.
     */
    public static MsgFragment newInstance(int messageType) {
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        type = messageType;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_fragment_layout, container, false);
        // Binding comes before initData because the success callback writes into listView.
        ButterKnife.bind(this, rootView);
        initList();
        initData();
        return rootView;
    }

}
