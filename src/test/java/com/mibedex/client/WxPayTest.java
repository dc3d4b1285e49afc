package com.mibedex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.mibedex.client.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modules.framework.core.service.pay.PayResultNotifier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WxPayTest extends AppTestBase {

  /** As the WeChat app: the response plus the token and checksum that the SDK checks. */
  private static Intent fromWeChat(int errCode) {
    PayResp resp = new PayResp();
    resp.errCode = errCode;
    resp.errStr = "e" + errCode;
    Bundle extras = new Bundle();
    resp.toBundle(extras);
    String content = "weixin://sendresp";
    int sdk = 638058496;
    return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
        .putExtras(extras)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", sdk)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", a.a(content, sdk, "com.tencent.mm"));
  }

  @Test
  public void eachPayCodeReachesItsListener() {
    List<String> results = new ArrayList<>();
    PayResultNotifier.getInstance().setListener(new PayResultNotifier.Listener() {
      @Override
      public void onSuccess(String message) {
        results.add("success");
      }

      @Override
      public void onError(String message) {
        results.add("error " + message);
      }

      @Override
      public void onCancel() {
        results.add("cancel");
      }
    });
    for (int code : new int[] {0, -1, -2, -3}) {
      assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(code)).create().get()
          .isFinishing());
    }
    assertEquals(Arrays.asList("success", "error e-1", "cancel", "error e-3"), results);
  }
}
