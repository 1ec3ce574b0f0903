/*
 * Shows the list returned by getDisablePreferenceList in a four-column grid and sends
 * recoverMemberCare requests to drop one entry or all of them. initView reads memberID from MMKV,
 * sets up the adapter and its click listener, and loads the list into selectedList. Item clicks
 * and the right-title action both go through recoverItems, which edits selectedList and redraws
 * the adapter after a positive result. selectedList is the one list shared by loading, single
 * removal and clearing, so the positions the click listener reports index into it.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;

import app.adapter.PbAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.PbBean;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import app.network2.ApiClient;

import api.service.ApiService;

import net.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PbActivity extends BaseActivity implements View.OnClickListener {
    @BindView(3657)
    public Toolbar toolbar;
    @BindView(3363)
    public RecyclerView pbSelectedRv;
    @BindView(3667)
    public TextView topTitle;
    @BindView(3447)
    public TextView rightTitle;
    @BindView(3661)
    public FrameLayout topBackBtn;
    @BindView(2825)
    public ImageView backImageView;
    /**
     * Defaults to "0", and initView also falls back to "0" when MMKV has no memberID entry.
     */
    private String memberId = "0";
    /**
     * Backing list for the adapter. It is cleared and refilled on load and edited in place after a
     * successful recover request.
     */
    private List<PbBean> selectedList = new ArrayList<>();
    private PbAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pb_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * type "1" removes the single item at pos. type "2", sent with itemId "0" and pos -1, clears
     * the whole list. Any other type leaves the list unchanged.
     */
    private void recoverItems(String memberId, String itemId, String type, int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberId);
        params.put("recoverType", type);
        params.put("itemId", itemId);
        ApiClient.create(ApiService.class).recoverMemberCare(params)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismisses the dialog held in progressDialog, which only initView
                        // assigns, then shows the error message as a toast.
                        DialogUtil.dismissProgress(progressDialog);
                        ToastHelper.show(PbActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean pbBean) {
                        DialogUtil.dismissProgress(progressDialog);
                        // The server message is shown whatever the status, before the result is
                        // checked.
                        ToastHelper.show(PbActivity.this, pbBean.getMsg());
                        if (pbBean.getStatuscode() == 200) {
                            // Example: a click on the third tile (pos 2) with result "1" removes
                            // element 2. Because pos is an int, the index overload of remove is
                            // used, not removal by object.
                            if (Integer.parseInt(pbBean.getResult()) > 0 && "1".equals(type)) {
                                selectedList.remove(pos);
                                adapter.setItems(selectedList);
                                adapter.notifyDataSetChanged();
                            } else if (Integer.parseInt(pbBean.getResult()) > 0 && "2".equals(type)) {
                                // Empties the same list instance the adapter already holds, then
                                // asks it to redraw.
                                selectedList.clear();
                                adapter.setItems(selectedList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Hands the list to the adapter and redraws every item; used after a load.
     */
    private void refreshAdapter(List<PbBean> pbBeans) {
        adapter.setItems(pbBeans);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        ImmersionBar.setTitleBar(PbActivity.this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
        topTitle.setText("屏蔽栏目设置");
        rightTitle.setText("全部恢复");
        // memberId must be read before the load request below and before any click, because both
        // send it.
        memberId = MMKV.defaultMMKV().decodeString("memberID", "0");
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        pbSelectedRv.setLayoutManager(new GridLayoutManager(PbActivity.this, 4));
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        adapter = new PbAdapter(this);
        pbSelectedRv.setAdapter(adapter);
        // A click passes its position and item to recoverItems as a single-item request.
        adapter.setListener(new PbAdapter.PbClickListener() {
            @Override
            public void onItemClick(int pos, PbBean pbBean) {
                recoverItems(memberId, pbBean.getItemId(), "1", pos);
            }
        });
        // The dialog is shown before the request so that both callbacks can dismiss it.
        progressDialog = DialogUtil.showProgress(this, "");
        ApiClient.create(ApiService.class).getDisablePreferenceList(memberId)
                .compose(ProgressTransformers.withProgressTextFlag(PbActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<PbBean>() {
                    @Override
                    public void onSuccess(PbBean pbBean) {
                        DialogUtil.dismissProgress(progressDialog);
                        if (pbBean.getStatuscode() == 200) {
                            // Only status 200 with a positive result replaces the list. For
                            // example, statuscode 200 with result "0" keeps the old list and shows
                            // the message.
                            if (Integer.parseInt(pbBean.getResult()) > 0) {
                                selectedList.clear();
                                // The list is cleared first so a reload does not append the
                                // entries a second time.
                                selectedList.addAll(pbBean.getData());
                                refreshAdapter(selectedList);
                            } else {
                                ToastHelper.show(PbActivity.this, pbBean.getMsg());
                            }
                        } else
                            ToastHelper.show(PbActivity.this, pbBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissProgress(progressDialog);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topBackBtn) finish();
        else if (v.getId() == R.id.backImageView) finish();
        else if (v.getId() == R.id.rightTitle) recoverItems(memberId, "0", "2", -1);
    }
}
