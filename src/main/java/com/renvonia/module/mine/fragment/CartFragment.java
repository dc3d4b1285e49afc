/*
 * Shows the cart list from cart/list in a RecyclerView and lets the user open a SKU editor for one
 * item. loadCart runs once the view is bound, again whenever the base class reports that the
 * activity is visible, and on EventBus cart events delivered on the main thread. The fragment
 * registers with EventBus in afterViewBind and unregisters in onDestroyView, so events are handled
 * only while its view exists.
 */
package com.renvonia.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.module.mine.R;
import com.renvonia.module.mine.data.CartGoodBean;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.biz.fragment.ActivityAwareFragment;
import lib.base.core.biz.net.HttpClient;
import lib.base.core.biz.net.callback.ResponseCallback;
import lib.base.core.biz.util.CartEvent;
import lib.base.core.biz.util.ImageLoader;
import shared.lib.core.ui.format.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The cart tab: reloads when MainActivity shows again and on a CartEvent of type 1. */
public class CartFragment extends ActivityAwareFragment {

  private final BaseQuickAdapter<CartGoodBean, BaseViewHolder> adapter =
      new BaseQuickAdapter<CartGoodBean, BaseViewHolder>(R.layout.mine_cart_item) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, CartGoodBean item) {
          // SKUs are joined as "name xcount" lines; for example, Red with count 2 and Blue with
          // count 1 give "Red x2\nBlue x1" once trim drops the last newline.
          StringBuilder specs = new StringBuilder();
          for (CartGoodBean.GoodSkuBean sku : item.skuList) {
            specs.append(sku.name).append(" x").append(sku.count).append('\n');
          }
          holder.setText(R.id.mineCartNameTv, item.goodName)
              .setText(R.id.mineCartSpecTv, specs.toString().trim())
              .setText(R.id.mineCartPriceTv, "¥" + PriceFormatter.format(item.amount));
          // The thumbnail is center-cropped and then given 4dp rounded corners.
          ImageLoader.loadRoundImage(item.thumbUrl, holder.getView(R.id.mineCartThumbIv), 4);
        }
      };

  @Override
  public View getContentView() {
    return getLayoutInflater().inflate(R.layout.mine_cart_fragment, null);
  }

  @Override
  public void afterViewBind(View parent, Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    TextView emptyView = new TextView(requireContext());
    emptyView.setText(R.string.mine_cart_empty);
    adapter.setEmptyView(emptyView);
    // Only the edit view in a row raises child clicks; the handler opens CartGoodSkuFragment with
    // the item's spuId and a new ArrayList holding its skuList.
    adapter.addChildClickViewIds(R.id.mineCartEditTv);
    adapter.setOnItemChildClickListener((a, view, position) -> {
      CartGoodBean item = adapter.getItem(position);
      CartGoodSkuFragment.newInstance(item.spuId, new ArrayList<>(item.skuList)).show(requireActivity());
    });
    ((RecyclerView) parent).setAdapter(adapter);
    loadCart();
  }

  @Override
  protected void onActivityVisible() {
    loadCart();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCartEvent(CartEvent event) {
    // Type 2, which is posted after a login, is ignored here.
    if (event.type == 1) {
      loadCart();
    }
  }

  private void loadCart() {
    HttpClient.request("cart/list", null, new ResponseCallback<List<CartGoodBean>>() {
      @Override
      public void onResponse(@Nullable List<CartGoodBean> data) {
        // The lib.base callback passes null on any failure, so a failed request keeps the current
        // list instead of clearing it.
        if (data != null) {
          adapter.setList(data);
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onViewModelObserver() {
  }
}
