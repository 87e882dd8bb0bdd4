/*
 * Permission callback for a forced update. On confirm it splits the stored update URL into a base
 * (scheme, user info, host, port) and a path, and hands both to ApkUpdater.startDownload with the
 * settings activity. On cancel it only shows a fixed toast.
 */
package app.ui.callback;

import app.core.ApkUpdater;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;
import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.net.URI;

public final class ForceUpdateCallback implements PermissionCallback {
    public final SettingActivity activity;
    public final String forceUpdateUrl;

    @Override
    public void onCancel(@NotNull final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ToastUtils.showToast(this.activity, "没有存储权限");
    }

    public void forceUpdate(final int userId) {
        try {
            ApkUpdater updater = ApkUpdater.INSTANCE;
            SettingActivity settingActivity = this.activity;
            String baseUrl = new URI(new URI(this.forceUpdateUrl).getScheme(), new URI(this.forceUpdateUrl).getUserInfo(),
                    new URI(this.forceUpdateUrl).getHost(), new URI(this.forceUpdateUrl).getPort(), null, null, null).toString();
            Intrinsics.checkNotNullExpressionValue(baseUrl, "URI(\n                   …ull,null,null).toString()");
            String path = new URI(new URI(this.forceUpdateUrl).getPath()).toString();
            Intrinsics.checkNotNullExpressionValue(path, "URI(URI(forceUpdateUrl).path).toString()");
            updater.startDownload(settingActivity, baseUrl, path);
        } catch (Throwable t) {
            // Any exception, including URISyntaxException from a malformed URL, is rethrown
            // unchanged and unchecked to the caller.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onConfirm(Object value) {
        // The confirmed value must be a Number: anything else throws ClassCastException, and null
        // throws NullPointerException.
        this.forceUpdate(((Number) value).intValue());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    public ForceUpdateCallback(SettingActivity activity, String forceUpdateUrl) {
        this.activity = activity;
        this.forceUpdateUrl = forceUpdateUrl;
    }
}
