/*
 * Lets the user pick preference types from a three-column grid, loads the current choices from the
 * server, and submits the selected ids. The "userCenter" extra sets the mode. With it, back works
 * and the screen returns with finish. Without it, back is blocked, a skip button is shown, and
 * leaving opens MainActivity. The adapter owns the list. Its change callback and the load result
 * both feed refreshOkButton, and the OK and skip buttons read the same list to build a
 * comma-separated id string.
 */
package com.belbeto.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DensityUtil;
import util.GridItemDecoration;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.belbeto.activity.R;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.SelfTypeBean;
import com.valsano.base.ui.BaseActivity;

import androidx.annotation.Nullable;

import adapters.SelfTypeAdapter;

import net.BaseObserver;

import rx.ProgressTransformers;

import app.api.ApiService;

import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.rightTitle)
    public TextView rightTitle;

    @BindView(R.id.okBtn)
    public ShapeTextView okBtn;

    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;

    @BindView(R.id.backImageView)
    public ImageView backImageView;

    private List<SelfTypeBean> selfTypes;
    private SelfTypeAdapter adapter;
    private GridItemDecoration itemDecoration;
    /**
     * Holds the "userCenter" extra. The user-centre mode applies only when this equals
     * "userCenter"; it is null when the extra is absent.
     */
    private String fromPage;
    private MMKV mmkv;
    /**
     * Read from MMKV with "0" as the default. Both requests also send "0" when the stored value is
     * empty.
     */
    private String memberId;

    public SelfSettingActivity() {
        selfTypes = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_setting_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        topTitle.setText("关注种类设置");

        rightTitle.setOnClickListener(this);
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        adapter = new SelfTypeAdapter(this);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacings of 20 dp and 10 dp are converted to pixels before they are passed in, and
        // white is the colour.
        itemDecoration = new GridItemDecoration(this, DensityUtil.dp2px(20, this), DensityUtil.dp2px(10, this), false, false, getResources().getColor(R.color.white));
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setAdapter(adapter);
        // Fires whenever the adapter's list changes, so the button colour follows each selection.
        adapter.setOnListChangedListener(new SelfTypeAdapter.OnListChangedListener() {
            @Override
            public void onListChanged(List<SelfTypeBean> list) {
                refreshOkButton(list);
            }
        });

        fromPage = getIntent().getStringExtra("userCenter");
        mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        loadSelfTypes();
        // In the user-centre mode the skip text is hidden and the back arrow shown. Otherwise the
        // reverse applies, and the right title reads skip.
        if ("userCenter".equals(fromPage)) {
            rightTitle.setVisibility(View.GONE);
            backImageView.setVisibility(View.VISIBLE);
            backImageView.setBackgroundResource(R.drawable.top_back_pic);
        } else {
            rightTitle.setText("跳过");
            rightTitle.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Outside the user-centre mode every back-key event is consumed, so the user must skip or
        // confirm to leave.
        if ("userCenter".equals(fromPage)) {
            return super.dispatchKeyEvent(event);
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 如果有选中的类型就把按钮设为高亮颜色，否则设为灰色
     */
    private void refreshOkButton(List<SelfTypeBean> list) {
        // A null or empty list leaves the button in whatever colours it already has.
        if (list == null || list.size() == 0) {
            return;
        } else {
            if (hasSelectedType(list)) {
                okBtn.setSolidColor(getResources().getColor(R.color.orange));
                okBtn.setTouchColor(getResources().getColor(R.color.orange));
                okBtn.setTextColor(getResources().getColor(R.color.white));
            } else {
                okBtn.setSolidColor(getResources().getColor(R.color.self_setting));
                okBtn.setTouchColor(getResources().getColor(R.color.self_setting));
                okBtn.setTextColor(getResources().getColor(R.color.home_text_gray));
            }
        }
    }

    private boolean hasSelectedType(List<SelfTypeBean> list) {
        for (SelfTypeBean bean : list) {
            // An isHave of "1" marks a selected type. Any other value, including null, counts as
            // unselected.
            if ("1".equals(bean.getIsHave())) {
                return true;
            }
        }
        return false;
    }

    private void loadSelfTypes() {
        // deviceToken defaults to an empty string when it was never stored.
        String token = mmkv.decodeString("deviceToken", "");
        ApiClient.create(ApiService.class)
                .getPreference("1", TextUtils.isEmpty(memberId) ? "0" : memberId, token)
                .compose(ProgressTransformers.<SelfTypeBean>withProgressTextFlag(SelfSettingActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<SelfTypeBean>() {
                    @Override
                    public void onSuccess(SelfTypeBean bean) {
                        // The list is applied only when statuscode is 200 and result parses to a
                        // positive number. Otherwise the adapter keeps its current data.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            setTypeList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 给适配器设置数据
     */
    private void setTypeList(List<SelfTypeBean> data) {
        adapter.setData(data);
        // The button is refreshed here too, so its colour matches the selections just loaded.
        refreshOkButton(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip and OK share one path. Both submit the selected ids, or go straight to
            // MainActivity when the list is empty.
            case R.id.rightTitle:
            case R.id.okBtn://获取适配器中选中的数据传递给接口
                List<SelfTypeBean> list = adapter.getData();
                // With no types loaded there is nothing to submit, so the screen moves on to
                // MainActivity even in the user-centre mode.
                if (list == null || list.size() <= 0) {
                    startActivity(new Intent(SelfSettingActivity.this, MainActivity.class));
                    finish();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if ("1".equals(list.get(i).getIsHave())) {
                            // Example: selected ids 3 and 7 build "3,7,", and the substring below
                            // drops the final comma to give "3,7".
                            buffer.append(list.get(i).getPreferenceId() + ",");
                        }
                    }
                    // An empty buffer means no item had an isHave of "1". The toast asks for a
                    // choice and the screen stays open.
                    if (TextUtils.isEmpty(buffer.toString())) {//如果什么都没有选中
                        ToastHelper.showToast(SelfSettingActivity.this, "请选择类型");
                        return;
                    } else {
                        String preferenceIds = buffer.substring(0, buffer.length() - 1);
                        // The joined ids are stored locally before the request, so they remain
                        // even if the submission fails.
                        mmkv.encode("preferenceIds", preferenceIds);
                        submitPreferences(preferenceIds);
                    }
                }
                break;
            case R.id.topBackBtn:
            case R.id.backImageView:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交选择的type
     */
    private void submitPreferences(String preferenceIds) {
        String token = mmkv.decodeString("deviceToken", "");
        Map<String, String> map = new HashMap<>();
        // Uses the same memberID fallback as the load request. The device token is sent under
        // umengToken.
        map.put("memberID", TextUtils.isEmpty(memberId) ? "0" : memberId);
        map.put("preferenceIds", preferenceIds);
        map.put("umengToken", token);
        ApiClient.create(ApiService.class)
                .setPreference(map)
                .compose(ProgressTransformers.<SelfTypeBean>withProgressTextFlag(SelfSettingActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<SelfTypeBean>() {
                    @Override
                    public void onSuccess(SelfTypeBean bean) {
                        ToastHelper.showToast(SelfSettingActivity.this, bean.getMsg());
                        // In the user-centre mode the screen just closes. Otherwise MainActivity
                        // is opened first so the app continues to the main screen.
                        if ("userCenter".equals(fromPage)) {
                            finish();
                        } else {
                            Intent intent = new Intent(SelfSettingActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
