/*
 * Fragment base whose view comes from getContentView; the inflater and container passed to
 * onCreateView are ignored.
 */
package com.renvonia.lib.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvonia.lib.base.mvvm.impl.BaseViewModel;
import com.renvonia.lib.base.mvvm.impl.MVVMFragment;

public abstract class BizFragment<VM extends BaseViewModel> extends MVVMFragment<VM> {

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return getContentView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // After the view is created, afterViewBind runs first and onViewModelObserver second, the
    // latter only when getViewModel returns non-null, so observers can rely on bound views.
    super.onViewCreated(view, savedInstanceState);
    afterViewBind(view, savedInstanceState);
    if (getViewModel() != null) {
      onViewModelObserver();
    }
  }

  public abstract View getContentView();

  public void afterViewBind(View parent, Bundle savedInstanceState) {
  }
}
