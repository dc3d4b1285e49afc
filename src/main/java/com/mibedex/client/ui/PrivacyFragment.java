/*
 * Shows the first-launch privacy consent dialog. onCreateView builds the consent text with two
 * tappable titles, which open the privacy policy and the user agreement pages in the routed web
 * view. The agree and disagree buttons share one click listener. Agreeing stores privacyAgree as
 * true in MMKV, the flag SplashActivity checks, before reporting the result. Disagreeing only
 * reports false. Both buttons dismiss the dialog, and onStart makes it non-cancelable, so the user
 * has to press one of them.
 */
package com.mibedex.client.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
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

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.mibedex.client.databinding.FragmentPrivacyBinding;

import lib.base.core.ui.click.ViewClickListener;
import lib.routing.core.common.request.RouteBuilder;
import lib.toolkit.android.util.DensityUtils;

public class PrivacyFragment extends DialogFragment {

  private FragmentPrivacyBinding binding;

  /**
   * Optional receiver of the consent result. It may be set after show, because it is only read
   * when a button is tapped.
   */
  private PrivacyCallback callback;

  /**
   * Uses the same add-or-reshow steps as the review dialog. It skips a finishing activity,
   * re-shows the dialog if it is added but hidden, and otherwise adds it under its class simple
   * name. Any exception is ignored.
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
    }
  }

  public void setCallback(PrivacyCallback callback) {
    this.callback = callback;
  }

  public interface PrivacyCallback {

    void onResult(boolean success);
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentPrivacyBinding.inflate(getLayoutInflater());

    // setClickSpan applies to the segment appended just before it, so each link span covers only
    // its bracketed title. create then sets the built text on the view.
    SpanUtils.with(binding.tvContent)
        .append("您在使用示例商城产品或服务前，请认真阅读、并充分 理解各使用条款，包括但不限于：为了向你提供基 本服务，我们需要收集你的设备信息、操作日志等 个人信息，你可以阅读")
        .append("《使用条款和隐私政策》")
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            new RouteBuilder(requireContext(), "/ecBase/webView")
                .putExtra("webViewUrl", "https://oss-upload.shop.example/app/protocol/private.html")
                .start();
          }

          @Override
          public void updateDrawState(@NonNull TextPaint ds) {
            // The link text is drawn in a fixed accent color with no underline. The second link
            // repeats the same styling.
            ds.setColor(Color.parseColor("#FF5F3D"));
            ds.setUnderlineText(false);
          }
        })
        .append("和")
        .append("《用户协议》")
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            new RouteBuilder(requireContext(), "/ecBase/webView")
                .putExtra("webViewUrl", "https://oss-upload.shop.example/app/protocol/user.html")
                .start();
          }

          @Override
          public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FF5F3D"));
            ds.setUnderlineText(false);
          }
        })
        .append("了解详细信息。如你同意，请点击“同意”开始享受我们的服务。")
        .create();
    // Both buttons share clickListener, which tells them apart by comparing the clicked view with
    // the binding's views.
    binding.tvDisagree.setOnClickListener(clickListener);
    binding.tvAgree.setOnClickListener(clickListener);

    return binding.getRoot();
  }

  /**
   * Built as a field initializer, so it already exists when onCreateView attaches it. It reads
   * binding only at click time, after inflation.
   */
  private ViewClickListener clickListener = new ViewClickListener() {
    @Override
    public void onSingleClick(View view) {
      if (view == binding.tvDisagree) {
        if (callback != null) {
          callback.onResult(false);
        }
        dismiss();
      } else if (view == binding.tvAgree) {
        // The flag is written before the callback runs, so the callback already sees the consent
        // stored.
        MMKV.defaultMMKV().encode("privacyAgree", true);
        if (callback != null) {
          callback.onResult(true);
        }
        dismiss();
      }
    }
  };

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Back presses and outside touches cannot close the dialog. The width is fixed at 280 dp
      // converted to pixels.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(280);
        window.setAttributes(params);
      }
    }
  }


}
