/*
 * Each request runs on a cached thread pool. It opens a connection to baseUrl plus path, adds the
 * stored user id as a "userId" header when there is one, writes the body if one is given, and
 * parses code, message and data from the reply. Any exception, including an HTTP error status that
 * makes getInputStream throw, turns into code -1 with a fixed network-error message. Either way
 * the listener receives one result, posted to the main looper.
 */
package lib.base.core.biz.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mmkv.MMKV;

import d.app.lib.common.net.response.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Speaks JSON over HTTP to the shop API; replies reach the listener on the main thread. */
public final class HttpClient {

  /** The shop API's base URL: this machine by default. */
  public static String baseUrl = "http://127.0.0.1:18321/";

  public interface Listener<T> {
    void onResult(ApiResponse<T> response);
  }

  static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
  static final Handler MAIN = new Handler(Looper.getMainLooper());

  /** GET when body is null, else POST of body as JSON. The data type is the listener's type argument. */
  public static <T> void request(String path, Object body, Listener<T> listener) {
    // The data type is read from the listener's generic superclass, so the listener must be an
    // anonymous subclass with a concrete type argument. For example, new
    // ResponseCallback<List<CartGoodBean>>(){} yields List<CartGoodBean>, while a lambda fails
    // this cast on the caller's thread.
    Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass())
        .getActualTypeArguments()[0];
    String userId = MMKV.defaultMMKV().decodeString("userId");
    EXECUTOR.execute(() -> {
      ApiResponse<T> response = new ApiResponse<>();
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        if (userId != null) {
          connection.setRequestProperty("userId", userId);
        }
        if (body != null) {
          connection.setDoOutput(true);
          connection.setRequestProperty("Content-Type", "application/json");
          try (OutputStream out = connection.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
          }
        }
        JSONObject json = JSON.parseObject(new String(read(connection.getInputStream()),
            StandardCharsets.UTF_8));
        response.code = json.getIntValue("code");
        response.message = json.getString("message");
        response.data = json.getObject("data", type);
      } catch (Exception e) {
        response.code = -1;
        response.message = "网络错误";
      }
      MAIN.post(() -> listener.onResult(response));
    });
  }

  public static byte[] read(InputStream in) throws java.io.IOException {
    try (in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // Reads in 8 KB chunks until end of stream; try (in) closes the stream on both success and
      // failure.
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }
}
