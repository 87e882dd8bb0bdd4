/*
 * Permission callback for the splash screen's forced update. Granting starts an ApkUpdater
 * download from the stored URL, split into a base address and a path. Refusing shows a
 * storage-permission toast and exits the app.
 */
package app.ui.callback;

import android.content.Context;

import app.core.ApkUpdater;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

public final class ForceUpdatePermissionCallback implements PermissionCallback {
    // Splits the update URL into its host part and its path for the download.
    public void openForceUpdate(int confirmValue) {
        try {
            ApkUpdater updater = ApkUpdater.INSTANCE;
            Context context = this.activity;
            String host = new URI(new URI(this.forceUpdateUrl).getScheme(), new URI(this.forceUpdateUrl).getUserInfo(), new URI(this.forceUpdateUrl).getHost(), new URI(this.forceUpdateUrl).getPort(), (String) null, (String) null, (String) null).toString();
            // Only the path goes on, so a query string or fragment never reaches the download.
            String path = (new URI(new URI(this.forceUpdateUrl).getPath())).toString();
            updater.startDownload(context, host, path);
        } catch (Throwable e) {
            // sneakyThrow always throws, so a URISyntaxException from a malformed URL leaves this
            // method as an unchecked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onCancel(@NotNull String msg) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.app_permission_no_storge));
        SplashActivity.exitApp(this.activity);
    }

    @Override
    public void onConfirm(Object value) {
        this.openForceUpdate(((Number) value).intValue());
    }

    public ForceUpdatePermissionCallback(SplashActivity activity, String forceUpdateUrl) {
        this.activity = activity;
        this.forceUpdateUrl = forceUpdateUrl;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final SplashActivity activity;
    public final String forceUpdateUrl;
}
