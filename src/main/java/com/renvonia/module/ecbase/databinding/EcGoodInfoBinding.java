/*
 * Binds the goods info block, a LinearLayout holding the name text and the parameter text. It has
 * no inflate method, so it binds a root that was inflated elsewhere.
 */
package com.renvonia.module.ecbase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvonia.module.ecbase.R;

public final class EcGoodInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView goodParamTv;

  private EcGoodInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView goodNameTv,
      @NonNull TextView goodParamTv) {
    this.rootView = rootView;
    this.goodNameTv = goodNameTv;
    this.goodParamTv = goodParamTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcGoodInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the thrown message names the first missing child; the name
    // is checked before the parameter.
    int id;
    missingId: {
      id = R.id.goodNameTv;
      TextView goodNameTv = rootView.findViewById(id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodParamTv;
      TextView goodParamTv = rootView.findViewById(id);
      if (goodParamTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new EcGoodInfoBinding((LinearLayout) rootView, goodNameTv, goodParamTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
