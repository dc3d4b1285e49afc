package shopapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Shop API stand-in: goods pages, filter options, shop brands and intro. */
final class GoodsApi {

  static void register(ShopServer server) {
    JSONObject shops = server.data.getJSONObject("shops");
    server.route("/goods/list", r -> {
      List<JSONObject> found = match(server, r);
      Comparator<JSONObject> byPrice = Comparator.comparingDouble(g -> g.getDoubleValue("price"));
      if (String.valueOf(r.param("sort")).startsWith("PRICE_")) {
        found.sort(r.param("sort").equals("PRICE_ASC") ? byPrice : byPrice.reversed());
      }
      int size = Integer.parseInt(r.param("pageSize"));
      int from = Math.min((Integer.parseInt(r.param("page")) - 1) * size, found.size());
      int to = Math.min(from + size, found.size());
      return new JSONObject().fluentPut("list", found.subList(from, to)).fluentPut("hasMore", to < found.size());
    });
    server.route("/goods/filters", r -> {
      Set<String> categories = new LinkedHashSet<>();
      Set<Object> brands = new LinkedHashSet<>();
      for (JSONObject g : match(server, r)) {
        categories.add(g.getString("category"));
        for (Object b : shops.getJSONObject(g.getString("shopId")).getJSONArray("brands")) {
          if (((JSONObject) b).getString("id").equals(g.getString("brandId"))) {
            brands.add(b);
          }
        }
      }
      return new JSONObject().fluentPut("categories", categories).fluentPut("brands", brands)
          .fluentPut("features", server.data.getJSONObject("filters").get("features"));
    });
    server.route("/shop/brands", r -> shop(shops, r).get("brands"));
    server.route("/shop/intro", r -> shop(shops, r).get("intro"));
  }

  private static JSONObject shop(JSONObject shops, ShopServer.Request r) {
    JSONObject shop = shops.getJSONObject(r.param("shopId"));
    if (shop == null) {
      throw new ShopServer.ApiError(404, "店铺不存在");
    }
    return shop;
  }

  /** The shop's (else all) goods that pass the filters. */
  private static List<JSONObject> match(ShopServer server, ShopServer.Request r) {
    String shopId = r.param("shopId");
    JSONObject body = r.body == null ? new JSONObject() : r.body;
    String min = body.getString("minPrice");
    String max = body.getString("maxPrice");
    List<JSONObject> found = new ArrayList<>();
    for (Object o : server.data.getJSONArray("goods")) {
      JSONObject g = (JSONObject) o;
      double price = g.getDoubleValue("price");
      if ((shopId == null || shopId.equals(g.getString("shopId")))
          && g.getJSONArray("features").containsAll(list(body, "features"))
          && (blank(min) || price >= Double.parseDouble(min))
          && (blank(max) || price <= Double.parseDouble(max))
          && anyOf(list(body, "categories"), g.getString("category"))
          && anyOf(list(body, "brandIds"), g.getString("brandId"))) {
        found.add(g);
      }
    }
    return found;
  }

  private static boolean blank(String s) {
    return s == null || s.isEmpty();
  }

  private static List<Object> list(JSONObject body, String name) {
    JSONArray values = body.getJSONArray(name);
    return values == null ? new JSONArray() : values;
  }

  private static boolean anyOf(List<Object> allowed, String value) {
    return allowed.isEmpty() || allowed.contains(value);
  }
}
