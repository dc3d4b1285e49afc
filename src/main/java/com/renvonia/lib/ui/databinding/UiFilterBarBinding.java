/*
 * Binds an already inflated filter-bar layout whose root is a LinearLayout, looking up its four
 * child views by ID and keeping them for callers. It has no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
 */
package com.renvonia.lib.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.R;

public final class UiFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View extraView;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final TextView sortCompositeTv;

  @NonNull
  public final TextView sortPriceTv;

  private UiFilterBarBinding(@NonNull LinearLayout rootView, @NonNull View extraView,
      @NonNull TextView filterTv, @NonNull TextView sortCompositeTv, @NonNull TextView sortPriceTv) {
    this.rootView = rootView;
    this.extraView = extraView;
    this.filterTv = filterTv;
    this.sortCompositeTv = sortCompositeTv;
    this.sortPriceTv = sortPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFilterBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break out of the labelled block the
    // error names the first child that was not found.
    int id;
    missingId: {
      id = R.id.extraView;
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.sortCompositeTv;
      TextView sortCompositeTv = rootView.findViewById(id);
      if (sortCompositeTv == null) {
        break missingId;
      }

      id = R.id.sortPriceTv;
      TextView sortPriceTv = rootView.findViewById(id);
      if (sortPriceTv == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the view passed in is not a LinearLayout.
      return new UiFilterBarBinding((LinearLayout) rootView, extraView, filterTv, sortCompositeTv,
          sortPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
