/*
 * Leads app start to MainActivity and passes the incoming link string as the url extra. When
 * privacyAgree is already stored in MMKV, it waits 500 ms and moves on. Otherwise it shows
 * PrivacyFragment. Only after the user agrees does it start crash reporting and the X5 web
 * environment, then move on after the same delay. Disagreeing finishes the activity without
 * opening the main screen.
 */
package com.mibedex.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.mibedex.client.databinding.AppSplashActivityBinding;
import com.mibedex.client.model.MainViewModel;
import com.renvonia.lib.common.BizActivity;

public class SplashActivity extends BizActivity<MainViewModel> {

  private AppSplashActivityBinding binding;

  /**
   * Returns the intent's data URI as a string, or null when the intent has none.
   */
  private String getIntentData() {
    String url = null;
    if (getIntent().getData() != null) {
      url = getIntent().getData().toString();
    }
    return url;
  }

  @Override
  public void afterViewBind(View rootView, Bundle saveInstanceState) {
    super.afterViewBind(rootView, saveInstanceState);

    getTitleBar().setVisibility(View.GONE);
    String url = getIntentData();
    boolean privacyAgreed = MMKV.defaultMMKV().decodeBool("privacyAgree", false);
    if (privacyAgreed) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(SplashActivity.this, MainActivity.class);
          intent.putExtra("url", url);
          startActivity(intent);
          finish();
        }
      }, 500);
    } else {
      PrivacyFragment fragment = new PrivacyFragment();
      fragment.show(this);
      // The callback is set after show. This works because the dialog only reads it when a button
      // is tapped.
      fragment.setCallback(new PrivacyFragment.PrivacyCallback() {
        @Override
        public void onResult(boolean success) {
          onPrivacyResult(success);
        }
      });
    }
  }

  private void onPrivacyResult(boolean success) {
    if (success) {
      // Crash reporting and the X5 web environment are started only once consent has been given.
      CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
      QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
          Log.d("PreInitCallback", "onCoreInitFinished%");
        }

        @Override
        public void onViewInitFinished(boolean initialized) {
          Log.d("PreInitCallback", initialized + "X%");
        }
      });

      // The same 500 ms delay as the already-agreed path. goToMain reads the link from the intent
      // again when it runs.
      new Handler().postDelayed(() -> {
        goToMain();
      }, 500);
    } else {
      finish();
    }
  }

  private void goToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra("url", getIntentData());
    startActivity(intent);
    finish();
  }

  @Override
  public View getContentView() {
    binding = AppSplashActivityBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

}
