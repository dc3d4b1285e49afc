/*
 * Shop intro data read from the shop/intro reply: text, name-value items, tags, a highlight with
 * images, team images and a main image.
 */
package core.app.shop.intro.bean;

import java.util.List;

public class ShopIntroBean {
  public String description;
  public List<DataItem> dataItems;
  public List<String> tags;
  public Highlight highlight;
  public List<String> teamImages;
  public String remark;
  public String imageUrl;

  public static class DataItem {
    public String name;
    public String value;
  }

  public static class Highlight {
    public String content;
    public List<String> images;
  }
}
