/*
 * Binds the swipe-refresh list layout, whose root SwipeRefreshLayout is itself the
 * swipeRefreshLayout field, together with its single RecyclerView child. inflate creates the
 * layout with no parent and then goes through bind.
 */
package com.renvonia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.R;

public final class UiSwipeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private UiSwipeRecyclerViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSwipeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the XML are not applied, so the
    // caller supplies them when it adds the root.
    return bind(inflater.inflate(R.layout.ui_swipe_recycler_view, null, false));
  }

  @NonNull
  public static UiSwipeRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the refresh layout, so only the RecyclerView
      // can be missing; a root that is not a SwipeRefreshLayout fails the cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new UiSwipeRecyclerViewBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
