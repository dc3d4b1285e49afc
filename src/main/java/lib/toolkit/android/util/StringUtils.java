package lib.toolkit.android.util;

import d.b.a.c.a1;

public final class StringUtils {

  public static boolean isEmpty(CharSequence s) {
    return a1.i(s);
  }
}
