package com.blankj.utilcode.util;

import android.app.Application;

/** Stand-in for the utilcode library: finds the running Application. */
public final class Utils {
  public static Application getApp() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
