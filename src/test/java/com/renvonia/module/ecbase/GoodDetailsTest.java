/*
 * Tests the goods details screen against the shop server. Goods "1" has two SKU dimensions and
 * groupon offers, and goods "2" has one dimension with a stock of 2. The helpers open the screen,
 * click and then idle the main looper so fragment transactions finish, and read views out of
 * dialog windows by fragment tag. Cart results are checked in server.carts and through CartEvents,
 * which the test collects in events while it is registered on EventBus.
 */
package com.renvonia.module.ecbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mibedex.client.AppTestBase;
import com.renvonia.module.ecbase.activity.GoodDetailsActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.base.core.biz.util.CartEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Applies a screen height qualifier of 800dp to every test in the class.
 */
@Config(qualifiers = "h800dp")
public class GoodDetailsTest extends AppTestBase {
  private GoodDetailsActivity activity;
  private final List<Integer> events = new ArrayList<>();

  @Subscribe
  public void onCart(CartEvent event) {
    events.add(event.type);
  }

  /**
   * Logs in as "u1", because the cart checks use that key, then waits for the details LiveData
   * that the server reply fills.
   */
  private void open(String goodsId) {
    MMKV.defaultMMKV().encode("userId", "u1");
    activity = Robolectric.buildActivity(GoodDetailsActivity.class,
        new Intent().putExtra("goodsId", goodsId)).setup().get();
    await(() -> activity.getViewModel().details.getValue() != null);
  }

  private static void click(View root, int id) {
    tap(root.findViewById(id));
  }

  /**
   * Idling after the click runs the work it posted, such as showing or dismissing a dialog
   * fragment, before the next assertion.
   */
  private static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns null once the fragment has been removed, which the tests use to check that a dialog
   * closed.
   */
  private View dialog(String tag) {
    DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    return f == null ? null : f.requireDialog().getWindow().getDecorView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Picks the i-th laid-out child, which is the i-th item while the list is at its start.
   */
  private static View row(View root, int rv, int i) {
    return ((RecyclerView) root.findViewById(rv)).getChildAt(i);
  }

  @Test
  public void detailsShowTheGoodsAndOpenItsShop() {
    open("1");
    View root = activity.getWindow().getDecorView();
    assertEquals("明前龙井", text(root, R.id.goodNameTv));
    assertEquals("¥128.00", text(root, R.id.goodPriceTv));
    assertEquals("已售320件", text(root, R.id.goodSaleTv));
    assertEquals("春茶头采", text(root, R.id.goodDescTv));
    assertEquals("山野茶庄", text(root, R.id.shopNameTv));
    assertEquals(2, ((ViewPager2) root.findViewById(R.id.goodMediaVp)).getAdapter().getItemCount());
    assertEquals("<p>春茶头采</p>",
        shadowOf((WebView) root.findViewById(R.id.goodWebView)).getLastLoadData().data);
    click(root, R.id.goodShopEnterTv);
    Intent shop = shadowOf(activity).getNextStartedActivity();
    assertEquals("/ecBase/shop", shop.getData().getPath());
    assertEquals("s1", shop.getStringExtra("shopId"));
  }

  @Test
  public void serviceAndParamDialogsListAndClose() {
    open("1");
    listsAndCloses(R.id.goodServiceTv, "服务保障", "七天无理由退货", R.id.closeView);
    listsAndCloses(R.id.goodParamTv, "产品参数", "产地", R.id.dismissView);
  }

  private void listsAndCloses(int control, String title, String firstRow, int close) {
    click(activity.getWindow().getDecorView(), control);
    View dialog = dialog("GoodServiceFragment");
    assertEquals(title, text(dialog, R.id.titleTv));
    assertEquals(firstRow, text(row(dialog, R.id.recyclerView, 0), R.id.itemTitleTv));
    click(dialog, close);
    assertNull(dialog("GoodServiceFragment"));
  }

  @Test
  public void skuDialogAddsTheChosenCountsToTheCart() {
    open("1");
    EventBus.getDefault().register(this);
    click(activity.getWindow().getDecorView(), R.id.onlyPriceCartFl);
    View sku = dialog("GoodSkuFragment");
    assertEquals("明前龙井", text(sku, R.id.nameTv));
    assertEquals("¥128.00", text(sku, R.id.priceTv));
    assertEquals("包装", text(sku, R.id.specTv));
    assertEquals("加入购物车", text(sku, R.id.confirmTv));
    assertEquals(2, ((RecyclerView) sku.findViewById(R.id.skuTwoRv)).getAdapter().getItemCount());
    click(row(sku, R.id.skuTwoRv, 1), R.id.skuAddFl);
    click(row(sku, R.id.skuTwoRv, 1), R.id.skuAddFl);
    assertEquals("2", text(row(sku, R.id.skuTwoRv, 1), R.id.skuCountTv));
    assertEquals("2", text(row(sku, R.id.skuOneRv, 0), R.id.itemValueTv));
    tap(row(sku, R.id.skuOneRv, 1));
    click(row(sku, R.id.skuTwoRv, 0), R.id.skuAddFl);
    assertEquals("1", text(row(sku, R.id.skuOneRv, 1), R.id.itemValueTv));
    click(sku, R.id.confirmTv);
    // The cart request is answered on another thread, so the test waits for the event before
    // unregistering.
    await(() -> events.contains(1));
    EventBus.getDefault().unregister(this);
    assertEquals(Map.of("1-2", 2, "1-3", 1), server.carts.get("u1"));
    assertNull(dialog("GoodSkuFragment"));
  }

  @Test
  public void skuCountsStopAtZeroAndAtStock() {
    open("2");
    click(activity.getWindow().getDecorView(), R.id.onlyPriceCartFl);
    View sku = dialog("GoodSkuFragment");
    assertEquals(View.GONE, sku.findViewById(R.id.skuOneRv).getVisibility());
    click(row(sku, R.id.skuTwoRv, 1), R.id.skuMinusFl);
    assertEquals("不能再减了", toastText());
    for (int i = 0; i < 3; i++) {
      click(row(sku, R.id.skuTwoRv, 1), R.id.skuAddFl);
    }
    assertEquals("库存不足", toastText());
    assertEquals("2", text(row(sku, R.id.skuTwoRv, 1), R.id.skuCountTv));
  }

  @Test
  public void grouponDialogLeavesOutSingleOnesAndBuysThroughTheSkuDialog() {
    open("1");
    View root = activity.getWindow().getDecorView();
    click(root, R.id.goodGroupTv);
    View group = dialog("GroupGoodFragment");
    assertEquals(2, ((RecyclerView) group.findViewById(R.id.rvGroup)).getAdapter().getItemCount());
    tap(row(group, R.id.rvGroup, 1));
    assertNull(dialog("GroupGoodFragment"));
    assertNull(dialog("GoodSkuFragment"));
    click(root, R.id.goodGroupTv);
    tap(row(dialog("GroupGoodFragment"), R.id.rvGroup, 0));
    assertNull(dialog("GroupGoodFragment"));
    assertEquals(3, activity.getViewModel().selectedGroupon.getValue().activityNum);
    assertEquals("开 3 件团", text(dialog("GoodSkuFragment"), R.id.confirmTv));
  }
}
