/*
 * Resolves a color resource through ContextCompat, which handles theme-aware lookup across API
 * levels.
 */
package com.renvonia.lib.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class UICompatUtils {

  public static int getColor(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }
}
