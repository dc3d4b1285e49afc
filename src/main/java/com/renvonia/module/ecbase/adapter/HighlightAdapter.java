/*
 * Shows a list of image URLs, loading each one into the row's root view through ImageLoader.
 */
package com.renvonia.module.ecbase.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.module.ecbase.R;

import lib.base.core.biz.util.ImageLoader;

public class HighlightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public HighlightAdapter() {
    super(R.layout.goods_image_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, String item) {
    // The cast requires the root of goods_image_item to be an ImageView.
    ImageLoader.load(item, (ImageView) holder.itemView);
  }
}
