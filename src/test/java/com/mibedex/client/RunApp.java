/*
 * Runs as a command rather than a check: it sets privacy consent from -Dagreed, launches either
 * the launcher intent or a VIEW intent for -Durl, and then follows the app. In 40 rounds it
 * advances the main looper 100 ms, sleeps 25 ms so background replies can arrive, and resumes each
 * newly started intent that resolves inside the app. At the end it prints the last activity's
 * class, the texts of any open dialog fragments, and the screen's texts. start() is shared with
 * AppJobsTest.
 */
package com.mibedex.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start command (-Durl=..., -Dagreed=true): launches the app, follows it, prints the screen. */
public class RunApp extends AppTestBase {

  /** Builds and resumes the activity that an intent names. */
  static Activity start(Intent intent) throws ClassNotFoundException {
    String name = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(intent, 0).activityInfo.name;
    // setup() takes the activity through create, start and resume, so the activity is fully
    // resumed when this returns.
    return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
        .setup().get();
  }

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Boolean.getBoolean is true only when the property is the string "true"; without -Dagreed
    // consent is stored as false, so the privacy dialog appears.
    MMKV.defaultMMKV().encode("privacyAgree", Boolean.getBoolean("agreed"));
    String url = System.getProperty("url");
    Activity screen = start(url == null
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    // 40 rounds give 4 s of looper time. The real sleep is needed because network replies come
    // from other threads.
    for (int i = 0; i < 40; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(25);
      Intent next = shadowOf(app).getNextStartedActivity();
      // Intents that resolve to no activity in the app, such as browser links, are read off the
      // queue but skipped, so the current screen stays.
      if (next != null && app.getPackageManager().resolveActivity(next, 0) != null) {
        screen = start(next);
      }
    }
    System.out.println("Resumed: " + screen.getClass().getName());
    // An activity that is not a FragmentActivity has no fragment manager, so an empty list is
    // used.
    for (Fragment f : screen instanceof FragmentActivity
        ? ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
        : new java.util.ArrayList<Fragment>()) {
      // Only dialog fragments that actually hold a dialog are printed, each through its own
      // window.
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        System.out.println("Dialog: " + f.getTag());
        print(((DialogFragment) f).getDialog().getWindow().getDecorView());
      }
    }
    System.out.println("Screen:");
    print(screen.getWindow().getDecorView());
  }

  private static void print(View view) {
    // Walks the tree depth-first and prints only shown TextViews with text, which includes
    // buttons, in layout order.
    if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    // Putting the ViewGroup test in the loop condition makes leaf views run no iterations.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
