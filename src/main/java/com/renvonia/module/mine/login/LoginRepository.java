package com.renvonia.module.mine.login;

import com.alibaba.fastjson.JSONObject;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

/** The shop API's login calls; a refusal's message is toasted by the callback. */
final class LoginRepository {

  static void sendCode(String phone, ResponseCallback<Object> callback) {
    HttpClient.request("login/sendCode", new JSONObject().fluentPut("phone", phone), callback);
  }

  /** Answers the user id. */
  static void login(String phone, String code, String referralCode,
      ResponseCallback<String> callback) {
    HttpClient.request("login/login", new JSONObject().fluentPut("phone", phone)
        .fluentPut("code", code).fluentPut("referralCode", referralCode), callback);
  }
}
