/*
 * Shows whether the member has a QQ or WeChat account linked, and links or unlinks one on tap. The
 * linked state and nicknames are first read from MMKV. Tapping an unlinked row runs a Umeng
 * platform login and posts its result to the bind API. Tapping a linked row sets the openType
 * field and opens a confirmation dialog that posts to the unbind API. After either call succeeds,
 * reloadUserInfo fetches the member again, refreshes the cached bind flags and open ids, saves the
 * user and redraws both labels. The openType codes are "1" for QQ and "2" for WeChat throughout.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.LogUtil;
import util.ResultToastUtils;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.dialog.UnbindDialog;

import api.service.ApiService;

import app.network2.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R.id.topTitle)
    public TextView topTitle;
    @BindView(R.id.qqLayout)
    public RelativeLayout qqLayout;
    @BindView(R.id.weChatLayout)
    public RelativeLayout weChatLayout;
    @BindView(R.id.qqText)
    public TextView qqText;
    @BindView(R.id.weChatText)
    public TextView weChatText;
    /**
     * Cached bind state: a bind string of "0" means unlinked, and the open ids are what the unbind
     * request sends. The values are loaded from MMKV at start and overwritten by reloadUserInfo.
     */
    private String weChatOpenId;
    private String weChatBind;
    private String qqBind;
    private String qqOpenId;
    /**
     * Holds which platform the pending unbind dialog refers to, "1" QQ or "2" WeChat. It is set
     * just before showBindDialog and read when the user confirms.
     */
    private String openType = "";
    private UnbindDialog bindDialog;
    /**
     * Sent as memberID with every bind, unbind and user-info request; it is "0" when nothing is
     * stored.
     */
    private String memberId;
    private String weChatNickName;
    private String qqNickName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_account_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the stored member id and bind state, then labels each row. Only a stored "0" counts as
     * unlinked: a missing key decodes to "", which shows the empty nickname and makes a tap take
     * the unbind branch.
     */
    private void loadBindState() {
        MMKV mmkv = MMKV.defaultMMKV();
        memberId = mmkv.decodeString("memberID", "0");
        weChatOpenId = mmkv.decodeString("weChatOpenId", "");
        weChatBind = mmkv.decodeString("weChatBind", "");
        qqBind = mmkv.decodeString("qqBind", "");
        qqOpenId = mmkv.decodeString("qqOpenId", "");
        weChatNickName = mmkv.decodeString("weChatNickName", "");
        qqNickName = mmkv.decodeString("qqNickName", "");

        if("0".equals(qqBind)){
            qqText.setText("未绑定");
        }else {
            qqText.setText(qqNickName);
        }

        if("0".equals(weChatBind)){
            weChatText.setText("未绑定");
        }else {
            weChatText.setText(weChatNickName);
        }
    }

    /**
     * Must run after ButterKnife.bind, because every field used here is a bound view;
     * loadBindState also needs the bound labels.
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("帐号绑定");
        topBackBtn.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        backImageView.setBackgroundResource(R.drawable.top_back_pic);
        loadBindState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to Umeng so the authorization started in authPlatform can
        // deliver its UMAuthListener callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        UMShareAPI mShareAPI = UMShareAPI.get(BindAccountActivity.this);
        if (v.getId() == R.id.weChatLayout) {
            // A tap that ClickGuard flags as too quick is ignored, so repeated taps do not start a
            // second login or reopen the dialog.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // An unlinked row starts a login only when the platform app is installed. Any other
            // bind value counts as linked and goes to the unbind confirmation.
            if ("0".equals(weChatBind)) {
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    authPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastHelper.show(BindAccountActivity.this, "您尚未安装微信");
                }
            } else {
                //解绑
                openType = "2";
                showBindDialog();
            }

        } else if (v.getId() == R.id.qqLayout) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if ("0".equals(qqBind)) {
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    authPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastHelper.show(BindAccountActivity.this, "您尚未安装QQ");

                }
            } else {
                //解绑
                openType = "1";
                showBindDialog();
            }

        } else if (v.getId() == R.id.backImageView || v.getId() == R.id.topBackBtn) {
            finish();
        }
    }

    private void showBindDialog() {
        // The dialog and its listener are created once and reused for both rows.
        if (bindDialog == null) {
            bindDialog = new UnbindDialog(this);
            bindDialog.setListener(new UnbindDialog.UnbindCallback() {
                @Override
                public void onUnbind() {
                    // Reads the openType field at confirm time, so the platform of the most recent
                    // tap decides which open id is unbound.
                    String openId = openType.equals("2") ? weChatOpenId : qqOpenId;
                    submitOpenIdBind(openType, openId);
                }
            });
        }
        // Dismissing a dialog that is already showing lets setTipText take the new openType before
        // it is shown again.
        if (bindDialog.isShowing()) {
            bindDialog.dismiss();
        }
        bindDialog.setTipText(openType);
        bindDialog.show();
    }

    /**
     * Builds the toast from the result word alone; for example, "失败" gives "绑定失败".
     */
    private void showAuthToast(SHARE_MEDIA platform, String result) {
        String toast = "绑定" + result;
        ToastHelper.show(this, toast);

    }


    /**
     * 第三方平台的授权
     */
    private void authPlatform(SHARE_MEDIA platform) {
        try {

            // Asks for authorization as part of getPlatformInfo, so the callback carries the open
            // id and profile fields.
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);

            UMShareAPI.get(BindAccountActivity.this)
                    .setShareConfig(config);
            UMShareAPI.get(this).getPlatformInfo(BindAccountActivity.this, platform, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    if (data != null) {
                        data.toString();

                        String openId = "";
                        String nickname = "";
                        String iconurl = "";
                        String unionid = "";
                        // This local openType is separate from the field used for unbinding, so a
                        // login never changes the pending unbind platform.
                        String openType = "";

                        if (data != null) {
                            String accessToken = data.get("access_token");
                            nickname = data.get("name");
                            iconurl = data.get("iconurl");
                            unionid = data.get("unionid");
                            openId = data.get("openid");

                            // Maps the platform to the server's openType code; any other platform
                            // leaves the code empty.
                            if (SHARE_MEDIA.QQ.equals(platform)) {
                                openType = "1";
                            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                                openType = "2";
                            }
                        }

                        // Any field the platform map lacks goes in as a null value, since HashMap
                        // accepts nulls.
                        Map<String, String> params = new HashMap<>();
                        params.put("openType", openType);
                        params.put("openId", openId);
                        params.put("nickName", nickname);
                        params.put("memberID", memberId);
                        params.put("avatar", iconurl);
                        submitBind(params);
                    } else {
                        LogUtil.d("TAG", "微信获取为空");
                    }

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    showAuthToast(platform, "失败");

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    showAuthToast(platform, "取消");

                }
            });
        } catch (Exception e) {
            // An exception thrown while starting authorization is only printed, and the user sees
            // no toast.
            e.printStackTrace();
        }

    }

    /**
     * 确认绑定接口
     */
    private void submitBind(Map<String, String> params) {

        ApiClient.create(ApiService.class).bindOpenUserInMember(params)
                .compose(ProgressTransformers.<UserBean>withProgressTextFlag(BindAccountActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean beanResp) {
                        // Success needs status code 200 and a result that parses to a positive
                        // integer; otherwise nothing is shown. The label refresh comes from
                        // reloadUserInfo, not from this response.
                        if (beanResp.getStatuscode() == 200) {
                            String result = beanResp.getResult();
                            if (Integer.parseInt(result) > 0) {
                                ResultToastUtils.show(BindAccountActivity.this, "绑定成功");
                                reloadUserInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or server failure shows the exception message as a toast after
                        // the base observer's handling.
                        ToastHelper.show(BindAccountActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * 接口解绑
     */
    private void submitOpenIdBind(String openType, String openId) {
        Map<String, String> params = new HashMap<>();
        params.put("memberID", memberId);
        params.put("openType", openType);
        params.put("openId", openId);

        ApiClient.create(ApiService.class).unBindOpenUser(params)
                .compose(ProgressTransformers.<UserBean>withProgressTextFlag(BindAccountActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean beanResp) {
                        // The server message is shown and the dialog closed for any response,
                        // before the code checks whether the unbind took effect.
                        ToastHelper.show(BindAccountActivity.this, beanResp.getMsg());
                        bindDialog.dismiss();
                        if (beanResp.getStatuscode() == 200) {
                            String result = beanResp.getResult();
                            if (Integer.parseInt(result) > 0) {
                                reloadUserInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show(BindAccountActivity.this, e.getMessage());
                    }
                });
    }


    /**
     * Fetches the member by memberId. On a positive result it replaces the cached bind flags and
     * open ids, so the next tap picks the right branch, then stores the user through saveUser.
     */
    private void reloadUserInfo() {
        ApiClient.create(ApiService.class).getUserInfo(memberId)
                .compose(ProgressTransformers.<UserBean>withProgressTextFlag(BindAccountActivity.this, "正在获取信息", false))
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean beanResp) {
                        if (beanResp.getStatuscode() == 200) {
                            String result = beanResp.getResult();
                            if (Integer.parseInt(result) > 0) {
                                UserBean user = beanResp.getData();
                                qqBind = user.getQqBind();
                                qqOpenId = user.getQqOpenId();
                                weChatBind = user.getWeChatBind();
                                weChatOpenId = user.getWeChatOpenId();
                                beanResp.saveUser(user);

                                // The two labels use different tests: QQ shows its nickname only
                                // when the flag is "1", while WeChat shows its nickname for any
                                // flag other than "0".
                                if ("1".equals(user.getQqBind())) {
                                    qqText.setText(user.getQqNickName());
                                } else {
                                    qqText.setText("未绑定");
                                }

                                if ("0".equals(user.getWeChatBind())) {
                                    weChatText.setText("未绑定");
                                } else {
                                    weChatText.setText(user.getWeChatNickName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here leaves the previous labels and cached state as they were;
                        // only the base observer's handling runs.
                        super.onError(e);
                    }
                });
    }
}
