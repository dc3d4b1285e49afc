/*
 * Binds the app_splash_activity layout, whose root is a FrameLayout and which exposes no child
 * views. inflate gets the layout's own root back by passing attachToParent false to the inflater,
 * and adds that root to parent itself when asked.
 */
package com.mibedex.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibedex.client.R;

public final class AppSplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppSplashActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSplashActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, bind cannot fail on a missing id; it only needs the root to be a
    // FrameLayout.
    return new AppSplashActivityBinding((FrameLayout) rootView);
  }
}
