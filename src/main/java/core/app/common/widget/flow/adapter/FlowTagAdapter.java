/*
 * Turns a list into child views of the attached layout; attach must come before setData, which
 * first removes all views and then adds one per item.
 */
package core.app.common.widget.flow.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FlowTagAdapter<T> {

  private ViewGroup parent;

  public void attach(ViewGroup parent) {
    this.parent = parent;
  }

  public void setData(List<T> data) {
    parent.removeAllViews();
    for (T item : data) {
      parent.addView(getView(parent, item));
    }
  }

  protected abstract View getView(ViewGroup parent, T item);
}
