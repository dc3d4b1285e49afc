package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for MMKV (its native library can't load on the JVM): the same calls on SharedPreferences. */
public final class MMKV {
  private static Context context;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context c) {
    context = c.getApplicationContext();
    // Returns the files directory itself, whereas MMKV returns an mmkv folder inside it.
    return context.getFilesDir().getAbsolutePath();
  }

  public static MMKV defaultMMKV() {
    return new MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
  }

  public boolean encode(String key, boolean value) {
    return prefs.edit().putBoolean(key, value).commit();
  }

  public boolean encode(String key, String value) {
    return prefs.edit().putString(key, value).commit();
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public String decodeString(String key) {
    return prefs.getString(key, null);
  }
}
