package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

/** Stand-in for the utilcode library's LogUtils under the short name the code calls. */
public final class LogUtils {
  public static void l(Object... contents) {
    Log.d("LogUtils", contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
  }
}
