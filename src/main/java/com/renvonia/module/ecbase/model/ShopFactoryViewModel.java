/*
 * Holds one shop's goods grid, brand list and intro as LiveData. Every goods load goes through
 * loadGoods: refreshGoods and filterGoods ask for page 1, and loadMoreGoods asks for the page
 * after pageIndex. The shared query object keeps the filter fields between calls, so later pages
 * and refreshes reuse the last filter. Brands and intro are separate GET requests keyed by shopId,
 * and their replies arrive on the main thread, where setValue is allowed.
 */
package com.renvonia.module.ecbase.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.renvonia.lib.base.mvvm.impl.BaseViewModel;
import com.renvonia.lib.common.adapter.GridGoodAdapter;
import com.renvonia.lib.common.adapter.ShopBrandAdapter;

import core.app.shop.intro.bean.ShopIntroBean;
import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

import java.util.List;
import java.util.Map;

/** Goods pages, brands and intro of one shop (all goods when shopId is unset). */
public class ShopFactoryViewModel extends BaseViewModel {

  /**
   * Number of items asked for per page, sent as pageSize on every goods request.
   */
  private static final int PAGE_SIZE = 6;

  public String shopId;
  public String sortType = "COMPOSITE";
  /**
   * Page last loaded with success; it changes only in onSuccess, so after a failed loadMoreGoods
   * the next call asks for the same page again.
   */
  public int pageIndex = 1;
  public final MutableLiveData<List<GridGoodAdapter.Good>> goodsList = new MutableLiveData<>();
  public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
  public final MutableLiveData<List<ShopBrandAdapter.Brand>> brandList = new MutableLiveData<>();
  public final MutableLiveData<ShopIntroBean> shopIntro = new MutableLiveData<>();
  private final JSONObject query = new JSONObject();

  public void refreshGoods() {
    loadGoods(1);
  }

  public void loadMoreGoods() {
    loadGoods(pageIndex + 1);
  }

  public void filterGoods(List<String> features, String minPrice, String maxPrice,
      List<String> categories, Map<String, String> brands) {
    query.put("features", features);
    query.put("minPrice", minPrice);
    query.put("maxPrice", maxPrice);
    query.put("categories", categories);
    // Only the brand map's keys are sent, as brandIds; its values are not used here.
    query.put("brandIds", brands.keySet());
    refreshGoods();
  }

  private void loadGoods(int page) {
    query.put("shopId", shopId);
    query.put("sort", sortType);
    query.put("page", page);
    query.put("pageSize", PAGE_SIZE);
    HttpClient.request("goods/list", query.clone(), new ResponseCallback<JSONObject>() {
      @Override
      public void onSuccess(JSONObject data) {
        pageIndex = page;
        // Each reply replaces goodsList with that one page; for example, page 2 posts only its own
        // items, and nothing here joins them to earlier pages.
        goodsList.setValue(data.getJSONArray("list").toJavaList(GridGoodAdapter.Good.class));
        hasMore.setValue(data.getBooleanValue("hasMore"));
      }
    });
  }

  public void loadBrands() {
    HttpClient.request("shop/brands?shopId=" + shopId, null,
        new ResponseCallback<List<ShopBrandAdapter.Brand>>() {
          @Override
          public void onSuccess(List<ShopBrandAdapter.Brand> data) {
            brandList.setValue(data);
          }
        });
  }

  public void loadShopIntro() {
    HttpClient.request("shop/intro?shopId=" + shopId, null, new ResponseCallback<ShopIntroBean>() {
      @Override
      public void onSuccess(ShopIntroBean data) {
        shopIntro.setValue(data);
      }
    });
  }
}
