package shopapi;

final class MainApi {

  static void register(ShopServer server) {
  }
}
