/*
 * Tests sign-in through the phone and code screens against the test server, which keeps the last
 * code sent for each phone in server.loginCodes. The full flow starts from the cart tab as a
 * guest. The other tests open one screen directly and check that an empty phone, an unchecked
 * agreement or a wrong code each leaves the screen open with a toast.
 */
package com.renvonia.module.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibedex.client.AppTestBase;
import com.mibedex.client.ui.MainActivity;
import com.renvonia.lib.ui.input.CommonInputView;
import com.renvonia.module.mine.R;
import com.tencent.mmkv.MMKV;

import lib.base.module.im.client.ImClient;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

  /**
   * Used as the key into server.loginCodes; a successful login gives the user id u plus this
   * number.
   */
  private static final String PHONE = "13900000001";

  /**
   * Takes the EditText as the first child of CommonInputView, so it depends on that view's layout.
   */
  private static void type(Activity screen, int id, String text) {
    ((EditText) ((CommonInputView) screen.findViewById(id)).getChildAt(0)).setText(text);
  }

  /**
   * Opens the code screen directly with the phone extra, so no code exists for the phone until
   * codeReacquireTv is clicked.
   */
  private static LoginCodeActivity codeScreen() {
    return Robolectric.buildActivity(LoginCodeActivity.class,
        new Intent().putExtra("phone", PHONE)).setup().get();
  }

  private static void awaitToast(String text) {
    await(() -> text.equals(toastText()));
  }

  @Test
  public void guestLogsInFromTheCartTab() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    BottomNavigationView nav = main.findViewById(R.id.navView);
    // With no user stored, tapping the cart item starts the login route instead of showing the
    // cart.
    nav.findViewById(R.id.navigation_cart).performClick();
    Intent route = shadowOf(main).getNextStartedActivity();
    assertEquals("/mine/login", route.getData().getPath());

    LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class, route).setup()
        .get();
    type(phone, R.id.loginInputPhoneEt, PHONE);
    phone.findViewById(R.id.loginPhoneTv).performClick();
    await(phone::isFinishing);
    route = shadowOf(phone).getNextStartedActivity();
    assertEquals("/mine/loginCode", route.getData().getPath());

    LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, route).setup()
        .get();
    // Types the code the server holds for this phone. The login route removes that code on
    // success, so each code logs in only once.
    type(code, R.id.loginInputCodeEt, server.loginCodes.get(PHONE));
    // The agreement box has to be checked before confirming, as uncheckedAgreementIsRefused shows.
    code.findViewById(R.id.inputCodeAgreementCb).performClick();
    code.findViewById(R.id.loginConfirmTv).performClick();
    await(code::isFinishing);
    // The login route answers with u plus the phone, and that id must reach ImClient.
    assertEquals("u" + PHONE, ImClient.getInstance().getUserId());

    nav.findViewById(R.id.navigation_cart).performClick();
    assertEquals(R.id.navigation_cart, nav.getSelectedItemId());
    // Once logged in, the cart tap selects the tab and starts no other activity.
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void emptyPhoneIsRefused() {
    LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
    phone.findViewById(R.id.loginPhoneTv).performClick();
    awaitToast("请输入手机号");
    assertFalse(phone.isFinishing());
  }

  @Test
  public void uncheckedAgreementIsRefused() {
    LoginCodeActivity code = codeScreen();
    type(code, R.id.loginInputCodeEt, "123456");
    code.findViewById(R.id.loginConfirmTv).performClick();
    // Asserted without waiting, so the refusal must happen during the click itself.
    assertEquals(code.getString(R.string.login_agree_first), toastText());
    assertFalse(code.isFinishing());
  }

  @Test
  public void wrongCodeIsRefused() {
    LoginCodeActivity code = codeScreen();
    code.findViewById(R.id.codeReacquireTv).performClick();
    awaitToast(code.getString(R.string.login_code_sent));
    // The stored code has six digits, so appending a digit can never match it.
    type(code, R.id.loginInputCodeEt, server.loginCodes.get(PHONE) + "1");
    code.findViewById(R.id.inputCodeAgreementCb).performClick();
    code.findViewById(R.id.loginConfirmTv).performClick();
    awaitToast("验证码错误");
    assertFalse(code.isFinishing());
    // The refusal must leave no user id stored.
    assertNull(MMKV.defaultMMKV().decodeString("userId"));
  }
}
