package lib.routing.core.common.request;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Starts the screen that the manifest registers for the path (mibedex://route/path). */
public class RouteBuilder {

  private final Context context;
  private final Intent intent;

  public RouteBuilder(Context context, String path) {
    this.context = context;
    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mibedex://route" + path))
        .setPackage(context.getPackageName());
  }

  public RouteBuilder putExtra(String key, String value) {
    intent.putExtra(key, value);
    return this;
  }

  public void start() {
    context.startActivity(intent);
  }
}
