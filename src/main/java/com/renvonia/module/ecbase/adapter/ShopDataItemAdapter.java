/*
 * Shows shop intro data items in the platform's single-line list item layout.
 */
package com.renvonia.module.ecbase.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.app.shop.intro.bean.ShopIntroBean;

public class ShopDataItemAdapter extends BaseQuickAdapter<ShopIntroBean.DataItem, BaseViewHolder> {

  public ShopDataItemAdapter() {
    super(android.R.layout.simple_list_item_1);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, ShopIntroBean.DataItem item) {
    // Puts the value first and the name on the next line, both in the same text1 view.
    holder.setText(android.R.id.text1, item.value + "\n" + item.name);
  }
}
