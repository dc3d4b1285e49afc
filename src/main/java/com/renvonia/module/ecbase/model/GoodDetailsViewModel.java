/*
 * Holds the goods shown on the details screen, and the state of its SKU dialog, as LiveData.
 * loadData fetches the goods by goodsId into details, and loadSkuInfo then fills the dialog's
 * fields from that value. submit sends the selected counts to the cart, resets them and posts true
 * to submitSuccess. Both later calls read details.getValue() without a check, so they need
 * loadData to have delivered a value first.
 */
package com.renvonia.module.ecbase.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.lib.common.temp.TempViewModel;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The goods of the details screen (extra goodsId) and the state of its SKU dialog. */
public class GoodDetailsViewModel extends TempViewModel {
  private final String goodsId;
  public MutableLiveData<GoodDetailsResult> details = new MutableLiveData<>();
  public MutableLiveData<Boolean> submitSuccess = new MutableLiveData<>();
  public MutableLiveData<String> priceText = new MutableLiveData<>();
  public MutableLiveData<String> nameText = new MutableLiveData<>();
  public MutableLiveData<String> specText = new MutableLiveData<>();
  public MutableLiveData<String> selectedValueId = new MutableLiveData<>();
  public MutableLiveData<String> searchTitle = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> skuOneList = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> skuTwoList = new MutableLiveData<>();
  public MutableLiveData<List<GoodDetailsResult.SpecChildBean>> specChildList = new MutableLiveData<>();
  public MutableLiveData<GoodDetailsResult.GrouponBean> groupon = new MutableLiveData<>();
  public MutableLiveData<GoodDetailsResult.GrouponBean> selectedGroupon = new MutableLiveData<>();

  public GoodDetailsViewModel(SavedStateHandle state) {
    // Read from the saved state under "goodsId" and appended to the request URL as it is.
    goodsId = state.get("goodsId");
  }

  @Override
  public void loadData() {
    HttpClient.request("goods/details?id=" + goodsId, null, new ResponseCallback<GoodDetailsResult>() {
      @Override
      public void onSuccess(GoodDetailsResult data) {
        // Only the success path publishes a value to details.
        details.setValue(data);
      }
    });
  }

  /** Two levels when the goods has specs (the first selected), else the one-level list. */
  public void loadSkuInfo() {
    GoodDetailsResult goods = details.getValue();
    // a new one for each dialog, so the last submit does not close the next
    submitSuccess = new MutableLiveData<>();
    nameText.setValue(goods.name);
    priceText.setValue(goods.price);
    specText.setValue(searchTitle.getValue());
    // Carries over the groupon chosen on the screen; the buy button clears it first, so that path
    // gives null.
    groupon.setValue(selectedGroupon.getValue());
    if (goods.specs.isEmpty()) {
      specChildList.setValue(goods.skus);
    } else {
      selectedValueId.setValue(goods.specs.get(0).valueId);
      skuOneList.setValue(goods.specs);
      skuTwoList.setValue(goods.skus);
    }
  }

  /** Adds the chosen counts (skuId → count) to the user's cart. */
  public void submit() {
    Map<String, Integer> counts = new HashMap<>();
    for (GoodDetailsResult.SpecChildBean sku : details.getValue().skus) {
      // Only positive counts are sent: with skus A at 2 and B at 0, the map sent is {A=2}.
      if (sku.selectNumber > 0) {
        counts.put(sku.skuId, sku.selectNumber);
      }
    }
    HttpClient.request("cart/add", counts, new ResponseCallback<Object>() {
      @Override
      public void onSuccess(Object data) {
        // Zeroing every sku count and every spec total lets the next dialog start with nothing
        // selected.
        for (GoodDetailsResult.SpecChildBean sku : details.getValue().skus) {
          sku.selectNumber = 0;
        }
        for (GoodDetailsResult.SpecChildBean spec : details.getValue().specs) {
          spec.selectTotalNumber = 0;
        }
        // Posts to the instance made by the latest loadSkuInfo, so observers of an earlier dialog
        // are not notified.
        submitSuccess.setValue(true);
      }
    });
  }
}
