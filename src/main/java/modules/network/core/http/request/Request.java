/*
 * Holds the URL a request was made for.
 */
package modules.network.core.http.request;

public class Request {
  public final String url;

  public Request(String url) {
    this.url = url;
  }
}
