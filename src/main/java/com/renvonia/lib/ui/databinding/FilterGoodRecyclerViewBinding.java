/*
 * Binds the filter_good_recycler_view layout: a LinearLayout root holding an included filter bar,
 * a RecyclerView and a SwipeRefreshLayout. Only the parentless inflate exists, so the root gets no
 * layout params from a parent. bind finds each view by id and stops at the first missing one with
 * a NullPointerException that names it.
 */
package com.renvonia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.R;

public final class FilterGoodRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiFilterBarBinding filterBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FilterGoodRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull UiFilterBarBinding filterBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterGoodRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.filter_good_recycler_view, null, false));
  }

  @NonNull
  public static FilterGoodRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterBar;
      View filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }
      // The filter bar view is passed to UiFilterBarBinding.bind and exposed as the filterBar
      // field, before recyclerView is looked up.
      UiFilterBarBinding binding_filterBar = UiFilterBarBinding.bind(filterBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All three views must be found, and the root must be a LinearLayout for the cast to
      // succeed.
      return new FilterGoodRecyclerViewBinding((LinearLayout) rootView, binding_filterBar,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
