/*
 * Starts the system package installer on an APK file.
 */
package modules.updater.core.install;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkInstaller {

  public static void install(Activity activity, File file) {
    // FileProvider turns the file into a content URI under that authority, and the read-grant flag
    // lets the installer open it. NEW_TASK is added to the intent as well.
    activity.startActivity(new Intent(Intent.ACTION_VIEW)
        .setDataAndType(FileProvider.getUriForFile(activity, "com.mibedex.client.files", file),
            "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
  }
}
