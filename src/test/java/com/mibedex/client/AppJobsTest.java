/*
 * Drives the app end to end under Robolectric against the shop server from AppTestBase: privacy
 * consent on first launch, deep links, bottom tabs, back-to-exit, the update dialog's download and
 * install, the evaluate dialog, the cart badge with IM login, and WeChat pay results. The helpers
 * share state through fields: main() sets controller and fm, which dialog() and the tab test read,
 * and privacy() sets splash. started() removes the next started intent from the application's
 * queue, so each test reads the intents strictly in the order the app started them. Server replies
 * come from other threads, so waits go through await instead of a single looper idle.
 */
package com.mibedex.client;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibedex.client.ui.MainActivity;
import com.mibedex.client.ui.SplashActivity;
import com.mibedex.client.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.biz.util.CartEvent;
import lib.base.module.im.client.ImClient;
import lib.home.main.navigation.MessageFragment;
import modules.framework.core.service.pay.PayResultNotifier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class AppJobsTest extends AppTestBase {

  /**
   * Stored as userId in MMKV to act as a logged-in user; server.carts is keyed by the same string.
   */
  private static final String USER = "u13800000000";
  private ActivityController<MainActivity> controller;
  private FragmentManager fm;
  private SplashActivity splash;
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Launches the app the way the launcher would, through RunApp.start. After the looper runs, the
   * privacy fragment is showing and the splash title bar is hidden. Keeps the activity in splash
   * so disagreeCloses can check it.
   */
  private View privacy() throws Exception {
    splash = (SplashActivity) RunApp.start(app
        .getPackageManager().getLaunchIntentForPackage("com.mibedex.client"));
    idleMainLooper();
    assertEquals(View.GONE, splash.getTitleBar().getVisibility());
    return splash.getSupportFragmentManager().findFragmentByTag("PrivacyFragment").requireView();
  }

  /**
   * Writes the user id before setup, because MainActivity reads login state while it is created;
   * tests pass null to run logged out.
   */
  private MainActivity main(String userId) {
    MMKV.defaultMMKV().encode("userId", userId);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    fm = controller.get().getSupportFragmentManager();
    return controller.get();
  }

  /**
   * Dialogs are shown only after the server answers, so this polls until the tagged fragment
   * exists.
   */
  private View dialog(String tag) {
    await(() -> fm.findFragmentByTag(tag) != null);
    return fm.findFragmentByTag(tag).requireView();
  }

  /**
   * Grants storage permissions only when asked, so forcedUpdateDeniedPermission still goes through
   * the permission request. Main opens logged out, and the update check alone brings up the
   * dialog.
   */
  private View update(boolean storageGranted) {
    if (storageGranted) {
      shadowOf(app).grantPermissions(
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    main(null);
    return dialog("UpdateFragment");
  }

  /**
   * Returns null when nothing is queued, which laterLaunchOpensMainAfter500ms relies on.
   */
  private Intent started() {
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void firstLaunchLinksAndAgree() throws Exception {
    TextView content = privacy().findViewById(R.id.tvContent);
    Spanned text = (Spanned) content.getText();
    // Each clickable link in the privacy text must open the web page for either the private or the
    // user protocol.
    for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
      link.onClick(content);
      assertTrue(started().getStringExtra("webViewUrl").matches(".*/protocol/(private|user).html"));
    }
    ((View) content.getParent()).findViewById(R.id.tvAgree).performClick();
    assertTrue(MMKV.defaultMMKV().decodeBool("privacyAgree", false));
    // Main is started only after a 500 ms delay, so the clock is moved on before the intent is
    // read.
    idleMainLooper(500, MILLISECONDS);
    assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
  }

  @Test
  public void disagreeCloses() throws Exception {
    privacy().findViewById(R.id.tvDisagree).performClick();
    assertTrue(splash.isFinishing());
  }

  @Test
  public void laterLaunchOpensMainAfter500ms() {
    MMKV.defaultMMKV().encode("privacyAgree", true);
    Robolectric.buildActivity(SplashActivity.class, new Intent().setData(Uri.parse("mibedex://app/a")))
        .setup();
    assertNull(started());
    idleMainLooper(500, MILLISECONDS);
    assertEquals("mibedex://app/a", started().getStringExtra("url"));
  }

  @Test
  public void deepLinkOpensWebViewThroughMain() throws Exception {
    MMKV.defaultMMKV().encode("privacyAgree", true);
    String page = "https://h5.shop.example/p";
    RunApp.start(new Intent(Intent.ACTION_VIEW, Uri.parse("mibedex://app/webView?url=" + page)));
    RunApp.start(started());
    idleMainLooper(500, MILLISECONDS);
    RunApp.start(started());
    idleMainLooper();
    Intent web = started();
    assertEquals("/ecBase/webView", web.getData().getPath());
    assertEquals(page, web.getStringExtra("webViewUrl"));
  }

  @Test
  public void tabsAskLoginAndShowOneFragment() {
    BottomNavigationView nav = main(null).findViewById(R.id.navView);
    assertTrue(fm.findFragmentByTag("home_fragment").isVisible());
    nav.setSelectedItemId(R.id.navigation_message);
    assertEquals("/mine/login", started().getData().getPath());
    assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    MMKV.defaultMMKV().encode("userId", USER);
    nav.setSelectedItemId(R.id.navigation_message);
    assertTrue(fm.findFragmentByTag("message_fragment") instanceof MessageFragment);
    assertTrue(fm.findFragmentByTag("home_fragment").isHidden());
    controller.newIntent(new Intent().putExtra("tab", 2));
    assertTrue(fm.findFragmentByTag("cart_fragment").isVisible());
    controller.newIntent(new Intent().putExtra("tab", 0));
    assertTrue(fm.findFragmentByTag("home_fragment").isVisible());
  }

  @Test
  public void backTwiceExits() {
    MainActivity main = main(null);
    main.onBackPressed();
    assertEquals("再按一次返回键退出应用", toastText());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void updateDownloadsAndInstalls() throws Exception {
    View update = update(true);
    assertEquals("1.2.0", ((TextView) update.findViewById(R.id.tvVersion)).getText().toString());
    update.findViewById(R.id.btnUpdate).performClick();
    await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent install = started();
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals(40000, app.getContentResolver().openInputStream(install.getData()).readAllBytes().length);
    assertEquals(100, ((ProgressBar) update.findViewById(R.id.progressBar)).getProgress());
  }

  @Test
  public void forcedUpdateDeniedPermission() {
    server.data.getJSONObject("app").put("updateForce", true);
    View update = update(false);
    assertEquals(View.GONE, update.findViewById(R.id.btnClose).getVisibility());
    update.findViewById(R.id.btnUpdate).performClick();
    // The user denies the permission prompt.
    Robolectric.buildActivity(UtilsTransActivity.class, started()).setup().get()
        .onRequestPermissionsResult(1, new String[0], new int[0]);
    assertEquals("申请失败", toastText());
  }

  @Test
  public void failedDownloadToastsAndDismisses() {
    View update = update(true);
    server.stop();
    update.findViewById(R.id.btnUpdate).performClick();
    await(() -> "下载出错，请稍候再试".equals(toastText()));
    idleMainLooper();
    assertNull(fm.findFragmentByTag("UpdateFragment"));
  }

  @Test
  public void noNewerVersionAndNoOrdersNoDialogs() {
    server.data.getJSONObject("app").put("version", "1.0.0");
    MainActivity main = main(null);
    await(() -> main.getViewModel().updateResult.getValue() != null
        && main.getViewModel().evaluateResult.getValue() != null);
    assertNull(fm.findFragmentByTag("UpdateFragment"));
    assertNull(fm.findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void evaluateOpensSubmitPage() {
    main(USER);
    dialog("EvaluateFragment").findViewById(R.id.tvEvaluate).performClick();
    assertEquals(server.baseUrl() + "img/g3.png",
        fm.findFragmentByTag("EvaluateFragment").requireArguments().getString("imageUrl"));
    assertTrue(started().getStringExtra("webViewUrl").endsWith("/evaluate/submit?orderId=o1002"));
    idleMainLooper();
    assertNull(fm.findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void evaluateCloseDismisses() {
    main(USER);
    dialog("EvaluateFragment").findViewById(R.id.ivClose).performClick();
    idleMainLooper();
    assertNull(fm.findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void cartBadgeFollowsCountAndImLogsIn() {
    // Copied into a mutable map because the test clears it later, and Map.of alone rejects
    // clear().
    Map<String, Integer> cart = new HashMap<>(Map.of("11", 2));
    server.carts.put(USER, cart);
    View dot = ReflectionHelpers.getField(main(USER), "badgeView");
    // A cart with one entry makes the badge visible, and logging in also logs the IM client in as
    // USER.
    await(() -> dot.getVisibility() == View.VISIBLE);
    assertEquals(USER, ImClient.getInstance().getUserId());
    cart.clear();
    // Pausing and resuming makes the activity fetch the now-empty cart again, which hides the
    // badge.
    controller.pause().resume();
    await(() -> dot.getVisibility() == View.GONE);
    MMKV.defaultMMKV().encode("userId", "u2");
    // A CartEvent of type 2 makes the IM client take the user id stored in MMKV, here "u2".
    CartEvent loggedIn = new CartEvent();
    loggedIn.type = 2;
    EventBus.getDefault().post(loggedIn);
    assertEquals("u2", ImClient.getInstance().getUserId());
  }

  @Test
  public void eachPayCodeReachesItsListener() {
    List<String> results = new ArrayList<>();
    PayResultNotifier.getInstance().setListener((PayResultNotifier.Listener) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {PayResultNotifier.Listener.class},
        (proxy, method, args) -> results.add(method.getName() + (args == null ? "" : args[0]))));
    for (int code : new int[] {0, -1, -2, -3}) {
      PayResp resp = new PayResp();
      resp.errCode = code;
      resp.errStr = "e" + code;
      Bundle extras = new Bundle();
      resp.toBundle(extras);
      String content = "weixin://sendresp";
      Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(extras)
          .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
          .putExtra("_mmessage_content", content)
          .putExtra("_mmessage_sdkVersion", 1)
          .putExtra("_mmessage_appPackage", "com.tencent.mm")
          .putExtra("_mmessage_checksum", a.a(content, 1, "com.tencent.mm"));
      assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).create().get()
          .isFinishing());
    }
    assertEquals(Arrays.asList("onSuccesse0", "onErrore-1", "onCancel", "onErrore-3"), results);
  }
}
