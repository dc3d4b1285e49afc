/*
 * Tests the cart screen and its SKU edit dialog against the test server, with user u1 stored in
 * MMKV before each test. The server's cart for u1 is this test's own HashMap, so editing it
 * changes server state with no request. The /cart/update route replaces that entry with a new map,
 * so after a confirm the server holds a different map. The dialog's first list shows labels with
 * totals, and the second shows the SKUs under the chosen label.
 */
package com.renvonia.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibedex.client.AppTestBase;
import com.mibedex.client.ui.MainActivity;
import com.renvonia.lib.common.sku.GoodDetailsResult.SpecChildBean;
import com.renvonia.module.mine.fragment.CartFragment;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import lib.base.core.biz.util.CartEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sets a 900dp screen height. click() needs rows to be laid out, since
 * findViewHolderForAdapterPosition gives null for a position that has no view.
 */
@Config(qualifiers = "h900dp")
public class CartTest extends AppTestBase {

  private final Map<String, Integer> cart = new HashMap<>();
  private FragmentActivity activity;

  @Before
  public void fillCart() {
    // Stored before any screen starts, so requests carry user u1. The cart starts with skuId 1-1
    // at count 1 and 1-3 at count 2.
    MMKV.defaultMMKV().encode("userId", "u1");
    cart.put("1-1", 1);
    cart.put("1-3", 2);
    server.carts.put("u1", cart);
  }

  private Fragment dialog() {
    // Idling first lets pending fragment transactions commit, so the result is null once the
    // dialog has been dismissed.
    ShadowLooper.idleMainLooper();
    return activity.getSupportFragmentManager().findFragmentByTag("CartGoodSkuFragment");
  }

  private String cartText(int id) {
    View view = activity.findViewById(id);
    // Gives an empty string instead of throwing while the view does not exist yet, so await
    // conditions can poll it.
    return view == null ? "" : ((TextView) view).getText().toString();
  }

  private <T extends View> T sku(int id) {
    return dialog().requireView().findViewById(id);
  }

  private String counts(int rvId) {
    StringBuilder s = new StringBuilder();
    for (SpecChildBean b : ((BaseQuickAdapter<SpecChildBean, ?>) this.<RecyclerView>sku(rvId).getAdapter()).getData()) {
      // The first list shows each label's total across its SKUs (selectTotalNumber), the second
      // each SKU's own count. Every entry ends with a comma, as in "罐装1,袋装2,".
      s.append(b.name).append(rvId == R.id.skuOneRv ? b.selectTotalNumber : b.selectNumber).append(',');
    }
    return s.toString();
  }

  private void click(int rvId, int position, int viewId) {
    // viewId 0 clicks the whole row. A row that is not laid out gives a null view holder and a
    // NullPointerException here.
    View row = this.<RecyclerView>sku(rvId).findViewHolderForAdapterPosition(position).itemView;
    (viewId == 0 ? row : row.findViewById(viewId)).performClick();
  }

  private void openSku() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new CartFragment()).commitNow();
    // The two lines match the two SKUs put in the cart in fillCart, which shows the cart has
    // loaded from the server.
    await(() -> cartText(R.id.mineCartSpecTv).equals("罐装 100g x1\n袋装 100g x2"));
    activity.findViewById(R.id.mineCartEditTv).performClick();
    // The second list shows the first label's SKUs: 100g at its cart count of 1, and 250g, which
    // is not in the cart, at 0.
    await(() -> dialog() != null && counts(R.id.skuTwoRv).equals("罐装 100g1,罐装 250g0,"));
  }

  @Test
  public void cartTabLoadsAndReloadsOnShowAndEvent() {
    var main = Robolectric.buildActivity(MainActivity.class).setup();
    activity = main.get();
    ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.navigation_cart);
    await(() -> cartText(R.id.mineCartPriceTv).equals("¥344.00"));
    assertEquals("明前龙井", cartText(R.id.mineCartNameTv));
    // Edits the server's map directly, so the screen can only show x1 by loading again, here on
    // resume.
    cart.put("1-3", 1);
    main.pause().resume();
    await(() -> cartText(R.id.mineCartSpecTv).equals("罐装 100g x1\n袋装 100g x1"));
    // A CartEvent of type 1 posted on the default EventBus is the second reload path. The price
    // must change to match a cart holding only 1-3 once.
    cart.remove("1-1");
    CartEvent event = new CartEvent();
    event.type = 1;
    EventBus.getDefault().post(event);
    await(() -> cartText(R.id.mineCartPriceTv).equals("¥108.00"));
  }

  @Test
  public void skuDialogShowsCartCountsKeepsBoundsAndConfirms() {
    openSku();
    assertEquals("明前龙井", this.<TextView>sku(R.id.nameTv).getText().toString());
    assertEquals("罐装1,袋装2,", counts(R.id.skuOneRv));
    // Row 1 is 250g at 0, so minus hits the lower bound and shows a toast.
    click(R.id.skuTwoRv, 1, R.id.skuMinusFl);
    assertEquals("不能再减了", toastText());
    // Row 0 is 100g at 1; adding to it is refused with a stock toast instead of raising the count.
    click(R.id.skuTwoRv, 0, R.id.skuAddFl);
    assertEquals("库存不足", toastText());
    click(R.id.skuTwoRv, 1, R.id.skuAddFl);
    sku(R.id.confirmTv).performClick();
    await(() -> cartText(R.id.mineCartSpecTv).equals("罐装 100g x1\n罐装 250g x1\n袋装 100g x2"));
    // A TreeMap sorts the keys, so the string does not depend on HashMap order. 1-2 is the newly
    // added 250g SKU, and the other counts are unchanged.
    assertEquals("{1-1=1, 1-2=1, 1-3=2}", new TreeMap<>(server.carts.get("u1")).toString());
    assertNull(dialog());
  }

  @Test
  public void labelTotalsFollowCountsAndCloseJustCloses() {
    openSku();
    click(R.id.skuTwoRv, 1, R.id.skuAddFl);
    click(R.id.skuTwoRv, 1, R.id.skuAddFl);
    // 250g goes from 0 to 2, so the first label's total is 1 + 2 = 3 while the second label stays
    // at 2.
    assertEquals("罐装3,袋装2,", counts(R.id.skuOneRv));
    // Clicking the second label's row switches the second list to that label's single SKU.
    click(R.id.skuOneRv, 1, 0);
    assertEquals("袋装 100g2,", counts(R.id.skuTwoRv));
    click(R.id.skuTwoRv, 0, R.id.skuMinusFl);
    // Lowering 袋装 100g from 2 to 1 lowers its label's total to 1.
    assertEquals("罐装3,袋装1,", counts(R.id.skuOneRv));
    sku(R.id.closeView).performClick();
    assertNull(dialog());
    // Maps compare by content. /cart/update would have put a new map with the changed counts, so
    // equal contents show the dialog's changes were not saved.
    assertEquals(cart, server.carts.get("u1"));
  }
}
