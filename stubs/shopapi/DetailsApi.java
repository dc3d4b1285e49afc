package shopapi;

final class DetailsApi {

  static void register(ShopServer server) {
  }
}
