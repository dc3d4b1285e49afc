/*
 * Takes an incoming link intent, passes its data URI to SplashActivity in a new task and finishes
 * at once. A missing, empty or unparseable link is replaced with Uri.EMPTY, so every branch sets
 * some data on the forwarded intent.
 */
package com.mibedex.client.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import lib.toolkit.android.util.StringUtils;

public class SchemeActivity extends FragmentActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String url = null;
    if (getIntent().getData() != null) {
      url = getIntent().getData().toString();
    }
    Intent intent = new Intent(this, SplashActivity.class);
    if (!StringUtils.isEmpty(url)){
      try {
        Uri uri = Uri.parse(url);
        intent.setData(uri);
      } catch (Exception e){
        intent.setData(Uri.EMPTY);
      }
    } else {
      intent.setData(Uri.EMPTY);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    startActivity(intent);
    finish();
  }
}
