package com.valsano.home.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.BaseObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetMessageListBean;
import com.valsano.home.model.MsgNumBean;
import com.valsano.home.model.SetMessageBean;

import androidx.annotation.NonNull;
import androidx.annotation.NonNull;

import rx.ProgressTransformers;

import app.network2.ApiClient;

import util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.home.adapter.MessageListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import api.MessageApi;

public abstract class BaseMsgFragment extends Fragment {

    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    public TextView no_data;
    private MessageListAdapter adapter;
    private List<GetMessageListBean.DataBean> dataList = new ArrayList<>();
    private int page = 1;
    public ProgressDialog progressDialog;
    private String memberId;
    public MessageCountListener countListener;
    private int msgType;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        countListener = (MessageCountListener) getActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        msgType = getMsgType();
        initViews();
        requestMessageList();
        return view;
    }


    private void initViews() {
        adapter = new MessageListAdapter(getContext(), null);
        listView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestMessageList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (no_data.getVisibility() == View.VISIBLE) {
                    page = 1;
                } else {
                    page++;
                }
                requestMessageList();
            }
        });

        adapter.setOnItemClickListener(item -> handleItemClick(item));


    }

    private void handleItemClick(GetMessageListBean.DataBean item) {
        markMessageRead(item);
    }

    private void ensureProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.show(getActivity(), "");
        }
    }

    public void resetAdapter() {
        adapter.hideAllDots();
    }

    public void requestMessageList() {
        ensureProgressDialog();

        ApiClient.create(MessageApi.class)
                .getMessageList(memberId, msgType + "", page, 10)
                .compose(
                ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<GetMessageListBean>() {
                    @Override
                    public void onSuccess(GetMessageListBean mesList) {
                        showMessageList(mesList);
                        fetchUnreadCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopLoading();
                        Log.e("=============", "onError: "+e.toString() );
                    }
                });

    }

    private void stopLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (progressDialog != null) {
            DialogUtil.dismiss(progressDialog);
        }
    }

    private void showMessageList(GetMessageListBean mesList) {
        stopLoading();

        if (mesList != null && mesList.getData().size() > 0) {
            if (page == 1) {
                dataList.clear();
                no_data.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            dataList.addAll(mesList.getData());
            adapter.notifyDataSetChanged();

        } else {
            if (page == 1) {
                no_data.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else if (page > 1) {
                page--;
            }
        }
        adapter.setItems(dataList);
    }

    private void fetchUnreadCount() {
        // 加载数量
        Map<String, String> map = new ArrayMap<>();
        map.put("memberId", memberId);
        ApiClient.create(MessageApi.class)
                .getMsgNum(map)
                .compose(
                ProgressTransformers.withProgressText((BaseActivity) getActivity(), ""))
                .subscribe(new BaseObserver<MsgNumBean>() {
                    @Override
                    public void onSuccess(MsgNumBean numBean) {
                        countListener.setUnreadCount(numBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopLoading();
                        Log.e("=============", "onError: "+e.toString() );
                    }
                });

    }


    public void markMessageRead(GetMessageListBean.DataBean item) {
        progressDialog = DialogUtil.show(getActivity(), "");

        final int messageId = item.getMessageId();
        final int mesType = item.getMesType();
        final int sysMesType = item.getType();

        final String _memberId = MMKV.defaultMMKV().decodeString("memberID");
        SetMessageBean bean = new SetMessageBean();
        bean.setMemberId(_memberId);
        bean.setMessageId(messageId);
        bean.setMesType(mesType);
        bean.setSysMesType(sysMesType);
        ApiClient.create(MessageApi.class).setMessage(bean).compose(ProgressTransformers.withProgressText((BaseActivity) getActivity(), "")).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogUtil.dismiss(progressDialog);
                Log.e("==========", "SetMessage.onError: " + e.toString());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                DialogUtil.dismiss(progressDialog);
            }
        });

    }

    public abstract int getMsgType();

    public interface MessageCountListener {
        void setUnreadCount(int countMessage);
    }
}
