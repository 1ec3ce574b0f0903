/*
 * Shows the invitation-code screen and lets the signed-in member bind a code once. On start it
 * reads MMKV. When isHaveReferenceCode is "1", the stored code is shown read-only and the submit
 * button and tips are hidden. Otherwise the field stays editable. Tapping submit sends memberID
 * and the typed code through ApiService.upReferenceCode. A reply with status 200 and a positive
 * numeric result switches the screen to the same read-only look through showBoundState.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;

import androidx.annotation.Nullable;

import net.BaseObserver;

import rx.ProgressTransformers;

import java.util.Map;

import app.network2.ApiClient;
import api.service.ApiService;

public class BindCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Default MMKV instance, assigned in initView and read only there.
     */
    private MMKV mmkv;
    private String referenceCode;
    /**
     * Kept across taps: each submit overwrites both keys, so a repeated tap sends the latest text
     * rather than adding entries.
     */
    private Map<String, String> requestParams = new ArrayMap<>();
    /**
     * Falls back to "0" when MMKV holds no memberID, and that "0" is then sent unchanged in the
     * request.
     */
    private String memberId;

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.bindCodeImg)
    public RelativeLayout bindCodeImg;
    @BindView(R2.id.codeEditView)
    public EditText codeEditView;
    @BindView(R2.id.commitBtn)
    public ShapeTextView commitBtn;
    @BindView(R2.id.tipsLayout)
    public LinearLayout tipsLayout;
    @BindView(R2.id.tipsTv)
    public TextView tipsTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_code_layout);
        // Must run after setContentView so the views exist, and before initView, which
        // dereferences every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(BindCodeActivity.this, toolbar);
        ImmersionBar.with(BindCodeActivity.this).statusBarDarkFont(true).init(); //状态栏字体是深色，不写默认为亮色
        topBackBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        topTitle.setText("邀请码");
        mmkv = MMKV.defaultMMKV();
        String haveReferenceCode = mmkv.decodeString("isHaveReferenceCode");
        memberId = mmkv.decodeString("memberID", "0");
        // Only the exact string "1" counts as already bound; null, empty or any other stored value
        // takes the editable branch.
        if (!TextUtils.isEmpty(haveReferenceCode) && "1".equals(haveReferenceCode)) {//已经有
            // With no stored code the field shows "0".
            referenceCode = mmkv.decodeString("referenceCode", "0");
            codeEditView.setCursorVisible(false);
            // Turning off both kinds of focus keeps taps from placing a cursor or opening the
            // keyboard on the read-only field.
            codeEditView.setFocusable(false);
            codeEditView.setFocusableInTouchMode(false);
            commitBtn.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.GONE);
            codeEditView.setText(referenceCode);
            tipsTv.setText("您已绑定专属客服");
        } else {
            // The field can be edited again by touch, but focus is not requested, so the keyboard
            // waits for the user's tap.
            codeEditView.clearFocus();
            codeEditView.setFocusableInTouchMode(true);
            commitBtn.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            tipsTv.setText("请输入邀请码");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.topBackBtn) {
            finish();
        } else if (viewId == R.id.commitBtn) {//绑定事件
            // Only an empty field is rejected here; text made only of spaces is still submitted.
            if (TextUtils.isEmpty(codeEditView.getText().toString())) {
                ToastHelper.show(BindCodeActivity.this, "请输入邀请码");
                return;
            }
            requestParams.put("memberID", memberId);
            requestParams.put("referenceCode", codeEditView.getText().toString());
            ApiClient.create(ApiService.class).upReferenceCode(requestParams).compose(ProgressTransformers.withProgressTextFlag(BindCodeActivity.this, "正在获取信息", false)).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                }

                @Override
                public void onSuccess(BaseBean bean) {
                    // The server message is toasted for every reply that reaches onSuccess,
                    // whether or not the bind worked.
                    ToastHelper.show(BindCodeActivity.this, bean.getMsg());
                    if (bean.getStatuscode() == 200) {
                        // Success needs both checks: for example status 200 with result "1" binds,
                        // while status 200 with result "0" leaves the form editable.
                        if (Integer.parseInt(bean.getResult()) > 0) {//绑定成功
                            showBoundState();
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示已经绑定的状态
     * */
    private void showBoundState(){
        // Repeats the read-only branch of initView but keeps the typed text in the field and does
        // not write isHaveReferenceCode to MMKV, so a later visit decides from whatever MMKV
        // already holds.
        codeEditView.setCursorVisible(false);
        codeEditView.setFocusable(false);
        codeEditView.setFocusableInTouchMode(false);
        commitBtn.setVisibility(View.GONE);
        tipsLayout.setVisibility(View.GONE);
        tipsTv.setText("您已绑定专属客服");
    }
}
