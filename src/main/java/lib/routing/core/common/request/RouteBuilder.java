/*
 * Turns a route path such as "/mine/login" into an explicit intent for the activity class mapped
 * to it, and lets callers add string extras before starting it. A caller builds, chains putExtra
 * and then calls start.
 */
package lib.routing.core.common.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Starts the screen registered for the path in ROUTES. */
public class RouteBuilder {

  /**
   * Maps each route path to a fully qualified activity class name and is filled once, when the
   * class loads.
   */
  private static final Map<String, String> ROUTES = new HashMap<>();

  static {
    ROUTES.put("/main/mainActivity", "com.mibedex.client.ui.MainActivity");
    ROUTES.put("/ecBase/webView", "com.renvonia.module.ecbase.activity.WebViewActivity");
    ROUTES.put("/ecBase/goodDetails", "com.renvonia.module.ecbase.activity.GoodDetailsActivity");
    ROUTES.put("/ecBase/shop", "com.renvonia.module.ecbase.activity.ShopActivity");
    ROUTES.put("/mine/login", "com.renvonia.module.mine.login.LoginPhoneActivity");
    ROUTES.put("/mine/loginCode", "com.renvonia.module.mine.login.LoginCodeActivity");
  }

  private final Context context;
  private final Intent intent;

  public RouteBuilder(Context context, String path) {
    this.context = context;
    // The data URI ends with the route path, so for "/ecBase/shop" the started intent's
    // getData().getPath() returns "/ecBase/shop"; the explicit class name decides which activity
    // opens.
    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mibedex://route" + path))
        .setClassName(context, ROUTES.get(path));
  }

  /**
   * Returns this, so several extras can be chained before start().
   */
  public RouteBuilder putExtra(String key, String value) {
    intent.putExtra(key, value);
    return this;
  }

  public void start() {
    context.startActivity(intent);
  }
}
