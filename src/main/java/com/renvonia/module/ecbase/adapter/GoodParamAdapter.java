/*
 * Lists goods parameters in rows of the shared two-text item layout, with each parameter's name in
 * the title view and its value in the value view.
 */
package com.renvonia.module.ecbase.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.module.ecbase.R;

public class GoodParamAdapter extends BaseQuickAdapter<GoodDetailsResult.GoodParamBean, BaseViewHolder> {

  public GoodParamAdapter() {
    super(R.layout.details_two_text_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, GoodDetailsResult.GoodParamBean item) {
    holder.setText(R.id.itemTitleTv, item.name).setText(R.id.itemValueTv, item.value);
  }
}
