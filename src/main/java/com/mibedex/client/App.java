/*
 * Initializes MMKV storage and the blankj Utils helpers when the process starts, before any
 * activity runs.
 */
package com.mibedex.client;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

public class App extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    MMKV.initialize(this);
    Utils.init(this);
  }
}
