/*
 * Binds the ec_good_sku_fragment layout: a LinearLayout root holding text views for close,
 * confirm, name, price, spec and subtitle, two RecyclerViews and a thumbnail ImageView. inflate
 * passes attachToParent false to the inflater so it gets the layout's own root, attaches that root
 * to parent itself when asked, and hands it to bind. bind is the single point that checks the
 * layout: it resolves all nine views by id and builds the binding only when every one exists, so
 * callers can use each public field without null checks.
 */
package com.renvonia.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.common.R;

public final class EcGoodSkuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  /**
   * skuOneRv and skuTwoRv are separate lists; the binding sets no adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView skuOneRv;

  @NonNull
  public final RecyclerView skuTwoRv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView thumbIv;

  private EcGoodSkuFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull TextView confirmTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
      @NonNull RecyclerView skuOneRv, @NonNull RecyclerView skuTwoRv, @NonNull TextView specTv,
      @NonNull TextView subtitleTv, @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.confirmTv = confirmTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.skuOneRv = skuOneRv;
    this.skuTwoRv = skuTwoRv;
    this.specTv = specTv;
    this.subtitleTv = subtitleTv;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcGoodSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcGoodSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is what lets bind cast it to LinearLayout; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ec_good_sku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcGoodSkuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order from closeView to thumbIv; id is set before each lookup, so
    // if skuTwoRv is absent the break leaves id at skuTwoRv and the exception names that resource,
    // though later views were never looked up.
    missingId: {
      id = R.id.closeView;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.skuOneRv;
      RecyclerView skuOneRv = rootView.findViewById(id);
      if (skuOneRv == null) {
        break missingId;
      }

      id = R.id.skuTwoRv;
      RecyclerView skuTwoRv = rootView.findViewById(id);
      if (skuTwoRv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = rootView.findViewById(id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ImageView thumbIv = rootView.findViewById(id);
      if (thumbIv == null) {
        break missingId;
      }

      return new EcGoodSkuFragmentBinding((LinearLayout) rootView, closeView, confirmTv, nameTv,
          priceTv, skuOneRv, skuTwoRv, specTv, subtitleTv, thumbIv);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
