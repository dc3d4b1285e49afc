package modules.framework.core.service.pay;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat pay through the WeChat SDK. */
public final class WxPayManager {

  /** The app id registered with WeChat. */
  public static String appId = "wx0000000000000000";

  private static final WxPayManager INSTANCE = new WxPayManager();

  public static WxPayManager getInstance() {
    return INSTANCE;
  }

  public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
    return WXAPIFactory.createWXAPI(Utils.getApp(), appId).handleIntent(intent, handler);
  }
}
