/*
 * Binds the shop info block, a LinearLayout root with its one shopNameTv text, given a root that
 * was inflated elsewhere.
 */
package com.renvonia.module.ecbase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvonia.module.ecbase.R;

public final class EcGoodShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopNameTv;

  private EcGoodShopInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcGoodShopInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and fall through to the exception
    // that names the missing ID.
    missingId: {
      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new EcGoodShopInfoBinding((LinearLayout) rootView, shopNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
