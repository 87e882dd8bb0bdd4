package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.FileProvider;
import java.io.File;

/** Sends an exported file as an e-mail attachment through the mail apps the system offers. */
public final class FileSharer {
    public static void share(Context context, File file) {
        // message/rfc822 narrows the chooser to mail apps. The grant lets the chosen app read the
        // file through the FileProvider.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822").putExtra(Intent.EXTRA_SUBJECT, file.getName())
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
