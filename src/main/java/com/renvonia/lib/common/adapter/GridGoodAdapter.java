/*
 * Shows goods in goods_grid_item cells with image, name and a price prefixed with ¥, and opens the
 * goods detail route on tap; LoadMoreModule adds load-more support to the adapter.
 */
package com.renvonia.lib.common.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.R;

import lib.base.core.biz.util.ImageLoader;
import lib.routing.core.common.request.RouteBuilder;
import shared.lib.core.ui.format.PriceFormatter;

public class GridGoodAdapter extends BaseQuickAdapter<GridGoodAdapter.Good, BaseViewHolder>
    implements LoadMoreModule {

  public static class Good {
    public String id;
    public String name;
    public String price;
    public String image;
  }

  public GridGoodAdapter() {
    super(R.layout.goods_grid_item);
    // The tapped item is looked up by position and its id is sent as the goodsId extra to
    // /ecBase/goodDetails.
    setOnItemClickListener((adapter, view, position) ->
        new RouteBuilder(view.getContext(), "/ecBase/goodDetails")
            .putExtra("goodsId", getItem(position).id).start());
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, Good item) {
    ImageLoader.load(item.image, holder.getView(R.id.goodsImageIv));
    holder.setText(R.id.goodsNameTv, item.name)
        .setText(R.id.goodsPriceTv, "¥" + PriceFormatter.format(item.price));
  }
}
