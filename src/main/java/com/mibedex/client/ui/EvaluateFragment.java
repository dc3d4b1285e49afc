/*
 * Shows a fixed-width review prompt for an order. newInstance stores the product image address and
 * the order id in the arguments. onCreateView reads them back, loads a rounded image and remembers
 * the id. The evaluate button then opens the review page for that order in the routed web view.
 * onStart turns off back-button and outside-touch cancellation, so only the close and evaluate
 * buttons dismiss it.
 */
package com.mibedex.client.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibedex.client.databinding.FragmentEvaluateBinding;

import lib.base.core.biz.util.ImageLoader;
import lib.base.core.ui.click.ViewClickListener;
import lib.routing.core.common.request.RouteBuilder;
import lib.toolkit.android.util.DensityUtils;

public class EvaluateFragment extends DialogFragment {

  private FragmentEvaluateBinding binding;
  /**
   * Stays empty until onCreateView copies the id from the arguments.
   */
  private String orderId = "";


  public static EvaluateFragment newInstance(String imageUrl, String orderId) {
    EvaluateFragment fragment = new EvaluateFragment();
    Bundle bundle = new Bundle();
    bundle.putString("imageUrl", imageUrl);
    bundle.putString("orderId", orderId);
    fragment.setArguments(bundle);
    return fragment;

  }

  /**
   * Does nothing while the activity is finishing. Otherwise it re-shows the dialog if it is
   * already added but hidden, or adds it under its class simple name. executePendingTransactions
   * runs first so that isAdded reflects commits still queued. commitAllowingStateLoss lets the
   * commit go through even after the activity has saved its state. Any exception is printed and
   * not rethrown.
   */
  public void show(FragmentActivity activity) {
    try {
      if (!activity.isFinishing()) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        if (this.isAdded()) {
          if (!this.isVisible()) {
            ft.show(this);
          }
        } else {
          ft.add(this, getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentEvaluateBinding.inflate(getLayoutInflater());
    if (getArguments() != null) {
      ImageLoader.loadRoundImage(getArguments().getString("imageUrl"), binding.ivGoods, 6);
      orderId = getArguments().getString("orderId");
    }

    binding.ivClose.setOnClickListener(new ViewClickListener() {
      @Override
      public void onSingleClick(View view) {
        dismiss();
      }
    });

    binding.tvEvaluate.setOnClickListener(new ViewClickListener() {
      @Override
      public void onSingleClick(View view) {
        //评价
        String url = "https://h5.shop.example/app/prod/index.html#/evaluate/submit?orderId="
            + orderId;
        // The order id is appended as the orderId query parameter of the review page address. The
        // dialog is dismissed once the route has started.
        new RouteBuilder(requireContext(), "/ecBase/webView").putExtra("webViewUrl", url).start();
        dismiss();
      }
    });

    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is fixed at 300 dp converted to pixels. The transparent window background lets
        // the layout's own shape show through.
        params.width = DensityUtils.dp2px(300);
        window.setAttributes(params);
      }
    }
  }


}
