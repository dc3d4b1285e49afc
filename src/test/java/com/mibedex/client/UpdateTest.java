package com.mibedex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mibedex.client.ui.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestBase {

  private MainActivity main;

  private View updateDialog(boolean storageGranted) {
    if (storageGranted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    FragmentManager fm = main.getSupportFragmentManager();
    await(() -> fm.findFragmentByTag("UpdateFragment") != null);
    return fm.findFragmentByTag("UpdateFragment").requireView();
  }

  @Test
  public void updateDownloadsAndInstalls() {
    View dialog = updateDialog(true);
    assertEquals("1.2.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnClose).getVisibility());
    dialog.findViewById(R.id.btnUpdate).performClick();
    await(() -> shadowOf(main).peekNextStartedActivity() != null);
    Intent install = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals(40000, new File(install.getData().getPath()).length());
    assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
  }

  @Test
  public void forcedUpdateWithoutPermissionToasts() {
    server.data.getJSONObject("app").put("updateForce", true);
    View dialog = updateDialog(false);
    assertEquals(View.GONE, dialog.findViewById(R.id.btnClose).getVisibility());
    dialog.findViewById(R.id.btnUpdate).performClick();
    assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void failedDownloadToastsAndDismisses() {
    View dialog = updateDialog(true);
    server.stop();
    dialog.findViewById(R.id.btnUpdate).performClick();
    await(() -> "下载出错，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
    ShadowLooper.idleMainLooper();
    assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateFragment"));
  }

  @Test
  public void noNewerVersionNoDialog() {
    server.data.getJSONObject("app").put("version", "1.0.0");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> main.getViewModel().updateResult.getValue() != null);
    assertFalse(main.getViewModel().updateResult.getValue().update);
    assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateFragment"));
  }
}
