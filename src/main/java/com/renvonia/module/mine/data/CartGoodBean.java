package com.renvonia.module.mine.data;

import java.io.Serializable;
import java.util.List;

/** One goods of the cart with the chosen SKUs; amount is the sum of price x count. */
public class CartGoodBean {

  public String spuId;
  public String goodName;
  public String thumbUrl;
  public String amount;
  public List<GoodSkuBean> skuList;

  public static class GoodSkuBean implements Serializable {
    public String skuId;
    public String name;
    public int count;
  }
}
