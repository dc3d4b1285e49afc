/*
 * Issues the two merchant-application GET requests; each reply goes to the given callback, which
 * toasts a failure and passes success data on.
 */
package d.app.module.mine.apply.repository;

import com.renvonia.module.mine.apply.data.ShopApplyResult;

import d.app.lib.common.data.ApplyInfo;
import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

public class ApplyRepository {

  public void getShopApplyResult(ResponseCallback<ShopApplyResult> callback) {
    HttpClient.request("apply/result", null, callback);
  }

  public void getApplyInfo(ResponseCallback<ApplyInfo> callback) {
    HttpClient.request("apply/info", null, callback);
  }
}
