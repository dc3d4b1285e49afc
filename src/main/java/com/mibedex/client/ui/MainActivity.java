/*
 * Hosts the bottom-tab main screen. afterViewBind registers with EventBus, sets up the status bar
 * and calls initTabs. initTabs shows the home fragment and adds a hidden cart badge. When the
 * activity was started with a url extra containing webView, it also opens that link's url query
 * parameter in the routed web view. Tab switches go through FragmentNavigator by tag, and the
 * message and cart tabs require login. View-model LiveData drives the badge, the update dialog and
 * the review dialog. Each resume refreshes the chat login and the unread count.
 */
package com.mibedex.client.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.tencent.mmkv.MMKV;
import com.mibedex.client.R;
import com.mibedex.client.databinding.AppMainActivityBinding;
import com.mibedex.client.model.MainViewModel;
import com.mibedex.client.model.UpdateResult;
import com.mibedex.client.utils.DotView;
import com.renvonia.lib.common.BizActivity;

import lib.base.core.biz.fragment.ActivityAwareFragment;
import lib.base.core.biz.util.CartEvent;
import lib.base.core.biz.util.LoginUtils;
import lib.base.module.im.client.ImClient;
import lib.home.main.data.EvaluateResult;
import lib.home.main.navigation.FragmentNavigator;
import lib.routing.core.common.request.RouteBuilder;
import lib.toolkit.android.util.DensityUtils;
import lib.toolkit.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterUri(path = "/main/mainActivity")
public class MainActivity extends BizActivity<MainViewModel> implements
    BottomNavigationView.OnNavigationItemSelectedListener {

  private AppMainActivityBinding binding;
  private FragmentNavigator fragmentNavigator;

  /**
   * Stays 0 until the first tap, because initTabs selects home before the listener is attached.
   * For the same reason, a first tap on home still counts as a change and shows the home fragment
   * again.
   */
  private int currentTabId;
  private long lastBackPressTime;
  private static final int EXIT_INTERVAL_MS = 1000;

  private DotView badgeView;

  @Override
  public boolean isOpenImmerse() {
    return false;
  }

  @Override
  public void afterViewBind(View rootView, Bundle saveInstanceState) {
    super.afterViewBind(rootView, saveInstanceState);
    getTitleBar().setVisibility(View.GONE);
    // Registered here and unregistered in onDestroy, so onMessageEvent receives CartEvent posts
    // for the whole life of the activity.
    EventBus.getDefault().register(this);
    View paddingView = getRootView().findViewById(R.id.status_padding_view);
    paddingView.setVisibility(View.GONE);
    ImmersionBar.with(this)
        .statusBarView(paddingView)
        .statusBarDarkFont(true)
        .init();
    initTabs();
  }

  @Override
  public View getContentView() {
    binding = AppMainActivityBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onBackPressed() {
    exitOnDoubleBack();
  }


  private void exitOnDoubleBack() {
    // Example: a first press at 5000 ms stores that time and shows a toast. A second press at 5600
    // gives 600 < 1000 and finishes the activity. A press at 6200 instead gives 1200, so it only
    // restarts the window.
    if (System.currentTimeMillis() - lastBackPressTime < EXIT_INTERVAL_MS) {
      finish();
    } else {
      lastBackPressTime = System.currentTimeMillis();
      ToastUtils.showShort("再按一次返回键退出应用");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CartEvent event) {
    // Only type 2 events are handled, and they re-run the chat login with the stored user id.
    if (event.type == 2) {
      //刷新IM
      refreshImLogin();
    }
  }

  private void initTabs() {
    if (fragmentNavigator == null) {
      fragmentNavigator = new FragmentNavigator(this);
    }
    // A null tint list keeps the menu icons' own colors instead of tinting them.
    binding.navView.setItemIconTintList(null);
    // Selecting home before the listener is attached marks it in the bar without calling
    // onNavigationItemSelected, so the fragment is shown explicitly on the next line.
    binding.navView.setSelectedItemId(R.id.navigation_home);
    fragmentNavigator.showFragment("home_fragment");
    binding.navView.setOnNavigationItemSelectedListener(this);
    initCartBadge();
    String url = getIntent().getStringExtra("url");
    if (!StringUtils.isEmpty(url)) {
      //需要跳转到H5
      if (url.contains("webView")) {
        // The page to open is read from the link's url query parameter, not from the link itself.
        // For example, a link ending in ?url=X opens X.
        Uri uri = Uri.parse(url);
        String webViewUrl = uri.getQueryParameter("url");
        Log.d("afterViewBind", String.valueOf(webViewUrl));
        runOnUiThread(() -> {
          openWebView(webViewUrl);
        });
      }

    }
  }


  private void openWebView(final String parameterUrl) {
    new RouteBuilder(this, "/ecBase/webView").putExtra("webViewUrl", parameterUrl).start();

  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    int tabId = item.getItemId();
    // Returning false when a gated tab is tapped without login leaves the bar's selection where it
    // was.
    if (tabId == R.id.navigation_message || tabId == R.id.navigation_cart) {
      if (!LoginUtils.checkLogin(MainActivity.this)) {
        return false;
      }
    }
    // Reselecting the current tab returns false and leaves the shown fragment as it is.
    if (currentTabId == tabId) {
      return false;
    }
    currentTabId = tabId;
    switch (tabId) {
      case R.id.navigation_home:
        fragmentNavigator.showFragment("home_fragment");
        break;
      case R.id.navigation_message:
        fragmentNavigator.showFragment("message_fragment");
        break;
      case R.id.navigation_cart:
        fragmentNavigator.showFragment("cart_fragment");
        break;
      case R.id.navigation_mine:
        fragmentNavigator.showFragment("mine_fragment");
        break;
      default:
        return false;
    }
    return true;

  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // A tab extra of 0, which is also the default when the extra is absent, selects home, and 2
    // selects cart. Any other value leaves the selection unchanged. setSelectedItemId goes through
    // the listener, so the login and repeat checks above still apply.
    int tab = getIntent().getIntExtra("tab", 0);
    if (tab == 0) {
      binding.navView.setSelectedItemId(R.id.navigation_home);
    } else if (tab == 2) {
      binding.navView.setSelectedItemId(R.id.navigation_cart);
    }
  }

  private void initCartBadge() {
    BottomNavigationMenuView bottomNavigationMenuView = null;
    // Searches the navigation view's children for its menu view, because the individual tab item
    // views are only reachable through it.
    for (int i = 0; i < binding.navView.getChildCount(); i++) {
      View child = binding.navView.getChildAt(i);
      if (child instanceof BottomNavigationMenuView) {
        bottomNavigationMenuView = (BottomNavigationMenuView) child;
        break;
      }
    }

    if (bottomNavigationMenuView != null) {
      // The badge is 10 dp wide with zero height in its layout params. It sits at horizontal
      // center with a left margin of twice its size (20 dp) and a top margin of half its size (5
      // dp).
      int size = DensityUtils.dp2px(10);
      //创建徽标视图的布局参数
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, 0);
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
      layoutParams.leftMargin = size * 2;
      layoutParams.topMargin = (int) (size / 2.0);
      //获取购物车菜单项的位置
      int itemPosition = 2;
      // Index 2 is the third item view, which is treated here as the cart tab.
      BottomNavigationItemView tab = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(
          itemPosition);
      //创建并添加徽标视图到购物车项中
      badgeView = new DotView(this);
      badgeView.setBackgroundColor(Color.RED);
      badgeView.setTextColor(Color.RED);
      badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 4.0f);
      tab.addView(badgeView, layoutParams);

      //设置徽标文本和徽标是否可见性（例如根据购物车数量）
      badgeView.setText("10");
      // Stays hidden until updateBadgeVisibility receives a positive unread count.
      badgeView.setVisibility(View.GONE);

    }

  }


  @Override
  public void onViewModelObserver() {
    super.onViewModelObserver();
    // Each LiveData value is routed to its own handler: the unread count to the badge, the update
    // result to the update dialog and the review result to the review dialog.
    getViewModel().unreadCount.observe(this, count -> {
      updateBadgeVisibility(count);
    });

    getViewModel().updateResult.observe(this, it -> {
      showUpdateDialog(it);
    });

    getViewModel().evaluateResult.observe(this, evaluateResult -> {
      showEvaluateDialog(evaluateResult);
    });
  }

  private void updateBadgeVisibility(Integer count) {
    // A null or zero count hides the badge. A count of 3, for example, shows it.
    if (count != null && count > 0) {
      badgeView.setVisibility(View.VISIBLE);
    } else {
      badgeView.setVisibility(View.GONE);
    }
  }

  private void showUpdateDialog(UpdateResult updateResult) {
    // Only responses with update set to true open the update dialog.
    if (updateResult.update) {
      UpdateFragment
          .newInstance(updateResult)
          .showIfNotAdded(MainActivity.this);
    }
  }

  private void showEvaluateDialog(EvaluateResult evaluateResult) {
    // Only a positive count opens the review dialog. The image comes from the first goods entry of
    // the first item, and the order id comes from the first item. Each falls back to an empty
    // string when its list is null or empty.
    if (evaluateResult.count > 0) {
      String imageUrl = "";
      if (evaluateResult.items != null && evaluateResult.items.size() > 0 && evaluateResult.items.get(0).goodsList != null   && evaluateResult.items.get(0).goodsList.size() > 0) {
        imageUrl = evaluateResult.items.get(0).goodsList.get(0).imageUrl;
      }
      String orderId = "";
      if (evaluateResult.items != null && evaluateResult.items.size() > 0) {
        orderId = evaluateResult.items.get(0).orderId;
      }
      EvaluateFragment.newInstance(imageUrl, orderId).show(this);
    }
  }

  private void refreshImLogin() {
    // Reads the user id stored in MMKV. When it is missing or empty, no login is attempted.
    String userId = MMKV.defaultMMKV().decodeString("userId");

    LogUtils.d("PrivateFragment>>>>>AAA" + userId);
    if (!StringUtils.isEmpty(userId)) {
      LogUtils.d("PrivateFragment>>>>>BBB" + userId);
      LogUtils.d("IMXIAOMI>>>>>MainActivity" + ImClient.getInstance().setUserId(userId).login());
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the current tab fragment that the activity is visible, then refreshes the chat login.
    // It also requests the unread count that drives the cart badge.
    setFragmentVisible(true);
    refreshImLogin();
    getViewModel().fetchUnreadCount();
  }

  private void setFragmentVisible(boolean visible) {
    if (fragmentNavigator != null) {
      // Looks up the fragment by the navigator's current tag. Fragments that do not implement
      // ActivityAwareFragment are skipped.
      Fragment fragment = fragmentNavigator.getFragment(fragmentNavigator.currentTag);
      if (fragment instanceof ActivityAwareFragment) {
        ((ActivityAwareFragment) fragment).setActivityVisible(visible);
      }
    }

  }

}
