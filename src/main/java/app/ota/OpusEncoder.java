package app.ota;

import java.util.Arrays;

import io.github.jaredmdobson.concentus.OpusApplication;

/**
 * Opus encoder giving the pen's frame format (16 kHz, 20 ms, constant 80 bytes per channel),
 * handing on to the Java codec Concentus.
 */
public class OpusEncoder {
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_SAMPLES = 320;
    private static final int FRAME_BYTES = 80;
    private final int channels;
    private io.github.jaredmdobson.concentus.OpusEncoder encoder;

    private OpusEncoder(int channels) throws Exception {
        // VOIP mode at 16 kHz.
        this.channels = channels;
        encoder = new io.github.jaredmdobson.concentus.OpusEncoder(SAMPLE_RATE, channels, OpusApplication.OPUS_APPLICATION_VOIP);
        // 80 bytes × 8 bits × 16000 / 320 = 32000 bit/s per channel, so 64000 for two channels.
        encoder.setBitrate(FRAME_BYTES * 8 * SAMPLE_RATE / FRAME_SAMPLES * channels);
        // Constant bitrate keeps every frame at 80 bytes per channel.
        encoder.setUseVBR(false);
    }

    public static OpusEncoder create(int channels) {
        try {
            return new OpusEncoder(channels);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] encode(short[] pcm) {
        byte[] out = new byte[FRAME_BYTES * channels];
        try {
            // Frame size is pcm.length / channels, so pcm must hold one interleaved 320-sample
            // frame per channel.
            int len = encoder.encode(pcm, 0, pcm.length / channels, out, 0, out.length);
            // Trimmed to the bytes actually written.
            return Arrays.copyOf(out, len);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void release() {
        encoder = null;
    }
}
