package shopapi;

final class MineApi {

  static void register(ShopServer server) {
  }
}
