/*
 * Fills goods_brand_item rows with a brand's logo and name; the id field is carried but not shown.
 */
package com.renvonia.lib.common.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.R;

import lib.base.core.biz.util.ImageLoader;

public class ShopBrandAdapter extends BaseQuickAdapter<ShopBrandAdapter.Brand, BaseViewHolder> {

  public static class Brand {
    public String id;
    public String name;
    public String logo;
  }

  public ShopBrandAdapter() {
    super(R.layout.goods_brand_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, Brand item) {
    // The brand layout reuses the goods item ids goodsImageIv and goodsNameTv for logo and name.
    ImageLoader.load(item.logo, holder.getView(R.id.goodsImageIv));
    holder.setText(R.id.goodsNameTv, item.name);
  }
}
