/*
 * Binds the titled list layout: a LinearLayout root with a close text, a dismiss view, a
 * RecyclerView and a title text. Both inflate overloads create the layout and pass its root to
 * bind, which checks each child in turn and throws with the first ID it cannot find.
 */
package com.renvonia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.R;

public final class UiTitleRecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final View dismissView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private UiTitleRecyclerviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeView, @NonNull View dismissView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dismissView = dismissView;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTitleRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTitleRecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated for it, and attaching
    // happens below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ui_title_recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTitleRecyclerviewFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the exception text reports the ID that broke the chain.
    int id;
    missingId: {
      id = R.id.closeView;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.dismissView;
      View dismissView = rootView.findViewById(id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new UiTitleRecyclerviewFragmentBinding((LinearLayout) rootView, closeView, dismissView,
          recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
