package d.b.a.c;

import android.content.res.Resources;

/** Stand-in for the utilcode library's SizeUtils under its short name: b converts dp to px. */
public final class z0 {
  public static int b(float dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
}
