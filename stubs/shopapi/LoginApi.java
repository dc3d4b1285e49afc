package shopapi;

final class LoginApi {

  static void register(ShopServer server) {
  }
}
