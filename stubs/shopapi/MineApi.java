package shopapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** Shop API stand-in: the cart and the merchant application. */
final class MineApi {

  static void register(ShopServer server) {
    JSONObject mine = server.data.getJSONObject("mine");
    JSONObject details = server.data.getJSONObject("details");
    // each goods with the cart's SKUs of it, their counts and the sum of price x count
    server.route("/cart/list", r -> {
      Map<String, Integer> cart = server.carts.getOrDefault(r.requireUser(), new HashMap<>());
      JSONArray list = new JSONArray();
      for (Object o : server.data.getJSONArray("goods")) {
        JSONObject goods = (JSONObject) o;
        String spuId = goods.getString("id");
        JSONObject spu = details.getJSONObject(spuId);
        JSONArray skus = new JSONArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (Object s : spu.getJSONArray("skus")) {
          JSONObject sku = (JSONObject) s;
          Integer count = cart.get(sku.getString("skuId"));
          if (count != null) {
            skus.add(new JSONObject().fluentPut("skuId", sku.get("skuId"))
                .fluentPut("name", sku.get("name")).fluentPut("count", count));
            amount = amount.add(sku.getBigDecimal("price").multiply(BigDecimal.valueOf(count)));
          }
        }
        if (!skus.isEmpty()) {
          list.add(new JSONObject().fluentPut("spuId", spuId).fluentPut("goodName", goods.get("name"))
              .fluentPut("thumbUrl", goods.get("image"))
              .fluentPut("amount", amount.toPlainString()).fluentPut("skuList", skus));
        }
      }
      return list;
    });
    // body: spuId and skus (skuId → count); a count of 0 takes the SKU out of the cart
    server.route("/cart/update", r -> {
      String userId = r.requireUser();
      Map<String, Integer> cart = new HashMap<>(server.carts.getOrDefault(userId, new HashMap<>()));
      JSONObject counts = r.body.getJSONObject("skus");
      for (Object o : details.getJSONObject(r.param("spuId")).getJSONArray("skus")) {
        JSONObject sku = (JSONObject) o;
        String skuId = sku.getString("skuId");
        Integer count = counts.getInteger(skuId);
        if (count == null) {
          continue;
        } else if (count > sku.getIntValue("availableNum")) {
          throw new ShopServer.ApiError(400, sku.getString("name") + " 库存不足");
        } else if (count > 0) {
          cart.put(skuId, count);
        } else {
          cart.remove(skuId);
        }
      }
      server.carts.put(userId, cart);
      return cart.size();
    });
    server.route("/apply/result", r -> {
      JSONObject result = mine.getJSONObject("applies").getJSONObject(r.requireUser());
      return result != null ? result : mine.get("notApplied");
    });
    server.route("/apply/info",
        r -> new ShopServer.Reply(mine.getString("applyNotice"), mine.get("applyInfo")));
  }
}
