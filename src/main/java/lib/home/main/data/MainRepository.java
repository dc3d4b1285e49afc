/*
 * Issues the main screen's GET requests for update info, pending evaluations and the unread count.
 */
package lib.home.main.data;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.mibedex.client.model.UpdateResult;

import lib.base.core.biz.net.HttpClient;
import lib.base.core.biz.net.callback.ResponseCallback;

public class MainRepository {

  public void fetchUpdate(ResponseCallback<UpdateResult> callback) {
    Context app = Utils.getApp();
    String version;
    try {
      // The app's own versionName goes into the version query parameter; "0" is sent if the
      // package lookup fails.
      version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      version = "0";
    }
    HttpClient.request("app/version?version=" + version, null, callback);
  }

  public void fetchEvaluate(ResponseCallback<EvaluateResult> callback) {
    HttpClient.request("app/evaluate", null, callback);
  }

  public void fetchUnreadCount(ResponseCallback<UnreadCount> callback) {
    HttpClient.request("app/unreadCount", null, callback);
  }
}
