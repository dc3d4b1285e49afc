package lib.base.core.biz.fragment;

import com.renvonia.lib.base.mvvm.impl.BaseViewModel;
import com.renvonia.lib.common.BizFragment;

/** A tab fragment told by its activity when the activity shows again. */
public abstract class ActivityAwareFragment<VM extends BaseViewModel> extends BizFragment<VM> {

  public void setActivityVisible(boolean visible) {
    if (visible && isAdded()) {
      onActivityVisible();
    }
  }

  protected void onActivityVisible() {
  }
}
