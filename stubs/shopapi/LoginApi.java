package shopapi;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Shop API stand-in, login (the sign-in service isn't rebuilt): the code "sent" for a phone is kept
 * in server.loginCodes; only that code logs in.
 */
final class LoginApi {

  static void register(ShopServer server) {
    server.route("/login/sendCode", request -> {
      String phone = request.param("phone");
      if (phone == null || phone.isEmpty()) {
        throw new ShopServer.ApiError(1, "请输入手机号");
      }
      server.loginCodes.put(phone,
          String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
      return null;
    });
    server.route("/login/login", request -> {
      String phone = request.param("phone");
      String code = request.param("code");
      if (code == null || !code.equals(server.loginCodes.get(phone))) {
        throw new ShopServer.ApiError(1, "验证码错误");
      }
      server.loginCodes.remove(phone);
      return "u" + phone;
    });
  }
}
