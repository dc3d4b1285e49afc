/*
 * Hands an incoming intent to the WeChat SDK, which decodes it and calls back the given event
 * handler. handleIntent returns the SDK's result.
 */
package modules.framework.core.service.pay;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxPayManager {

  /**
   * Public and mutable; it is read on every handleIntent call, so a new value affects later calls
   * only.
   */
  public static String appId = "wx0000000000000000";

  private static final WxPayManager INSTANCE = new WxPayManager();

  public static WxPayManager getInstance() {
    return INSTANCE;
  }

  public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
    // Builds a new API object for each call on the application context.
    return WXAPIFactory.createWXAPI(Utils.getApp(), appId).handleIntent(intent, handler);
  }
}
