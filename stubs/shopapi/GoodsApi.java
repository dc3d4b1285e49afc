package shopapi;

final class GoodsApi {

  static void register(ShopServer server) {
  }
}
