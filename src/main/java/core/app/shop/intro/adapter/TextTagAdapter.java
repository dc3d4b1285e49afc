/*
 * Makes each string a plain TextView tag with 8dp horizontal and 4dp vertical padding, for a
 * FlowTagAdapter host.
 */
package core.app.shop.intro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import core.app.common.widget.flow.adapter.FlowTagAdapter;

public class TextTagAdapter extends FlowTagAdapter<String> {

  @Override
  protected View getView(ViewGroup parent, String item) {
    TextView tag = new TextView(parent.getContext());
    tag.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(8), SizeUtils.dp2px(4));
    tag.setText(item);
    return tag;
  }
}
