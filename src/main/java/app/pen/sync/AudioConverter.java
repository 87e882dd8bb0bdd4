/*
 * Converts arrays of 16-bit samples: one method packs them into a byte array twice as long, and
 * the other shrinks them to a quarter of their length by averaging.
 */
package app.pen.sync;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioConverter {
    public static final AudioConverter INSTANCE = new AudioConverter();

    public AudioConverter() {
    }

    // Little-endian: low byte first.
    @Nullable
    public final byte[] toBytes(@NotNull short[] shorts) {
        Intrinsics.checkParameterIsNotNull(shorts, "shorts");
        byte[] bytes = new byte[(shorts.length * 2)];
        int length = shorts.length;
        for (int i = 0; i < length; i++) {
            short low = (short) (shorts[i] & 255);
            // The arithmetic shift keeps the sign, and both halves are masked to one byte, so
            // 0x1234 gives 0x34 then 0x12, and -1 gives 0xFF, 0xFF.
            short high = (short) (shorts[i] >> 8);
            System.arraycopy(new byte[]{(byte) low, (byte) (high & 255)}, 0, bytes, i * 2, 2);
        }
        return bytes;
    }

    // Averages every four samples into one.
    @Nullable
    public final short[] downsample(@NotNull short[] short2) {
        Intrinsics.checkParameterIsNotNull(short2, "short2");
        short[] result = new short[(short2.length / 4)];
        // The loop stops once fewer than four samples remain, so a 10-sample input gives 2 outputs
        // and its last 2 samples are dropped.
        for (int i = 0; i + 3 < short2.length; i += 4) {
            // The sum is done in int, so four extreme samples cannot overflow, and the division
            // truncates toward zero.
            result[i / 4] = (short) (((short2[i] + short2[i + 1]) + short2[i + 2] + short2[i + 3]) / 4);
        }
        return result;
    }
}
