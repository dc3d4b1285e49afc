package com.blankj.utilcode.util;

import android.widget.Toast;

/** Stand-in for the utilcode library's ToastUtils: a real short Toast. */
public final class ToastUtils {
  public static void V(CharSequence text) {
    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
  }
}
