/*
 * Receives callbacks from the WeChat app through the open SDK. On creation, and on every later
 * intent, it passes the current intent to an IWXAPI instance, which calls back onReq or onResp on
 * this activity. A show-message request from WeChat opens the home screen and closes this
 * activity. A get-message request and every response are only logged.
 */
package com.belbeto.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import common.ApiConfig;
import util.LogUtil;

import com.belbeto.activity.home.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import androidx.annotation.Nullable;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ApiConfig.WX_APP_ID, false);
        // wxApi is created here before any intent is handled, and onNewIntent depends on it
        // already being set.
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * @param intent 微信传过来的 intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.log("TAG", "onNewIntent");
        // Replacing the stored intent makes later getIntent calls return this newest intent, not
        // the one that first launched the activity.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Any request type other than these two cases is ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                LogUtil.log("TAG", "COMMAND_GETMESSAGE_FROM_WX == ");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param baseResp 微信响应结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log("TAG", "onResp");
    }
}
