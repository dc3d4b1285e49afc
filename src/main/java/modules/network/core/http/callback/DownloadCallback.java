/*
 * Callbacks for a download, in the order Downloader uses them: onStart, zero or more onProgress,
 * then either onResponse, interceptResult, onSuccess (skipped when intercepted) and
 * onFinish(true), or onError and onFinish(false).
 */
package modules.network.core.http.callback;

import androidx.annotation.NonNull;

import com.yingna.common.http.exception.HttpException;

import modules.network.core.http.Response;
import modules.network.core.http.request.Request;

public interface DownloadCallback<T> {

  void onStart();

  void onProgress(long max, long progress);

  void onResponse(@NonNull Request request, @NonNull Response<T> response);

  boolean interceptResult(T data);

  void onSuccess(@NonNull Request request, @NonNull Response<T> response);

  void onError(@NonNull Request request, @NonNull HttpException e);

  void onFinish(boolean callbackFinish);
}
