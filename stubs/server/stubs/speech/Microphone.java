// Stand-in for the phone's microphone (the native side of android.media.AudioRecord): a Robolectric shadow whose
// recording hears the WAV file handed to play() (16-bit PCM, resampled to the recorder's rate) at real-time pace, then
// silence; its minimum buffer is 40 ms, as devices report. Listed in src/test/resources/robolectric.properties.
package stubs.speech;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

@Implements(AudioRecord.class)
public class Microphone {
    private static short[] sound = new short[0];
    private static int soundRate = 16000;
    private static long heard = -1;
    @RealObject AudioRecord real;
    private long startNanos, bytes;

    /** The next recording hears this WAV (PCM 16-bit; the first channel). */
    public static synchronized void play(File wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        for (int p = 12; p + 8 <= b.limit(); ) {
            int len = b.getInt(p + 4);
            if (b.getInt(p) == 0x20746d66) { channels = b.getShort(p + 10); soundRate = b.getInt(p + 12); }
            if (b.getInt(p) == 0x61746164) {
                sound = new short[Math.min(len, b.limit() - p - 8) / 2 / channels];
                for (int i = 0; i < sound.length; i++) sound[i] = b.getShort(p + 8 + i * 2 * channels);
                heard = 0;
                return;
            }
            p += 8 + len + (len & 1);
        }
        throw new IOException("no PCM data in " + wav);
    }

    @Resetter public static synchronized void reset() { heard = -1; }

    private static synchronized short next(int rate) {
        if (heard < 0) return 0;
        int i = (int) (heard++ * soundRate / rate);
        if (i < sound.length) return sound[i];
        heard = -1;
        return 0;
    }

    @Implementation protected static int native_get_min_buff_size(int rate, int channels, int format) { return rate / 25 * channels * 2; }

    @Implementation protected int native_start(int syncEvent, int session) {
        startNanos = System.nanoTime();
        bytes = 0;
        return 0;
    }

    /**
     * The blocking flag is ignored here and every read waits for real-time pace, unlike Android,
     * where a non-blocking read returns at once with what is buffered.
     */
    @Implementation protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
        int rate = real.getSampleRate(), ch = real.getChannelCount();
        bytes += size;
        long due = startNanos + bytes * 1_000_000_000L / (rate * ch * 2L) - System.nanoTime();
        if (due > 0) try { Thread.sleep(due / 1_000_000, (int) (due % 1_000_000)); } catch (InterruptedException e) { return 0; }
        for (int i = offset; i + 1 < offset + size; i += 2 * ch) {
            short s = next(rate);
            for (int c = 0; c < ch; c++) { data[i + 2 * c] = (byte) s; data[i + 2 * c + 1] = (byte) (s >> 8); }
        }
        return size;
    }
}
