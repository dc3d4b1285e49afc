/*
 * Sets per-item offsets from the item's span index, treating span 0 as left and any other span as
 * right.
 */
package com.renvonia.lib.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** Gaps of a two-column grid, at the outer sides too when includeEdge. */
public class HomeGridItemDecoration extends RecyclerView.ItemDecoration {

  private final boolean includeEdge;

  public HomeGridItemDecoration(boolean includeEdge) {
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int gap = SizeUtils.dp2px(8);
    int edge = includeEdge ? gap : 0;
    boolean left = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
    // Each column gives gap/2 on its inner side, so neighbors sum to one full gap; with 8dp as
    // 16px and includeEdge, left items get (16,0,8,16) and right items (8,0,16,16).
    outRect.set(left ? edge : gap / 2, 0, left ? gap / 2 : edge, gap);
  }
}
