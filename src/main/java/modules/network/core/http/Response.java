/*
 * Wraps a parsed response body of type T.
 */
package modules.network.core.http;

public class Response<T> {
  public final T body;

  public Response(T body) {
    this.body = body;
  }
}
