/*
 * Receives payment results from the WeChat SDK. WxPayManager parses the launching intent and calls
 * back into onResp here. onResp maps the result code to a success, error or cancel report on
 * PayResultNotifier, then finishes the activity.
 */
package com.mibedex.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import modules.framework.core.service.pay.PayResultNotifier;
import modules.framework.core.service.pay.WxPayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // 微信  回调
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls on this reused instance return
        // the new result.
        setIntent(intent);
        WxPayManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are reported; other types skip the switch but still finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;
            String errorMsg = resp.errStr;
            switch (code) {
                case BaseResp.ErrCode.ERR_OK: //支付成功
                    LogUtils.d( "PAY -- 【微信】支付成功");
                    // The success path also forwards errStr to the notifier.
                    PayResultNotifier.getInstance().onSuccess(errorMsg);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    LogUtils.d( "PAY -- 【微信】errorMsg:" + errorMsg);
                    PayResultNotifier.getInstance().onError(errorMsg);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户点击取消并返回
                    LogUtils.d( "PAY -- 【微信】支付取消");
                    PayResultNotifier.getInstance().onCancel();
                    break;
                // Any code other than success, ERR_COMM or cancel is reported as an error, the
                // same way as ERR_COMM.
                default:
                    LogUtils.d( "PAY -- 【微信】默认处理，errorMsg:" + errorMsg);
                    PayResultNotifier.getInstance().onError(errorMsg);
                    break;
            }
        }
        // Runs for every response type, so the activity closes after each callback.
        finish();
    }
}
