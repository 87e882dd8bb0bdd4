package com.velvalia.hcicloud_recorder.utils;

import app.common.util.ResultConsumer;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/** Wraps the recorder's PCM (16 kHz, mono, 16 bit) in a WAV file. */
public class PcmToWavUtil {
    /**
     * 16000 samples/s × 2 bytes = 32 bytes per ms.
     */
    private static final int RATE = 16000, BYTES_PER_MS = RATE * 2 / 1000;

    public void pcmToWav(String src, String dst) {
        convert(src, dst, null);
    }

    /** Converts src to dst in the background, reporting the length and volume (0..100 per 100 ms) after each second and at the end. */
    public void getPlayPCMData(String src, String dst, ResultConsumer<PcmInfo> consumer) {
        new Thread(() -> convert(src, dst, consumer)).start();
    }

    private void convert(String src, String dst, ResultConsumer<PcmInfo> consumer) {
        ArrayList<Integer> volumes = new ArrayList<>();
        // 3200 bytes is 100 ms; a short read yields a volume value covering less time.
        byte[] buf = new byte[BYTES_PER_MS * 100];
        long total = 0;
        try (FileInputStream in = new FileInputStream(src); RandomAccessFile out = new RandomAccessFile(dst, "rw")) {
            out.setLength(0);
            // Reserves 44 zero bytes for the header, which is written once the data length is
            // known.
            out.write(new byte[44]);
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
                long sum = 0;
                // Reads little-endian signed 16-bit samples; an odd trailing byte is left out of
                // the sum.
                for (int i = 0; i + 1 < n; i += 2) sum += Math.abs((short) ((buf[i] & 0xff) | (buf[i + 1] << 8)));
                // The mean absolute sample as a percentage of full scale; a mean of 16384 gives
                // 50.
                volumes.add((int) (n < 2 ? 0 : sum * 100 / (n / 2) / 32768));
                // Every 10 reads, about 1 s, a copy is passed so later additions don't change the
                // consumer's list.
                if (consumer != null && volumes.size() % 10 == 0) consumer.onResult(new PcmInfo(total / BYTES_PER_MS, new ArrayList<>(volumes), false));
            }
            out.seek(0);
            out.write(header(total));
        } catch (IOException e) {
            e.printStackTrace();
            // On an IO error no final report is sent.
            return;
        }
        if (consumer != null) consumer.onResult(new PcmInfo(total / BYTES_PER_MS, volumes, true));
    }

    private static byte[] header(long dataLen) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size is the data length plus the 36 header bytes that follow this field.
        le(h, 4, dataLen + 36, 4);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, RATE, 4);
        // Byte rate 32000 = 16000 × 2, then block align 2 and 16 bits per sample.
        le(h, 28, RATE * 2, 4);
        le(h, 32, 2, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        // Only the low 4 bytes are kept, so a length of 4 GiB or more wraps.
        le(h, 40, dataLen, 4);
        return h;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int at, long v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
