/*
 * Passes dp-to-pixel conversion through to the utility library's SizeUtils.
 */
package lib.toolkit.android.util;

import com.blankj.utilcode.util.SizeUtils;

public final class DensityUtils {

  public static int dp2px(float dp) {
    return SizeUtils.dp2px(dp);
  }
}
