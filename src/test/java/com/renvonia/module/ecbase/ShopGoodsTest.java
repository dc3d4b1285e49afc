/*
 * Hosts ShopGoodFragment in a bare FragmentActivity and checks its list against the shop server,
 * which sends goods in pages (six, then two). ids() joins the ids of the adapter's data in order,
 * so "123456" means goods 1 to 6 are loaded. find() locates a shown text view by exact text.
 * Because loads arrive from other threads, each state is reached through await.
 */
package com.renvonia.module.ecbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mibedex.client.AppTestBase;
import com.renvonia.lib.common.adapter.GridGoodAdapter;
import com.renvonia.module.ecbase.fragment.ShopGoodFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopGoodsTest extends AppTestBase {

  private FragmentActivity activity;
  private RecyclerView list;

  /**
   * commitNow runs the transaction at once, so the fragment's recycler view can be found on the
   * next line.
   */
  private void open() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new ShopGoodFragment()).commitNow();
    list = activity.findViewById(R.id.recyclerView);
  }

  static String ids(RecyclerView list) {
    StringBuilder ids = new StringBuilder();
    for (GridGoodAdapter.Good good : ((GridGoodAdapter) list.getAdapter()).getData()) {
      ids.append(good.id);
    }
    return ids.toString();
  }

  /** The shown view under root with exactly this text, else null. */
  static View find(View root, String text) {
    // findViewsWithText matches substrings and ignores case, so the loop keeps only a shown view
    // whose whole text is equal.
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    for (View view : found) {
      if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
        return view;
      }
    }
    return null;
  }

  @Test
  public void pagesUntilNoMoreAndItemOpensDetails() {
    open();
    await(() -> ids(list).equals("123456"));
    list.scrollToPosition(6);
    await(() -> ids(list).equals("12345678"));
    list.scrollToPosition(8);
    await(() -> find(list, activity.getString(com.chad.library.R.string.brvah_load_end)) != null);
    list.findViewHolderForAdapterPosition(7).itemView.performClick();
    Intent details = shadowOf(activity).getNextStartedActivity();
    assertEquals("/ecBase/goodDetails", details.getData().getPath());
    assertEquals("8", details.getStringExtra("goodsId"));
  }

  @Test
  public void recreatedViewPagesOnce() {
    open();
    activity.getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
    activity.getSupportFragmentManager().popBackStackImmediate();
    list = activity.findViewById(R.id.recyclerView);
    await(() -> ids(list).equals("123456"));
    list.scrollToPosition(6);
    await(() -> ids(list).equals("12345678"));
  }

  @Test
  public void sortReloadsFromFirstPage() {
    open();
    await(() -> ids(list).equals("123456"));
    list.scrollToPosition(6);
    await(() -> ids(list).length() == 8);
    list.scrollToPosition(0);
    activity.findViewById(R.id.sortPriceTv).performClick();
    await(() -> ids(list).equals("475261"));
    activity.findViewById(R.id.sortPriceTv).performClick();
    await(() -> ids(list).equals("381625"));
    activity.findViewById(R.id.sortCompositeTv).performClick();
    await(() -> ids(list).equals("123456"));
  }

  @Test
  public void filterConfirmReloadsAndEmptyShowsNoGoods() {
    open();
    await(() -> ids(list).equals("123456"));
    View dialog = filter();
    for (String option : new String[] {"自营", "零食", "果仁坊"}) {
      find(dialog, option).performClick();
    }
    price(dialog, "50", "100");
    await(() -> ids(list).equals("6"));
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("FilterGoodFragment"));
    price(filter(), "1000", "");
    await(() -> find(list, "暂无商品") != null);
  }

  /**
   * Idling runs the transaction that adds the dialog fragment. The options come from the server,
   * so the test waits for one of them to appear.
   */
  private View filter() {
    activity.findViewById(R.id.filterTv).performClick();
    shadowOf(getMainLooper()).idle();
    View dialog = activity.getSupportFragmentManager().findFragmentByTag("FilterGoodFragment").getView();
    await(() -> find(dialog, "果仁坊") != null);
    return dialog;
  }

  /** Types the price range into the two inputs above 确定, then confirms. */
  private void price(View dialog, String min, String max) {
    // The inputs are found by position among the dialog root's children: third-last for the
    // minimum and second-last for the maximum. An empty max leaves the upper bound blank.
    ViewGroup box = (ViewGroup) dialog;
    ((TextView) box.getChildAt(box.getChildCount() - 3)).setText(min);
    ((TextView) box.getChildAt(box.getChildCount() - 2)).setText(max);
    find(dialog, "确定").performClick();
  }
}
