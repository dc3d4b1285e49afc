package lib.toolkit.android.util;

import d.b.a.c.z0;

public final class DensityUtils {

  public static int dp2px(float dp) {
    return z0.b(dp);
  }
}
