/*
 * Renders each groupon option as a two-text row, with one buy count shared across all rows.
 */
package com.renvonia.module.ecbase.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.module.ecbase.R;

/** Groupon options: size and price with the goods' sales, and whether one can open it. */
public class GroupAdapter extends BaseQuickAdapter<GoodDetailsResult.GrouponBean, BaseViewHolder> {
  /**
   * Shared by every row; calling setBuyNumber alone does not redraw rows that are already bound.
   */
  private int buyNumber;

  public GroupAdapter() {
    super(R.layout.details_two_text_item);
  }

  public void setBuyNumber(int number) {
    buyNumber = number;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, GoodDetailsResult.GrouponBean item) {
    // For example, activityNum 3, price 59 and buyNumber 120 give "3件团 ¥59 已团120件"; the value
    // column follows item.buy.
    holder.setText(R.id.itemTitleTv, item.activityNum + "件团 ¥" + item.price + " 已团" + buyNumber + "件")
        .setText(R.id.itemValueTv, item.buy ? "去开团" : "不可开团");
  }
}
