// Stand-in for the pen SDK's native libraries tnt_ble_utils (TntBleCommUtils: little-endian packing/reading, file CRC-32)
// and jni_ogg (OggUtils: Opus packets written as an Ogg Opus file): Robolectric shadows, listed in robolectric.properties.
package stubs.pen;

import com.torsatec.penblesdk.utils.OggUtils;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PenNatives {
    static long crc32(long crc, byte[] b, int off, int len) {
        crc = ~crc & 0xFFFFFFFFL;
        for (int i = off; i < off + len; i++) {
            crc ^= b[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xEDB88320L & -(crc & 1));
        }
        return ~crc & 0xFFFFFFFFL;
    }

    @Implements(value = TntBleCommUtils.class, isInAndroidSdk = false)
    public static class Tnt {
        @Implementation protected int tntGetFileCrc(String path, int initCrc) {
            long crc = initCrc & 0xFFFFFFFFL;
            byte[] buf = new byte[8192];
            try (InputStream in = new FileInputStream(path)) {
                for (int n; (n = in.read(buf)) > 0; ) crc = crc32(crc, buf, 0, n);
            } catch (IOException e) {
                return 0;
            }
            return (int) crc;
        }

        @Implementation protected int packInt(int size, byte[] dest, int index, long source) {
            for (int i = 0; i < size / 8; i++) dest[index + i] = (byte) (source >> (8 * i));
            return index + size / 8;
        }

        @Implementation protected long readInt(int size, byte[] source, int index) {
            long v = 0;
            for (int i = size / 8 - 1; i >= 0; i--) v = (v << 8) | (source[index + i] & 0xFF);
            return v;
        }
    }

    /** Ogg pages (RFC 3533) holding OpusHead, OpusTags and one page per Opus packet of 20 ms (RFC 7845). */
    @Implements(value = OggUtils.class, isInAndroidSdk = false)
    public static class Ogg {
        OutputStream out;
        int serial, seq, rate, channels;
        long granule;

        @Implementation protected int init(String filePath, int sampleRate, int channels, int packetSize) {
            try {
                out = new FileOutputStream(filePath);
            } catch (IOException e) {
                return -1;
            }
            serial = filePath.hashCode();
            seq = 0;
            granule = 0;
            rate = sampleRate;
            this.channels = channels;
            byte[] head = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, (byte) channels, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            for (int i = 0; i < 4; i++) head[12 + i] = (byte) (sampleRate >> (8 * i));
            byte[] tags = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's', 0, 0, 0, 0, 0, 0, 0, 0};
            return page(head, 2) && page(tags, 0) ? 0 : -1;
        }

        @Implementation protected int putPkg(byte[] data, int size) {
            byte[] p = new byte[size];
            System.arraycopy(data, 0, p, 0, size);
            // The granule counts 48 kHz samples (RFC 7845), so adding 960 per packet treats every
            // packet as 20 ms long.
            granule += 960;
            return page(p, 0) ? 0 : -1;
        }

        @Implementation protected void destroy() {
            try {
                if (out != null) {
                    page(new byte[0], 4);
                    out.close();
                }
            } catch (IOException ignored) {
            }
            out = null;
        }

        boolean page(byte[] p, int type) {
            byte[] h = PenStore.page(p, 0, type, granule, serial, seq);
            seq++;
            try {
                out.write(h);
                return true;
            } catch (IOException | NullPointerException e) {
                return false;
            }
        }
    }
}
