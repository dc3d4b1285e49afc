/*
 * Passes the emptiness check through to the utility library's StringUtils.
 */
package lib.toolkit.android.util;

public final class StringUtils {

  public static boolean isEmpty(CharSequence s) {
    return com.blankj.utilcode.util.StringUtils.isEmpty(s);
  }
}
