package shopapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop API (not to be had here): a small working server on the JDK's HttpServer.
 * Data comes from shop-data.json beside this file, state (login codes, carts) lives in memory.
 * Replies are {code, message, data}, pictures as URLs here; a handler that returns byte[] sends
 * those bytes as they are, as the routes to the files in img/ do.
 */
public final class ShopServer {

  public interface Handler {
    Object handle(Request request);
  }

  /** A refusal: code and message go to the client. */
  public static final class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** Data with a message of its own in place of "ok". */
  public static final class Reply {
    final String message;
    final Object data;

    public Reply(String message, Object data) {
      this.message = message;
      this.data = data;
    }
  }

  public static final class Request {
    public final String userId;
    public final Map<String, String> query = new HashMap<>();
    public final JSONObject body;

    Request(String userId, String rawQuery, JSONObject body) {
      this.userId = userId;
      this.body = body;
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          int eq = pair.indexOf('=');
          if (eq > 0) {
            query.put(pair.substring(0, eq),
                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
          }
        }
      }
    }

    /** A query parameter, else a body field, else null. */
    public String param(String name) {
      String value = query.get(name);
      return value != null || body == null ? value : body.getString(name);
    }

    public String requireUser() {
      if (userId == null || userId.isEmpty()) {
        throw new ApiError(401, "请先登录");
      }
      return userId;
    }
  }

  public final JSONObject data;
  /** phone → the code last sent to it. */
  public final Map<String, String> loginCodes = new HashMap<>();
  /** userId → (skuId → count). */
  public final Map<String, Map<String, Integer>> carts = new HashMap<>();
  private final Map<String, Handler> routes = new HashMap<>();
  private final HttpServer http;

  /** Starts on 127.0.0.1; port 0 takes a free one. */
  public ShopServer(int port) throws IOException {
    data = JSON.parseObject(new String(
        Files.readAllBytes(Paths.get("stubs/shopapi/shop-data.json")), StandardCharsets.UTF_8));
    MainApi.register(this);
    LoginApi.register(this);
    GoodsApi.register(this);
    DetailsApi.register(this);
    MineApi.register(this);
    for (File file : new File("stubs/shopapi/img").listFiles()) {
      byte[] png = Files.readAllBytes(file.toPath());
      route("/img/" + file.getName(), request -> png);
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.start();
  }

  public void route(String path, Handler handler) {
    routes.put(path, handler);
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    JSONObject reply = new JSONObject();
    byte[] bytes;
    try (InputStream in = exchange.getRequestBody()) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      Handler handler = routes.get(exchange.getRequestURI().getPath());
      if (handler == null) {
        throw new ApiError(404, "not found");
      }
      Object result = handler.handle(new Request(exchange.getRequestHeaders().getFirst("userId"),
          exchange.getRequestURI().getRawQuery(),
          text.isEmpty() ? null : JSON.parseObject(text)));
      if (result instanceof byte[]) {
        bytes = (byte[]) result;
      } else {
        reply.put("code", 0);
        boolean own = result instanceof Reply;
        reply.put("message", own ? ((Reply) result).message : "ok");
        reply.put("data", own ? ((Reply) result).data : result);
        bytes = reply.toJSONString().replace("\"img/", "\"" + baseUrl() + "img/")
            .getBytes(StandardCharsets.UTF_8);
      }
    } catch (ApiError e) {
      reply.put("code", e.code);
      reply.put("message", e.getMessage());
      bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
    } catch (RuntimeException e) {
      reply.put("code", 500);
      reply.put("message", String.valueOf(e));
      bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
    }
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
