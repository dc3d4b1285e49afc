/*
 * Builds a centered TextView for an empty list, with the drawable above the text and 80dp of top
 * padding converted to pixels.
 */
package core.app.common.widget.empty;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

public final class EmptyViewHelper {

  public static View createEmptyView(Activity activity, int drawableRes, String text) {
    TextView view = new TextView(activity);
    view.setGravity(Gravity.CENTER);
    view.setPadding(0, SizeUtils.dp2px(80), 0, 0);
    view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    view.setText(text);
    return view;
  }
}
