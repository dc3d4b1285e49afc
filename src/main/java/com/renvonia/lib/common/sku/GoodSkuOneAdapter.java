/*
 * Rows come from details_two_text_item; changing the selection repaints every row so only the
 * selected one keeps the highlight.
 */
package com.renvonia.lib.common.sku;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.R;

/** First-level spec labels: name and the total chosen under it; the selected one is red. */
public class GoodSkuOneAdapter extends BaseQuickAdapter<GoodDetailsResult.SpecChildBean, BaseViewHolder> {
  /**
   * Starts at 0, so the first row is highlighted before any selection is made.
   */
  private int selectedPosition;

  public GoodSkuOneAdapter() {
    super(R.layout.details_two_text_item);
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, GoodDetailsResult.SpecChildBean item) {
    holder.setText(R.id.itemTitleTv, item.name)
        .setText(R.id.itemValueTv, String.valueOf(item.selectTotalNumber))
        .setGone(R.id.itemValueTv, item.selectTotalNumber == 0);
    TextView title = holder.getView(R.id.itemTitleTv);
    // indexOf scans the list on each bind and, since SpecChildBean does not override equals,
    // matches by identity; both colors are opaque ARGB values.
    title.setTextColor(getData().indexOf(item) == selectedPosition ? 0xFFE53935 : 0xFF333333);
  }
}
