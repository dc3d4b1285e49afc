/*
 * Assembles the activity's layout in code during onCreate: a vertical LinearLayout whose first
 * child shows the activity title and whose second, from getContentView, fills the remaining space.
 * After setContentView it optionally sets up ImmersionBar with dark status bar icons, then calls
 * afterViewBind with the root, then onViewModelObserver when a view model exists.
 */
package com.renvonia.lib.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.renvonia.lib.base.mvvm.impl.BaseViewModel;
import com.renvonia.lib.base.mvvm.impl.MVVMActivity;

/** A screen with a title bar above the view of getContentView(). */
public abstract class BizActivity<VM extends BaseViewModel> extends MVVMActivity<VM> {

  private LinearLayout rootView;
  private TextView titleBar;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rootView = new LinearLayout(this);
    rootView.setOrientation(LinearLayout.VERTICAL);
    titleBar = new TextView(this);
    titleBar.setText(getTitle());
    titleBar.setTextSize(18);
    // setPadding takes pixels, while setTextSize with one argument takes sp.
    titleBar.setPadding(32, 32, 32, 32);
    rootView.addView(titleBar);
    rootView.addView(getContentView(), new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    setContentView(rootView);
    if (isOpenImmerse()) {
      ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
    afterViewBind(rootView, savedInstanceState);
    // Observers are wired only after the views are attached and afterViewBind has run.
    if (getViewModel() != null) {
      onViewModelObserver();
    }
  }

  public abstract View getContentView();

  public void afterViewBind(View rootView, Bundle saveInstanceState) {
  }

  public boolean isOpenImmerse() {
    return true;
  }

  public TextView getTitleBar() {
    return titleBar;
  }

  public View getRootView() {
    return rootView;
  }
}
