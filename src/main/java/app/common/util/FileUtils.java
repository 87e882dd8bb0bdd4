/*
 * Checks whether a string names something that can be opened. It first tries it as a filesystem
 * path, then falls back to opening it as a content Uri through the context's ContentResolver.
 */
package app.common.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {

    public static boolean isPathExists(Context context, String filePath) {
        boolean exist;
        File file = null;
        // An empty path returns false without trying the Uri route; a null path throws on isEmpty.
        if (!filePath.isEmpty()) {
            file = new File(filePath);
        }
        if (file == null) {
            return false;
        }

        exist = file.exists();
        if (exist) {
            return true;
        } else {
            // Reached only when no file exists at that path, so the same string is retried as a
            // Uri.
            exist = isUriExists(context, filePath);
            return exist;
        }
    }

    public static boolean isUriExists(Context context, String filePath) {
        boolean result = false;

        // Below Android Q the method always returns false, without touching the resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AssetFileDescriptor fd = null;
            try {
                Uri uri = Uri.parse(filePath);
                // A Uri that cannot be opened throws FileNotFoundException, which leaves the
                // result false. The descriptor is closed in finally either way.
                fd = context.getContentResolver().openAssetFileDescriptor(
                        uri, "r");
                result = fd != null;
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (null != fd) {
                        fd.close();
                        fd = null;
                    }
                } catch (IOException e) {
                }
            }
        }

        return result;
    }
}
