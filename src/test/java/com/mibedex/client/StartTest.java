package com.mibedex.client;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mibedex.client.ui.MainActivity;
import com.mibedex.client.ui.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends AppTestBase {

  private SplashActivity firstLaunch() throws Exception {
    SplashActivity splash = (SplashActivity) RunApp.start(RuntimeEnvironment.getApplication()
        .getPackageManager().getLaunchIntentForPackage("com.mibedex.client"));
    ShadowLooper.idleMainLooper();
    return splash;
  }

  private static View privacy(SplashActivity splash) {
    return splash.getSupportFragmentManager().findFragmentByTag("PrivacyFragment").requireView();
  }

  @Test
  public void firstLaunchAgreeOpensMain() throws Exception {
    SplashActivity splash = firstLaunch();
    assertEquals(View.GONE, splash.getTitleBar().getVisibility());
    TextView content = privacy(splash).findViewById(R.id.tvContent);
    Spanned text = (Spanned) content.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(2, links.length);
    for (ClickableSpan link : links) {
      link.onClick(content);
      Intent web = shadowOf(splash).getNextStartedActivity();
      assertEquals("/ecBase/webView", web.getData().getPath());
      assertTrue(web.getStringExtra("webViewUrl").matches("https://.*/protocol/(private|user)\\.html"));
    }
    privacy(splash).findViewById(R.id.tvAgree).performClick();
    assertTrue(MMKV.defaultMMKV().decodeBool("privacyAgree", false));
    ShadowLooper.idleMainLooper(500, MILLISECONDS);
    assertEquals(MainActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void disagreeClosesTheApp() throws Exception {
    SplashActivity splash = firstLaunch();
    privacy(splash).findViewById(R.id.tvDisagree).performClick();
    assertTrue(splash.isFinishing());
    assertFalse(MMKV.defaultMMKV().decodeBool("privacyAgree", false));
  }

  @Test
  public void laterLaunchOpensMainAfter500ms() {
    MMKV.defaultMMKV().encode("privacyAgree", true);
    Intent intent = new Intent().setData(Uri.parse("mibedex://app/home"));
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper(499, MILLISECONDS);
    assertNull(shadowOf(splash).peekNextStartedActivity());
    ShadowLooper.idleMainLooper(1, MILLISECONDS);
    assertEquals("mibedex://app/home", shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void deepLinkOpensWebViewThroughMain() throws Exception {
    MMKV.defaultMMKV().encode("privacyAgree", true);
    String page = "https://h5.shop.example/app/prod/index.html";
    Activity scheme = RunApp.start(new Intent(Intent.ACTION_VIEW,
        Uri.parse("mibedex://app/webView?url=" + Uri.encode(page))));
    Activity splash = RunApp.start(shadowOf(scheme).getNextStartedActivity());
    ShadowLooper.idleMainLooper(500, MILLISECONDS);
    Activity main = RunApp.start(shadowOf(splash).getNextStartedActivity());
    ShadowLooper.idleMainLooper();
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals("/ecBase/webView", web.getData().getPath());
    assertEquals(page, web.getStringExtra("webViewUrl"));
  }
}
