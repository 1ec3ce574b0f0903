/*
 * Shows the WeChat payment result page and turns the SDK's pay response into feedback for the
 * user. onCreate sets the layout, binds the result text and toolbar, then builds the IWXAPI and
 * hands it the launching intent. Later intents go through onNewIntent in the same way. In onResp,
 * only pay-type responses are handled: success posts a "weChatPay" message on the app's event bus,
 * and cancel or failure shows a toast. Requests from WeChat are ignored.
 */
package com.belbeto.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ApiConfig;
import util.EventBus;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.belbeto.activity.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventMessage;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    @BindView(R.id.result_show_text)
    public TextView result_show_text;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private void initWeChatApi() {
        // Reads the bound toolbar, so this method must run after ButterKnife.bind.
        ImmersionBar.setTitleBar(this, new View[]{toolbar});
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        wxApi = WXAPIFactory.createWXAPI(this, ApiConfig.WX_APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_pay_result);
        // Has to come before initWeChatApi, which uses the toolbar field that this call fills.
        ButterKnife.bind(this);
        initWeChatApi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = baseResp.errCode;
            if (0 == code) {
                EventBus.getInstance().post(new EventMessage("weChatPay"));
            } else {
                // An error code of -2 is shown as a cancellation, and any other nonzero code, such
                // as -1, is shown as a failure.
                if (-2 == code) {
                    ToastHelper.show(this, "支付取消");
                } else {
                    ToastHelper.show(this, "支付失败");
                }
            }
            // Pay responses close the page whatever the outcome. Responses of any other type leave
            // it open.
            finish();
        }
    }

}
