package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.FileProvider;
import app.common.util.ToastUtils;
import com.velvalia.aicloud_speech_transcriber.R;
import java.io.File;

/** Hands an exported file to the WeChat or QQ app. */
public final class ShareHelper {
    public static void shareToWechat(Context context, File file) {
        send(context, file, "com.tencent.mm");
    }

    public static void shareToQq(Context context, File file) {
        send(context, file, "com.tencent.mobileqq");
    }

    private static void send(Context context, File file, String app) {
        // setPackage targets only that app. If it is not installed, startActivity throws
        // ActivityNotFoundException, which is answered with a toast.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(app).setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, R.string.share_not_find_app);
        }
    }
}
