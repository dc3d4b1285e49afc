/*
 * Shows one goods item: getContentView inflates the binding, afterViewBind attaches one shared
 * click listener, and onViewModelObserver renders each value the view model publishes into
 * details. Clicks read the current details and do nothing until those are loaded. The buy,
 * groupon, service, param and shop views open, in that order, the SKU dialog, the groupon list,
 * two info sheets and the shop screen.
 */
package com.renvonia.module.ecbase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.BizActivity;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.module.ecbase.R;
import com.renvonia.module.ecbase.databinding.EcGoodDetailsActivityBinding;
import com.renvonia.module.ecbase.fragment.GoodServiceFragment;
import com.renvonia.module.ecbase.fragment.GoodSkuFragment;
import com.renvonia.module.ecbase.fragment.GroupGoodFragment;
import com.renvonia.module.ecbase.model.GoodDetailsViewModel;

import lib.base.core.biz.util.ImageLoader;
import lib.base.core.biz.util.LoginUtils;
import lib.routing.core.common.request.RouteBuilder;
import modules.framework.core.base.click.ViewClickListener;
import shared.lib.core.ui.format.PriceFormatter;

/** Goods details (extra goodsId): images, price, info, shop, web content; opens the dialogs. */
public class GoodDetailsActivity extends BizActivity<GoodDetailsViewModel> {
  /**
   * Assigned in getContentView; every other method reads it, so that call has to come first.
   */
  private EcGoodDetailsActivityBinding binding;

  private final ViewClickListener clickListener = new ViewClickListener() {
    @Override
    public void onViewClick(View v) {
      GoodDetailsResult goods = getViewModel().details.getValue();
      if (goods == null) {
        return;
      }
      // Clearing selectedGroupon makes the SKU dialog open as a plain purchase, because
      // loadSkuInfo copies that value into groupon.
      if (v == binding.onlyPriceCartFl) {
        getViewModel().selectedGroupon.setValue(null);
        openSku(goods);
      } else if (v == binding.goodGroupTv) {
        GroupGoodFragment fragment = GroupGoodFragment.newInstance(goods.groupons, goods.sales);
        // Going on from the groupon list reuses the same login-checked SKU path as the buy button.
        fragment.setListener(() -> openSku(goods));
        fragment.show(GoodDetailsActivity.this);
      } else if (v == binding.goodServiceTv) {
        GoodServiceFragment.newServiceInstance(1, goods.services).show(GoodDetailsActivity.this);
      } else if (v == binding.goodInfoView.goodParamTv) {
        GoodServiceFragment.newParamInstance(2, goods.params).show(GoodDetailsActivity.this);
      } else if (v == binding.goodShopEnterTv) {
        // Passes the goods' shop as the shopId extra, the same key ShopActivity reads.
        new RouteBuilder(GoodDetailsActivity.this, "/ecBase/shop").putExtra("shopId", goods.shopId).start();
      }
    }
  };

  @Override
  public View getContentView() {
    binding = EcGoodDetailsActivityBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void afterViewBind(View rootView, Bundle saveInstanceState) {
    getTitleBar().setText("商品详情");
    for (View v : new View[] {binding.onlyPriceCartFl, binding.goodGroupTv, binding.goodServiceTv,
        binding.goodInfoView.goodParamTv, binding.goodShopEnterTv}) {
      v.setOnClickListener(clickListener);
    }
  }

  @Override
  public void onViewModelObserver() {
    // Each new details value redraws the whole screen through showGoods.
    getViewModel().details.observe(this, this::showGoods);
  }

  private void openSku(GoodDetailsResult goods) {
    // The dialog opens only when checkLogin returns true; otherwise nothing more happens here.
    if (LoginUtils.checkLogin(this)) {
      GoodSkuFragment.newInstance(goods.specName).show(this);
    }
  }

  private void showGoods(GoodDetailsResult goods) {
    binding.goodInfoView.goodNameTv.setText(goods.name);
    binding.goodPriceTv.setText("¥" + PriceFormatter.format(goods.price));
    binding.goodSaleTv.setText("已售" + goods.sales + "件");
    binding.goodDescTv.setText(goods.desc);
    binding.goodShopView.shopNameTv.setText(goods.shopName);
    // The HTML body is loaded from a string, not from a URL.
    binding.goodWebView.loadData(goods.content, "text/html; charset=utf-8", "utf-8");
    BaseQuickAdapter<String, BaseViewHolder> images = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.details_image_item) {
      @Override
      protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageLoader.load(url, (ImageView) holder.itemView);
      }
    };
    binding.goodMediaVp.setAdapter(images);
    images.setList(goods.images);
    // The counter starts on the first page, so with five images it reads "1/5".
    binding.vpIndexTv.setText("1/" + goods.images.size());
    binding.goodMediaVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        // Positions are zero-based, so selecting position 2 of five images shows "3/5".
        binding.vpIndexTv.setText((position + 1) + "/" + goods.images.size());
      }
    });
  }
}
