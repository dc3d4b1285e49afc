/*
 * Lists goods services in the same two-text rows as the parameter list, showing each service name
 * as the title and its description as the value.
 */
package com.renvonia.module.ecbase.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.module.ecbase.R;

public class GoodServiceAdapter extends BaseQuickAdapter<GoodDetailsResult.GoodServiceBean, BaseViewHolder> {

  public GoodServiceAdapter() {
    super(R.layout.details_two_text_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, GoodDetailsResult.GoodServiceBean item) {
    holder.setText(R.id.itemTitleTv, item.name).setText(R.id.itemValueTv, item.desc);
  }
}
