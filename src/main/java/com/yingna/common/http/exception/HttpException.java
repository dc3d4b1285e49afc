/*
 * Checked exception that wraps a single underlying cause.
 */
package com.yingna.common.http.exception;

public class HttpException extends Exception {

  public HttpException(Throwable cause) {
    super(cause);
  }
}
