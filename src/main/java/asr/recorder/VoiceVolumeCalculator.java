/*
 * Turns 16-bit little-endian PCM bytes into a loudness level from 0 to 37, derived from the
 * standard deviation of the samples.
 */
package asr.recorder;

public final class VoiceVolumeCalculator
{
    // 计算音频录音时音量大小
    public static int computeVolume(byte[] data)
    {
        // An odd trailing byte is ignored, and input shorter than two bytes gives 0.
        short[] buffer = byte2short(data);

        if (buffer.length == 0) return 0;

        float sampleMean2 = 0.0F;
        for (int i = 0; i < buffer.length; ++i) {
            sampleMean2 += buffer[i] * buffer[i];
        }

        sampleMean2 /= buffer.length;

        float sampleMean = 0.0F;
        for (int i = 0; i < buffer.length; ++i) {
            sampleMean += buffer[i];
        }

        sampleMean /= buffer.length;
        // Variance as mean of squares minus square of mean, so a constant offset in the samples
        // does not raise the level.
        float sqrVar = sampleMean2 - sampleMean * sampleMean;
        double sqrVoltage = Math.sqrt(sqrVar);

        int maxAmplitude = (int)(Math.pow(2D, 15D) - 1D);
        // Scales the deviation against 32767 and maps it logarithmically. Silence gives log10(1) =
        // 0, a deviation near 5636 gives log10(10) * 37 = 37, and a full-scale 32767 gives about
        // 63, which is clamped to 37.
        int volume = (int)(Math.log10(sqrVoltage * 37D * Math.sqrt(2D) / maxAmplitude + 1D) * 37D);
        if (volume < 0) volume = 0;
        if (volume > 37) volume = 37;

        return volume;
    }

    private static short[] byte2short(byte[] arrays)
    {
        int length = arrays.length / 2;
        int index = 0;
        short[] shorts = new short[length];
        for (int i = 0; i < length; i++) {
            index = i * 2;
            // Low byte first: 0x34, 0x12 gives 0x1234. Sums above 32767 wrap negative on the cast,
            // so 0xFF, 0xFF gives -1.
            shorts[i] = (short) ((arrays[index] < 0 ? arrays[index] + 256 : arrays[index]) + (arrays[index + 1] < 0 ? (arrays[index + 1] + 256) : arrays[index + 1]) * 256);
        }

        return shorts;
    }
}
