/*
 * Application info from apply/info: a deposit amount string and a phone number.
 */
package d.app.lib.common.data;

public class ApplyInfo {

  public String deposit;
  public String phone;
}
