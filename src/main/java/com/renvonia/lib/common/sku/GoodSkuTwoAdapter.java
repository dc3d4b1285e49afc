/*
 * Binds each SKU into a details_sku_item row; convert sets only the two texts.
 */
package com.renvonia.lib.common.sku;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.R;

/** SKU rows: name, price and stock, with − (skuMinusFl), the chosen count and + (skuAddFl). */
public class GoodSkuTwoAdapter extends BaseQuickAdapter<GoodDetailsResult.SpecChildBean, BaseViewHolder> {

  public GoodSkuTwoAdapter() {
    super(R.layout.details_sku_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, GoodDetailsResult.SpecChildBean item) {
    // Joins three fields into one line: name Red, price 99 and 5 in stock give "Red  ¥99  库存5",
    // with two spaces between parts.
    holder.setText(R.id.skuNameTv, item.name + "  ¥" + item.price + "  库存" + item.availableNum)
        .setText(R.id.skuCountTv, String.valueOf(item.selectNumber));
  }
}
