/*
 * Flexbox layout that wraps children onto new lines; setAdapter only attaches the adapter, and the
 * adapter's setData adds the child views.
 */
package core.app.common.widget.flow;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import core.app.common.widget.flow.adapter.FlowTagAdapter;

public class FlowTagLayout extends FlexboxLayout {

  public FlowTagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFlexWrap(FlexWrap.WRAP);
  }

  public void setAdapter(FlowTagAdapter<?> adapter) {
    adapter.attach(this);
  }
}
