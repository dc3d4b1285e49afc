package d.app.lib.common.net.response;

/** A reply of the shop API: {code, message, data}; code 0 is success. */
public class ApiResponse<T> {

  public int code;
  public String message;
  public T data;

  public boolean isSuccess() {
    return code == 0;
  }
}
