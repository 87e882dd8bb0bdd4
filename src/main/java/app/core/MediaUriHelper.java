/*
 * Reads a media item's duration in milliseconds, either by preparing a MediaPlayer on the Uri or
 * by querying the content provider's "duration" column. It also resolves a Uri to a file path
 * through the "_data" column. Each method catches any exception, prints it and returns a fallback:
 * 0 for getDurationMillis, null for the other two.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaUriHelper {

    public static final MediaUriHelper INSTANCE = new MediaUriHelper();

    public final long getDurationMillis(@NotNull Context context, @NotNull Uri uri) {
        MediaPlayer mediaPlayer = null;
        try {
            // Any failure returns 0, the same as a
            // zero-length media.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, uri);
            // prepare runs synchronously, so the call blocks until the source is loaded; the
            // finally block releases the player on both success and failure.
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            return (long) duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    @Nullable
    public final Long getMediaDuration(@NotNull Activity activity, @NotNull Uri uri) {
        Long duration;
        Cursor cursor = null;
        try {
            String[] columns = new String[]{"duration"};
            cursor = activity.getContentResolver().query(uri, columns, null, null, null);
            if (cursor == null) {
                return null;
            }
            int durationColIndex = cursor.getColumnIndexOrThrow("duration");
            // Only the first row is read, and the value comes back boxed; a null cursor returns
            // null rather than 0.
            cursor.moveToFirst();
            duration = cursor.getLong(durationColIndex);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null && Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }
        }
    }

    @Nullable
    public final String getPathFromUri(@NotNull Activity activity, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Cursor cursor = null;
        try {
            String[] columns = new String[]{"_data"};
            cursor = activity.managedQuery(uri, columns, null, null, null);
            if(cursor == null) {
                return uri.getPath();

            } else {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                String path = cursor.getString(columnIndex);

                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if(cursor != null && Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }

        }
    }
}
