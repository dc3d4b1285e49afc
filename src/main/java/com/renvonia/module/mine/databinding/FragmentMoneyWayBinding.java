/*
 * View binding for the fragment_money_way layout: inflate builds the view tree, and bind finds the
 * close and confirm text views and keeps them with the LinearLayout root.
 */
package com.renvonia.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvonia.module.mine.R;

public final class FragmentMoneyWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView confirmView;

  private FragmentMoneyWayBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that inflate returns the layout's own root and not the
    // parent; attaching, when asked for, is done just below.
    View root = inflater.inflate(R.layout.fragment_money_way, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyWayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return with id still set to the view
    // that was missing, so the thrown message names that view; for example, if only confirmView is
    // absent, its resource name appears in the message.
    missingId: {
      id = R.id.closeView;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMoneyWayBinding((LinearLayout) rootView, closeView, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
