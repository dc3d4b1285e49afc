/*
 * Drives a filter bar binding. init wires the composite, price and filter views and paints the
 * starting state, so it must run before the bar is used. Each sort tap goes through select, which
 * stores the type, repaints the bar and then tells the listener; the filter tap goes straight to
 * the listener.
 */
package core.app.common.support.view;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.renvonia.lib.common.utils.UICompatUtils;
import com.renvonia.lib.ui.R;
import com.renvonia.lib.ui.databinding.UiFilterBarBinding;

/** The sort bar: 综合 (COMPOSITE), 价格 (PRICE_ASC, again PRICE_DESC), and 筛选. */
public class GoodSortController {

  public interface Listener {
    void onSortChanged(String sortedType);

    void onFilterClick();
  }

  private final FragmentActivity activity;
  private final UiFilterBarBinding bar;
  private final Listener listener;
  private String sortType = "COMPOSITE";

  public GoodSortController(FragmentActivity activity, UiFilterBarBinding bar, Listener listener) {
    this.activity = activity;
    this.bar = bar;
    this.listener = listener;
  }

  public void init() {
    bar.sortCompositeTv.setOnClickListener(v -> select("COMPOSITE"));
    // From PRICE_ASC a tap gives PRICE_DESC; from COMPOSITE or PRICE_DESC it gives PRICE_ASC.
    bar.sortPriceTv.setOnClickListener(v -> select(sortType.equals("PRICE_ASC") ? "PRICE_DESC" : "PRICE_ASC"));
    bar.filterTv.setOnClickListener(v -> listener.onFilterClick());
    mark();
  }

  private void select(String type) {
    sortType = type;
    mark();
    listener.onSortChanged(type);
  }

  private void mark() {
    int on = UICompatUtils.getColor(activity, R.color.color_01);
    bar.sortCompositeTv.setTextColor(sortType.equals("COMPOSITE") ? on : Color.DKGRAY);
    bar.sortPriceTv.setTextColor(sortType.startsWith("PRICE") ? on : Color.DKGRAY);
    bar.sortPriceTv.setText(sortType.equals("PRICE_DESC") ? "价格↓" : "价格↑");
  }
}
