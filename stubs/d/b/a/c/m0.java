package d.b.a.c;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the utilcode library's PermissionUtils under its short name: F(group), r(callback),
 * I() run. It answers from the permissions the app holds.
 */
public final class m0 {
  public interface f_2 {
    void a();

    void b();
  }

  private final String[] permissions;
  private f_2 callback;

  private m0(String[] permissions) {
    this.permissions = permissions;
  }

  public static m0 F(String group) {
    if ("STORAGE".equals(group)) {
      return new m0(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
    return new m0(new String[] {group});
  }

  public m0 r(f_2 callback) {
    this.callback = callback;
    return this;
  }

  public void I() {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(Utils.getApp(), permission)
          != PackageManager.PERMISSION_GRANTED) {
        callback.b();
        return;
      }
    }
    callback.a();
  }
}
