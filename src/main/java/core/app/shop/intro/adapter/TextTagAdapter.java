package core.app.shop.intro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.app.common.widget.flow.adapter.FlowTagAdapter;
import d.b.a.c.z0;

public class TextTagAdapter extends FlowTagAdapter<String> {

  @Override
  protected View getView(ViewGroup parent, String item) {
    TextView tag = new TextView(parent.getContext());
    tag.setPadding(z0.b(8), z0.b(4), z0.b(8), z0.b(4));
    tag.setText(item);
    return tag;
  }
}
