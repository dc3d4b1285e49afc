package shopapi;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Shop API stand-in: goods details and cart add. */
final class DetailsApi {

  static void register(ShopServer server) {
    server.route("/goods/details", request -> {
      String id = request.param("id");
      JSONObject details = server.data.getJSONObject("details").getJSONObject(id);
      if (details == null) {
        throw new ShopServer.ApiError(404, "商品不存在");
      }
      JSONObject result = new JSONObject();
      for (Object goods : server.data.getJSONArray("goods")) {
        if (id.equals(((JSONObject) goods).getString("id"))) {
          result.putAll((JSONObject) goods);
        }
      }
      result.putAll(details);
      JSONObject shops = server.data.getJSONObject("shops");
      result.put("shopName", shops.getJSONObject(result.getString("shopId")).get("name"));
      return result;
    });
    // body: skuId → count to add to the user's cart
    server.route("/cart/add", request -> {
      Map<String, Integer> cart = server.carts.computeIfAbsent(request.requireUser(), k -> new HashMap<>());
      if (request.body == null || request.body.isEmpty()) {
        throw new ShopServer.ApiError(400, "请选择商品数量");
      }
      for (String skuId : request.body.keySet()) {
        cart.merge(skuId, request.body.getIntValue(skuId), Integer::sum);
      }
      return cart;
    });
  }
}
