package lib.base.core.biz.net.callback;

import androidx.annotation.Nullable;

import d.app.lib.common.net.response.ApiResponse;
import lib.base.core.biz.net.HttpClient;

/** Hands on the reply's data, or null when the request failed. */
public abstract class ResponseCallback<T> implements HttpClient.Listener<T> {

  @Override
  public void onResult(ApiResponse<T> response) {
    onResponse(response.isSuccess() ? response.data : null);
  }

  public abstract void onResponse(@Nullable T data);
}
