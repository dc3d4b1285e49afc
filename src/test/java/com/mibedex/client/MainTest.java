package com.mibedex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibedex.client.ui.EvaluateFragment;
import com.mibedex.client.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import lib.base.core.biz.util.CartEvent;
import lib.base.module.im.client.ImClient;
import lib.home.main.navigation.MessageFragment;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainTest extends AppTestBase {

  private static final String USER = "u13800000000";
  private ActivityController<MainActivity> controller;

  private MainActivity main(String userId) {
    MMKV.defaultMMKV().encode("userId", userId);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    return controller.get();
  }

  @Test
  public void tabsAskLoginAndShowOneFragment() {
    MainActivity main = main(null);
    FragmentManager fm = main.getSupportFragmentManager();
    BottomNavigationView nav = main.findViewById(R.id.navView);
    assertTrue(fm.findFragmentByTag("home_fragment").isVisible());
    nav.setSelectedItemId(R.id.navigation_message);
    assertEquals("/mine/login", shadowOf(main).getNextStartedActivity().getData().getPath());
    assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    MMKV.defaultMMKV().encode("userId", USER);
    nav.setSelectedItemId(R.id.navigation_message);
    assertTrue(fm.findFragmentByTag("message_fragment") instanceof MessageFragment);
    assertTrue(fm.findFragmentByTag("home_fragment").isHidden());
    controller.newIntent(new Intent().putExtra("tab", 2));
    assertTrue(fm.findFragmentByTag("cart_fragment").isVisible());
    assertTrue(fm.findFragmentByTag("message_fragment").isHidden());
    controller.newIntent(new Intent().putExtra("tab", 0));
    assertTrue(fm.findFragmentByTag("home_fragment").isVisible());
  }

  @Test
  public void backTwiceExits() {
    MainActivity main = main(null);
    main.onBackPressed();
    assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void evaluateOpensSubmitPage() {
    FragmentManager fm = main(USER).getSupportFragmentManager();
    await(() -> fm.findFragmentByTag("EvaluateFragment") != null);
    EvaluateFragment dialog = (EvaluateFragment) fm.findFragmentByTag("EvaluateFragment");
    assertEquals("https://img.shop.example/goods/3.jpg", dialog.requireArguments().getString("imageUrl"));
    dialog.requireView().findViewById(R.id.tvEvaluate).performClick();
    Intent web = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals("/ecBase/webView", web.getData().getPath());
    assertTrue(web.getStringExtra("webViewUrl").endsWith("#/evaluate/submit?orderId=o1002"));
    ShadowLooper.idleMainLooper();
    assertNull(fm.findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void evaluateCloseDismisses() {
    FragmentManager fm = main(USER).getSupportFragmentManager();
    await(() -> fm.findFragmentByTag("EvaluateFragment") != null);
    fm.findFragmentByTag("EvaluateFragment").requireView().findViewById(R.id.ivClose).performClick();
    ShadowLooper.idleMainLooper();
    assertNull(fm.findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void noOrdersToEvaluateNoDialog() {
    MainActivity main = main(null);
    await(() -> main.getViewModel().evaluateResult.getValue() != null);
    assertEquals(0, main.getViewModel().evaluateResult.getValue().count);
    assertNull(main.getSupportFragmentManager().findFragmentByTag("EvaluateFragment"));
  }

  @Test
  public void cartBadgeFollowsCountAndImLogsIn() {
    Map<String, Integer> cart = new HashMap<>();
    cart.put("11", 2);
    server.carts.put(USER, cart);
    View dot = ReflectionHelpers.getField(main(USER), "badgeView");
    await(() -> dot.getVisibility() == View.VISIBLE);
    assertEquals(USER, ImClient.getInstance().getUserId());
    assertTrue(ImClient.getInstance().isLoggedIn());
    cart.clear();
    controller.pause().resume();
    await(() -> dot.getVisibility() == View.GONE);
    MMKV.defaultMMKV().encode("userId", "u2");
    CartEvent loggedIn = new CartEvent();
    loggedIn.type = 2;
    EventBus.getDefault().post(loggedIn);
    assertEquals("u2", ImClient.getInstance().getUserId());
  }
}
