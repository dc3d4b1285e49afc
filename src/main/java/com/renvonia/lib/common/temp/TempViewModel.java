/*
 * Runs loadData, empty by default, on the first ON_CREATE it observes; loaded keeps later
 * ON_CREATE events, such as from a recreated owner, from loading again.
 */
package com.renvonia.lib.common.temp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.renvonia.lib.base.mvvm.impl.BaseViewModel;

/** Loads its data once, when its owner is created. */
public class TempViewModel extends BaseViewModel {

  public final String tag = getClass().getSimpleName();
  private boolean loaded;

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onOwnerCreate() {
    if (!loaded) {
      loaded = true;
      loadData();
    }
  }

  public void loadData() {
  }
}
