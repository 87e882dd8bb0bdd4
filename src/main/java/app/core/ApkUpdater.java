package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.dialog.UpgradeProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本APK到应用文件目录（从界面调用时显示下载进度），完成后打开安装界面
 */
public final class ApkUpdater {
    public static final ApkUpdater INSTANCE = new ApkUpdater();

    public final void startDownload(Context context, String baseUrl, String path) {
        Context app = context.getApplicationContext();
        // Progress is shown only when called from an Activity. From other contexts the download
        // runs without a dialog.
        UpgradeProgressDialog dialog = context instanceof Activity ? new UpgradeProgressDialog(context) : null;
        if (dialog != null) {
            dialog.show();
        }
        new Thread(() -> {
            // The file name is fixed, so each download overwrites the previous file.
            File apk = new File(app.getFilesDir(), "update.apk");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    long max = conn.getContentLengthLong(), done = 0;
                    // An unknown length (-1) leaves the dialog with no maximum and no progress
                    // updates.
                    if (max > 0) {
                        onUi(dialog, () -> dialog.setMax(max));
                    }
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        // A fresh final copy is made on each pass because the lambda cannot
                        // capture the changing done.
                        long progress = done += n;
                        if (max > 0) {
                            onUi(dialog, () -> dialog.setProgress(progress));
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                // The authority must match the FileProvider declared as <package>.fileprovider, or
                // this throws and the download counts as failed.
                Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk);
                // NEW_TASK is needed because the application context is not an Activity. The grant
                // lets the installer read the file.
                app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (Exception e) {
                Log.e("ApkUpdater", "download " + baseUrl + path + " failed", e);
            }
            // The dialog is dismissed after success and failure alike.
            onUi(dialog, () -> dialog.dismiss());
        }, "ApkUpdater").start();
    }

    /**
     * Without a dialog, nothing needs the UI thread.
     */
    private static void onUi(UpgradeProgressDialog dialog, Runnable action) {
        if (dialog != null) {
            ((Activity) dialog.context).runOnUiThread(action);
        }
    }
}
