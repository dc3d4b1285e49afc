/*
 * Click listener that hands every click, unchanged, to onSingleClick.
 */
package lib.base.core.ui.click;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    onSingleClick(v);
  }

  public abstract void onSingleClick(View view);
}
