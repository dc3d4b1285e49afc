/*
 * Drives the shop screen under Robolectric against the test server. Each test opens a shop by id
 * on one of its three tabs. It then checks one of three areas: the goods list and filter dialog,
 * the brand list and its refresh to an empty state, or the intro sections and the image that opens
 * the browser screen. Views are reached by id, by visible text through find, or by fixed child
 * positions, so layout changes can break these lookups. One test changes server data in place
 * through server.data.
 */
package com.renvonia.module.ecbase;

import static com.renvonia.module.ecbase.ShopGoodsTest.find;
import static com.renvonia.module.ecbase.ShopGoodsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.mibedex.client.AppTestBase;
import com.renvonia.lib.common.BrowserActivity;
import com.renvonia.module.ecbase.activity.ShopActivity;

import java.lang.reflect.Field;

import lib.routing.core.common.request.RouteBuilder;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopScreenTest extends AppTestBase {

  private ShopActivity activity;

  /** Starts the shop route as the details screen's shop control does. */
  private void open(String shopId, int tab) {
    // The route only records an Intent on the application shadow. The next line takes that Intent
    // and the activity is built from it, so the screen gets the same extras a real launch would
    // pass.
    new RouteBuilder(RuntimeEnvironment.getApplication(), "/ecBase/shop").putExtra("shopId", shopId).start();
    Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    activity = Robolectric.buildActivity(ShopActivity.class, route).setup().get();
    // Idling the main looper after selecting the tab lets the tab's posted work run before the
    // test reads views. getTabAt gives null for an index past the last tab, which makes this line
    // throw.
    tabs().getTabAt(tab).select();
    shadowOf(getMainLooper()).idle();
  }

  private TabLayout tabs() {
    // Walks fixed positions: the first child of the root's second child. This breaks if the
    // screen's layout puts another view in front.
    return (TabLayout) ((ViewGroup) ((ViewGroup) activity.getRootView()).getChildAt(1)).getChildAt(0);
  }

  @Test
  public void showsThreeTabsOnTheShop() {
    open("s1", 0);
    // Each getText is a CharSequence, and the leading empty string turns the sum into a String.
    // The three labels must join to exactly this text, in this order.
    assertEquals("商品品牌简介", "" + tabs().getTabAt(0).getText() + tabs().getTabAt(1).getText()
        + tabs().getTabAt(2).getText());
  }

  @Test
  public void shopGoodsAreThisShopsAndFilterGetsTheShop() {
    open("s1", 0);
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    await(() -> ids(list).equals("12345"));
    activity.findViewById(R.id.filterTv).performClick();
    // The filter dialog is added by a fragment transaction. Idling runs that transaction, so
    // findFragmentByTag below does not give null.
    shadowOf(getMainLooper()).idle();
    View dialog = activity.getSupportFragmentManager().findFragmentByTag("FilterGoodFragment").getView();
    await(() -> find(dialog, "山野茶") != null);
    // One name must show and the other must not, so the dialog's options depend on the opened
    // shop.
    assertNull(find(dialog, "果仁坊"));
  }

  @Test
  public void brandsRefreshToEmpty() throws Exception {
    open("s1", 1);
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    await(() -> find(list, "陶然居") != null);
    // 0xFFFFFFFF is opaque white in ARGB. The cast fails if the background is not a plain
    // ColorDrawable.
    assertEquals(0xFFFFFFFF, ((ColorDrawable) list.getBackground()).getColor());
    // The /shop/brands route reads this same JSON object on each request. Clearing the array makes
    // the next load return an empty brand list without restarting the server.
    server.data.getJSONObject("shops").getJSONObject("s1").getJSONArray("brands").clear();
    SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
    // setRefreshing only shows the spinner and does not call the refresh listener. The listener is
    // therefore fetched from the private mListener field and called by hand, which depends on that
    // field name in SwipeRefreshLayout.
    swipe.setRefreshing(true);
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    // Both parts must hold: the empty text is shown, and the spinner has been turned off after the
    // reload.
    await(() -> find(list, "暂无品牌") != null && !swipe.isRefreshing());
    // getCompoundDrawables orders left, top, right, bottom, so index 1 checks for a drawable above
    // the empty text.
    assertNotNull(((TextView) find(list, "暂无品牌")).getCompoundDrawables()[1]);
  }

  @Test
  public void introShowsSectionsAndImageOpensBrowser() {
    open("s1", 2);
    await(() -> find(activity.getRootView(), "二十年茶园直供") != null);
    // The image comes over HTTP from the server, so its drawable can be set some time after the
    // text appears.
    await(() -> ((ImageView) activity.findViewById(R.id.ivImage)).getDrawable() != null);
    for (String text : new String[] {"12万\n粉丝", "老字号", "自有茶园", "节假日照常发货"}) {
      // Passing the text as the message names the missing entry on failure. The first entry must
      // match including its line break.
      assertNotNull(text, find(activity.getRootView(), text));
    }
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvTeam)).getAdapter().getItemCount());
    activity.findViewById(R.id.ivImage).performClick();
    Intent browser = shadowOf(activity).getNextStartedActivity();
    // ShopServer rewrites each "img/ in a JSON reply to an absolute URL. The extra therefore holds
    // baseUrl plus img/s1.png inside a one-element JSON array.
    assertEquals("[\"" + server.baseUrl() + "img/s1.png\"]", browser.getStringExtra("json"));
    BrowserActivity browserActivity = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
    View images = ((ViewGroup) ((ViewGroup) browserActivity.getRootView()).getChildAt(1)).getChildAt(0);
    // The browser screen is built from the recorded Intent. Its first image view must sit at the
    // same fixed layout position that tabs() uses.
    assertTrue(((ViewGroup) images).getChildAt(0) instanceof ImageView);
  }

  @Test
  public void introHidesSectionsWithoutData() {
    open("s2", 2);
    await(() -> find(activity.getRootView(), "零食小铺") != null);
    for (int id : new int[] {R.id.tvTagsTitle, R.id.tagFlowLayout, R.id.tvHighlightTitle,
        R.id.tvHighlightContent, R.id.rvHighlight, R.id.tvTeamTitle, R.id.rvTeam, R.id.tvRemark,
        R.id.tvRemarkTitle}) {
      // GONE, not INVISIBLE: each section must take no space when s2 has no data for it.
      assertEquals(View.GONE, activity.findViewById(id).getVisibility());
    }
  }
}
