/*
 * Dialog fragment base that takes its view from getContentView, then runs afterViewBind, then
 * onViewModelObserver when a view model exists. Here afterViewBind is abstract, and getParams lets
 * a subclass rewrite its arguments bundle, returning it unchanged by default.
 */
package com.renvonia.lib.common.temp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.renvonia.lib.base.mvvm.impl.BaseViewModel;
import com.renvonia.lib.base.mvvm.impl.MVVMDialogFragment;

public abstract class TempDialogFragment<VM extends BaseViewModel> extends MVVMDialogFragment<VM> {

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return getContentView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    afterViewBind(view, savedInstanceState);
    if (getViewModel() != null) {
      onViewModelObserver();
    }
  }

  public abstract View getContentView();

  public abstract void afterViewBind(View rootView, Bundle savedInstanceState);

  public Bundle getParams(Bundle bundle) {
    return bundle;
  }

  public void show(FragmentActivity activity) {
    // Shows through the activity's support fragment manager, tagged with the runtime class's
    // simple name, such as FilterGoodFragment.
    show(activity.getSupportFragmentManager(), getClass().getSimpleName());
  }
}
