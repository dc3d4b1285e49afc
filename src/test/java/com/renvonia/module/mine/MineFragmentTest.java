/*
 * Checks the Mine fragment in a bare FragmentActivity with user u1. It covers the merchant
 * application status and the info request whose message shows as a toast. It also checks that the
 * money-way dialog ignores the back key and closes only through its close or confirm view.
 */
package com.renvonia.module.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mibedex.client.AppTestBase;
import com.renvonia.module.mine.fragment.MineFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class MineFragmentTest extends AppTestBase {

  private FragmentActivity activity;

  @Before
  public void showMine() {
    // Stored before the fragment is committed, so its first requests already have a user.
    MMKV.defaultMMKV().encode("userId", "u1");
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new MineFragment()).commitNow();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void showsUserApplyResultAndInfo() {
    await(() -> text(R.id.mineApplyTv).equals("商家入驻：审核中"));
    assertEquals("用户：u1", text(R.id.mineUserTv));
    activity.findViewById(R.id.mineApplyInfoTv).performClick();
    await(() -> text(R.id.mineApplyInfoTv).equals("保证金 ¥1000.00，客服 400-800-1234"));
    // The /apply/info route replies with its own message in place of ok, and that message is what
    // the toast shows.
    assertEquals("入驻需准备营业执照和法人身份证，审核约3个工作日", toastText());
  }

  @Test
  public void moneyWayClosesOnlyThroughCloseAndConfirm() {
    for (int id : new int[] {R.id.closeView, R.id.confirmView}) {
      activity.findViewById(R.id.mineMoneyWayTv).performClick();
      ShadowLooper.idleMainLooper();
      DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MoneyWayFragment");
      // A back press must leave the dialog added; only the view clicked next may close it.
      dialog.requireDialog().onBackPressed();
      ShadowLooper.idleMainLooper();
      assertEquals(true, dialog.isAdded());
      dialog.requireDialog().findViewById(id).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(false, dialog.isAdded());
    }
  }
}
