package shopapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;

/** Shop API stand-in, the app's calls: version check, the APK, orders to evaluate, cart count. */
final class MainApi {

  static void register(ShopServer server) {
    JSONObject app = server.data.getJSONObject("app");
    server.route("/app/version", r -> {
      JSONObject result = new JSONObject();
      result.put("update", compare(app.getString("version"), r.param("version")) > 0);
      result.put("appVersion", app.getString("version"));
      result.put("updateDesc", app.getString("updateDesc"));
      result.put("updateForce", app.getBooleanValue("updateForce"));
      result.put("updateUrl", server.baseUrl() + "app/mibedex.apk");
      return result;
    });
    server.route("/app/mibedex.apk", r -> {
      byte[] apk = new byte[app.getIntValue("apkSize")];
      new Random(7).nextBytes(apk);
      return apk;
    });
    server.route("/app/evaluate", r -> {
      JSONArray waiting = new JSONArray();
      JSONArray orders = r.userId == null ? null : app.getJSONObject("orders").getJSONArray(r.userId);
      for (Object order : orders == null ? waiting : orders) {
        if (!((JSONObject) order).getBooleanValue("evaluated")) {
          waiting.add(order);
        }
      }
      JSONObject result = new JSONObject();
      result.put("count", waiting.size());
      result.put("items", waiting);
      return result;
    });
    server.route("/app/unreadCount", r -> {
      Map<String, Integer> cart = r.userId == null ? null : server.carts.get(r.userId);
      JSONObject result = new JSONObject();
      result.put("count", cart == null ? 0 : cart.values().stream().mapToInt(n -> n).sum());
      return result;
    });
  }

  /** Dotted versions part by part as numbers; a missing part counts as 0. */
  static int compare(String a, String b) {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0,
          i < y.length ? Integer.parseInt(y[i]) : 0);
      if (d != 0) {
        return d;
      }
    }
    return 0;
  }
}
