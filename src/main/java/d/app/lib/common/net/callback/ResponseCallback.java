package d.app.lib.common.net.callback;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import d.app.lib.common.net.response.ApiResponse;
import lib.base.core.biz.net.HttpClient;

/** onResponse sees the whole reply: success goes on to onSuccess, a failure's message is toasted. */
public abstract class ResponseCallback<T> implements HttpClient.Listener<T> {

  @Override
  public void onResult(ApiResponse<T> response) {
    onResponse(response);
  }

  public boolean onResponse(ApiResponse<T> response) {
    if (response.isSuccess()) {
      onSuccess(response.data);
      return true;
    }
    ToastUtils.showShort(response.message);
    return false;
  }

  public abstract void onSuccess(@Nullable T data);
}
