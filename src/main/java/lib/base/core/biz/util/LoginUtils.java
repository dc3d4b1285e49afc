package lib.base.core.biz.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import lib.routing.core.common.request.RouteBuilder;
import lib.toolkit.android.util.StringUtils;

public final class LoginUtils {

  /** True when a user id is stored; else opens the login screen and returns false. */
  public static boolean checkLogin(Context context) {
    if (!StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("userId"))) {
      return true;
    }
    new RouteBuilder(context, "/mine/login").start();
    return false;
  }
}
