/*
 * Merchant-application status, status text and shop name, as read from the apply/result reply.
 */
package com.renvonia.module.mine.apply.data;

public class ShopApplyResult {

  public int status;
  public String statusText;
  public String shopName;
}
