/*
 * Serializable holder for one goods item's details, so it can be stored whole in a Bundle or
 * Intent; every collection starts empty rather than null.
 */
package com.renvonia.lib.common.sku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Goods details with specs (first level), SKUs (second level), groupons, services, parameters. */
public class GoodDetailsResult implements Serializable {
  public String id;
  public String name;
  /**
   * Prices are kept as strings here and in the nested beans.
   */
  public String price;
  public int sales;
  public String desc;
  public String content;
  public String shopId;
  public String shopName;
  public String specName;
  public List<String> images = new ArrayList<>();
  public List<SpecChildBean> specs = new ArrayList<>();
  public List<SpecChildBean> skus = new ArrayList<>();
  public ArrayList<GrouponBean> groupons = new ArrayList<>();
  public ArrayList<GoodServiceBean> services = new ArrayList<>();
  public ArrayList<GoodParamBean> params = new ArrayList<>();

  public static class GoodServiceBean implements Serializable {
    public String name;
    public String desc;
  }

  public static class GoodParamBean implements Serializable {
    public String name;
    public String value;
  }

  /** A spec value (first level) or a SKU (second level, valueId names its first-level value). */
  public static class SpecChildBean implements Serializable {
    public String valueId;
    public String skuId;
    public String name;
    public String price;
    public String thumbUrl;
    /**
     * GoodSkuTwoAdapter shows availableNum as stock and selectNumber as the row's chosen count;
     * GoodSkuOneAdapter shows selectTotalNumber and hides it when zero.
     */
    public int availableNum;
    public int selectNumber;
    public int selectTotalNumber;
  }

  public static class GrouponBean implements Serializable {
    public int activityNum;
    public String price;
    public boolean buy;
  }
}
