/*
 * Estimates an audio file's length in milliseconds from its byte size and the bitrate read through
 * the shared MediaMetadataRetriever. If that throws, it prepares the file in the shared
 * MediaPlayer and asks it for the duration instead, and it returns 0 when both fail.
 */
package app.support;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class AudioDurationCalculator {
    public static final AudioDurationCalculator instance = new AudioDurationCalculator();

    /**
     * One retriever and one player are created with the class and reused by every call, so each
     * call replaces their data source.
     */
    public static MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public static MediaPlayer player = new MediaPlayer();

    /**
     * 通过文件大小和码率 bitrate，估算出音频的时长(ms)；失败时改用 MediaPlayer 获取。
     *
     * @return 音频的毫秒时长，都出错时返回 0.
     */
    public final long getAudioDuration(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            retriever.setDataSource(file.getAbsolutePath());
            long size = file.length();
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            // Names ending in "ogg" (case-sensitive) use a fixed 16000 bytes per second, and other
            // files divide bits by the metadata bitrate in bits per second. Division truncates to
            // whole seconds before the multiply by 1000, e.g. 160000 bytes at 128000 bps gives 10,
            // so 10000. A null or non-numeric bitrate, or a bitrate of 0, throws here and drops to
            // the MediaPlayer path.
            return (StringsKt.endsWith(name, "ogg", false) ?
                    size / 16000L :
                    size * ((long) 8) / Long.parseLong(
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)))
                    * 1000;
        } catch (Exception e) {
            int duration;
            try {
                // reset returns the reused player to its idle state so setDataSource is accepted
                // after an earlier call left it prepared.
                player.reset();
                player.setDataSource(file.getAbsolutePath());
                player.prepare();
                duration = player.getDuration();
            } catch (Exception e2) {
                return 0;
            }
            return duration;
        }
    }

    /**
     * 根据文件大小估算时长。
     *
     * @param fileSize 文件大小
     *
     * @return duration.
     */
    public final long estimateDuration(long fileSize) {
        // Divides first: 3500 gives 100 * 8 = 800, and any size under 35 gives 0.
        return fileSize / 35 * 8;
    }
}
