package shopapi;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

final class MineApi {

  static void register(ShopServer server) {
    JSONObject mine = server.data.getJSONObject("mine");
    server.route("/apply/result", r -> {
      JSONObject result = mine.getJSONObject("applies").getJSONObject(r.requireUser());
      return result != null ? result : mine.get("notApplied");
    });
    server.route("/apply/info", r -> {
      JSONObject reply = new JSONObject();
      reply.put("code", 0);
      reply.put("message", mine.getString("applyNotice"));
      reply.put("data", mine.get("applyInfo"));
      return reply.toJSONString().getBytes(StandardCharsets.UTF_8);
    });
  }
}
