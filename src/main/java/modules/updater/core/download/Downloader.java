/*
 * Opens the URL with HttpURLConnection on a new thread and streams the body into a file in dir.
 * Every callback except onStart is posted to the main looper through one handler, so callers touch
 * views safely and see the calls in the order they were posted. Progress is posted once per chunk
 * read, and only an IOException leads to the error path.
 */
package modules.updater.core.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yingna.common.http.exception.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import modules.network.core.http.Response;
import modules.network.core.http.callback.DownloadCallback;
import modules.network.core.http.request.Request;

/** Downloads a URL into a folder on a background thread; the callback runs on the main thread. */
public class Downloader {

  /**
   * Bound to the main looper, so each callback posted here runs on the UI thread whatever thread
   * posts it.
   */
  private final Handler main = new Handler(Looper.getMainLooper());

  public void download(String url, File dir, DownloadCallback<File> callback) {
    Request request = new Request(url);
    // Runs on the caller's thread before the worker starts.
    callback.onStart();
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Can be -1 when the server sends no length; it is passed to onProgress unchanged.
        long max = connection.getContentLengthLong();
        // The file is named after the URL's last path segment, so ".../app-1.2.0.apk" becomes
        // dir/app-1.2.0.apk, and a later download with the same name overwrites it.
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        // Creates the folder before FileOutputStream opens the file, which fails if the parent is
        // missing.
        dir.mkdirs();
        try (InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file)) {
          byte[] buffer = new byte[8192];
          long done = 0;
          // read returns -1 at end of stream, which ends the loop; with an 8192-byte buffer it
          // never returns 0.
          for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            // Copies the running total into a new local each round so the posted lambda captures
            // that round's value, for example 8192, then 16384.
            long progress = done += n;
            main.post(() -> callback.onProgress(max, progress));
          }
        }
        Response<File> response = new Response<>(file);
        main.post(() -> {
          callback.onResponse(request, response);
          // Returning true from interceptResult suppresses onSuccess, but onFinish(true) still
          // runs.
          if (!callback.interceptResult(file)) {
            callback.onSuccess(request, response);
          }
          callback.onFinish(true);
        });
      } catch (IOException e) {
        main.post(() -> {
          callback.onError(request, new HttpException(e));
          callback.onFinish(false);
        });
      }
    }).start();
  }
}
