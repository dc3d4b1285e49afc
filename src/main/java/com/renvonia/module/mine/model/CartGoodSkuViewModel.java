/*
 * Backs the cart's SKU editor for one goods. spuId and the cart's skuList come from the
 * SavedStateHandle. loadData fetches the goods details and copies each SKU's cart count onto it,
 * and confirm posts the chosen counts to cart/update. When the goods has specs, the specs go to
 * skuOneList, the first spec's valueId to selectedValueId and the SKUs to skuTwoList; otherwise
 * the SKUs go to specChildList alone. confirm reads whichever list was filled, so it needs a
 * successful loadData first.
 */
package com.renvonia.module.mine.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.alibaba.fastjson.JSONObject;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.lib.common.temp.TempViewModel;
import com.renvonia.module.mine.data.CartGoodBean;

import java.util.List;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

/** The goods of one cart item with its SKUs, counts taken from the cart's skuList. */
public class CartGoodSkuViewModel extends TempViewModel {

  private final String spuId;
  private final List<CartGoodBean.GoodSkuBean> skuList;
  public MutableLiveData<Boolean> confirmResult = new MutableLiveData<>();
  public MutableLiveData<String> price = new MutableLiveData<>();
  public MutableLiveData<String> subtitle = new MutableLiveData<>();
  public MutableLiveData<String> goodName = new MutableLiveData<>();
  public MutableLiveData<String> selectedValueId = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> skuOneList = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> skuTwoList = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> specChildList = new MutableLiveData<>();

  public CartGoodSkuViewModel(SavedStateHandle handle) {
    spuId = handle.get("spuId");
    skuList = handle.get("skuList");
  }

  @Override
  public void loadData() {
    HttpClient.request("goods/details?id=" + spuId, null, new ResponseCallback<GoodDetailsResult>() {
      @Override
      public void onSuccess(@Nullable GoodDetailsResult data) {
        // Matches by skuId; for example, a cart entry with skuId "a" and count 3 sets selectNumber
        // 3 on details SKU "a", while SKUs not in the cart keep the selectNumber from the reply.
        for (GoodDetailsResult.SpecChildBean sku : data.skus) {
          for (CartGoodBean.GoodSkuBean cartSku : skuList) {
            if (cartSku.skuId.equals(sku.skuId)) {
              sku.selectNumber = cartSku.count;
            }
          }
        }
        goodName.setValue(data.name);
        subtitle.setValue(data.desc);
        price.setValue(data.price);
        if (data.specs.isEmpty()) {
          specChildList.setValue(data.skus);
        } else {
          skuOneList.setValue(data.specs);
          selectedValueId.setValue(data.specs.get(0).valueId);
          skuTwoList.setValue(data.skus);
        }
      }
    });
  }

  public void confirm() {
    List<GoodDetailsResult.SpecChildBean> skus =
        skuTwoList.getValue() != null ? skuTwoList.getValue() : specChildList.getValue();
    JSONObject counts = new JSONObject();
    for (GoodDetailsResult.SpecChildBean sku : skus) {
      // Maps each skuId to its selected number, for example {"a":3,"b":1}, and sends it as "skus"
      // next to spuId.
      counts.put(sku.skuId, sku.selectNumber);
    }
    HttpClient.request("cart/update", new JSONObject().fluentPut("spuId", spuId).fluentPut("skus", counts),
        new ResponseCallback<Integer>() {
          @Override
          public void onSuccess(@Nullable Integer data) {
            confirmResult.setValue(true);
          }
        });
  }
}
