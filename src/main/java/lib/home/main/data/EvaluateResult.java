/*
 * Reply of app/evaluate: a count and orders, each listing its goods' image URLs.
 */
package lib.home.main.data;

import java.util.List;

public class EvaluateResult {
  public int count;
  public List<Order> items;

  public static class Order {
    public String orderId;
    public List<Goods> goodsList;
  }

  public static class Goods {
    public String imageUrl;
  }
}
