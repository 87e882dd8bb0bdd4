package app.ota;

import java.util.Arrays;

/**
 * Opus decoder for the pen's 16 kHz voice frames (20 ms, 80 bytes per channel), handing on to the
 * Java codec Concentus.
 */
public class OpusDecoder {
    private static final int SAMPLE_RATE = 16000;
    /**
     * 20 ms at 16 kHz: 16000 × 0.02 = 320 samples per channel.
     */
    private static final int FRAME_SAMPLES = 320;
    private final int channels;
    private io.github.jaredmdobson.concentus.OpusDecoder decoder;

    private OpusDecoder(int channels) throws Exception {
        this.channels = channels;
        decoder = new io.github.jaredmdobson.concentus.OpusDecoder(SAMPLE_RATE, channels);
    }

    public static OpusDecoder create(int channels) {
        try {
            return new OpusDecoder(channels);
        } catch (Exception e) {
            // A rejected channel count surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public short[] decode(byte[] data) {
        // Room for one frame of interleaved samples, 320 per channel.
        short[] pcm = new short[FRAME_SAMPLES * channels];
        try {
            int samples = decoder.decode(data, 0, data.length, pcm, 0, FRAME_SAMPLES, false);
            // Trimmed to what was decoded: samples per channel times channels.
            return Arrays.copyOf(pcm, samples * channels);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void release() {
        // After release, decode fails with IllegalStateException.
        decoder = null;
    }
}
