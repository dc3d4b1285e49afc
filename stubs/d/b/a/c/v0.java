package d.b.a.c;

import android.content.res.Resources;

/** Stand-in for the utilcode library's ScreenUtils under its short name: g is the screen height. */
public final class v0 {
  public static int g() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
}
