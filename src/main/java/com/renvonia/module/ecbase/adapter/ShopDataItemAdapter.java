package com.renvonia.module.ecbase.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.module.ecbase.R;

import core.app.shop.intro.bean.ShopIntroBean;

public class ShopDataItemAdapter extends BaseQuickAdapter<ShopIntroBean.DataItem, BaseViewHolder> {

  public ShopDataItemAdapter() {
    super(R.layout.goods_data_item);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, ShopIntroBean.DataItem item) {
    holder.setText(R.id.goodsValueTv, item.value).setText(R.id.goodsNameTv, item.name);
  }
}
