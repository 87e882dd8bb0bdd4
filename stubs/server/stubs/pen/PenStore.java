// Stand-in for the recording pen's own storage (part of the stand-in pen, StandInPen): the recordings it holds, made
// from speech-like PCM (16 kHz mono) encoded with Concentus into the pen's Ogg Opus layout (512 header bytes, then
// pages of five 80-byte CBR packets of 20 ms, each page with a 32-byte header), answering the file list (26; one session if filtered), file sync (28/29, data frames of type 2),
// sync stop (30) and delete (31) in the frame layouts the SDK's response classes and SyncFileHandler read.
package stubs.pen;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PenStore {
    public static class Recording {
        public final long sid;
        public final int scene;
        public final byte[] audio;

        Recording(long sid, int scene, byte[] audio) {
            this.sid = sid;
            this.scene = scene;
            this.audio = audio;
        }
    }

    /** The recording under way: its Ogg Opus grows by one page (100 ms) in real time from the sound the pen hears. */
    public class Live extends Thread {
        public final long sid = System.currentTimeMillis() / 1000;
        final short[] sound;
        final ByteArrayOutputStream made = new ByteArrayOutputStream();
        public volatile boolean paused;
        volatile boolean stopped, ended;
        volatile int gen;

        Live(short[] sound) {
            super("stand-in-pen-mic");
            this.sound = sound;
            byte[] head = ogg(new short[0], (int) sid);
            made.write(head, 0, head.length);
            setDaemon(true);
            start();
        }

        public void run() {
            try {
                io.github.jaredmdobson.concentus.OpusEncoder enc = new io.github.jaredmdobson.concentus.OpusEncoder(16000, 1,
                        io.github.jaredmdobson.concentus.OpusApplication.OPUS_APPLICATION_VOIP);
                enc.setBitrate(32000);
                enc.setUseVBR(false);
                long due = System.nanoTime();
                for (int f = 0, seq = 2; !stopped; ) {
                    StandInPen.sleep(Math.max(0, (due += 100_000_000L) - System.nanoTime()) / 1_000_000);
                    if (paused) continue;
                    short[] in = new short[1600];
                    if (f * 320 < sound.length) System.arraycopy(sound, f * 320, in, 0, Math.min(1600, sound.length - f * 320));
                    byte[] body = new byte[400];
                    for (int k = 0; k < 5; k++) enc.encode(in, k * 320, 320, body, k * 80, 80);
                    f += 5;
                    synchronized (made) {
                        made.writeBytes(page(body, 80, 0, f * 960L, (int) sid, seq++));
                    }
                }
            } catch (Exception e) {
                System.out.println("stand-in pen mic: " + e);
            }
        }

        byte[] bytes() {
            synchronized (made) {
                return made.toByteArray();
            }
        }

        /** The live audio from off as msgType-2 frames while it grows, then the end frame and the tail (28 was sent); a new sync or a stop (30) ends it. */
        void stream(StandInPen p, long off) {
            int g = ++gen;
            Thread t = new Thread(() -> {
                int i = (int) off;
                for (boolean last = false; gen == g && !last; StandInPen.sleep(20)) {
                    last = ended;
                    byte[] a = bytes();
                    for (int n; i < a.length; i += n) frame(p, i, n = Math.min(200, a.length - i), a, i, n);
                }
                if (gen != g) return;
                frame(p, 0xFFFFFFFFL, 0, new byte[]{1}, 0, 1);
                byte[] a = bytes();
                p.reply(29, 4, sid, 2, PenNatives.crc32(0, a, 0, a.length) & 0xFFFF);
            }, "stand-in-pen-live");
            t.setDaemon(true);
            t.start();
        }

        void frame(StandInPen p, long off, int len, byte[] a, int from, int n) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(2);
            if (p.port >= 7) StandInPen.le(o, sid, 4);
            StandInPen.le(o, off, 4);
            o.write(len);
            o.write(a, from, n);
            p.notifyApp(o.toByteArray());
        }

        /** Ends the recording: the pen keeps it as a file. */
        Recording end() {
            stopped = true;
            try {
                join();
            } catch (InterruptedException ignored) {
            }
            Recording r = new Recording(sid, scene, bytes());
            files.add(r);
            return r;
        }
    }

    public volatile Live live;
    /** The scene of the pen's next recordings (5: a reminder). */
    public volatile int scene = 1;
    public final List<Recording> files = new ArrayList<>();
    public volatile boolean silent;
    /** The pen drops the link halfway through its n-th file transfer (0: never). */
    public volatile int dropInTransfer;
    int transfers;

    PenStore() {
        files.add(new Recording(1700000001L, 1, ogg(speech(1.2, 180), 1)));
        files.add(new Recording(1700000002L, 1, ogg(speech(2.0, 120), 2)));
    }

    /** Voiced bursts: a pitch with harmonics under a syllable envelope, pauses between words. */
    static short[] speech(double seconds, double pitch) {
        int n = (int) (seconds * 16000);
        short[] b = new short[n];
        for (int i = 0; i < n; i++) {
            double t = i / 16000.0, env = Math.max(0, Math.sin(Math.PI * t * 4)) * (t % 0.75 < 0.6 ? 1 : 0);
            double s = 0;
            for (int h = 1; h <= 5; h++) s += Math.sin(2 * Math.PI * pitch * h * t) / h;
            b[i] = (short) (s * env * 6000);
        }
        return b;
    }

    static byte[] ogg(short[] pcm, int serial) {
        try {
            io.github.jaredmdobson.concentus.OpusEncoder enc = new io.github.jaredmdobson.concentus.OpusEncoder(16000, 1,
                    io.github.jaredmdobson.concentus.OpusApplication.OPUS_APPLICATION_VOIP);
            enc.setBitrate(32000);
            enc.setUseVBR(false);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] head = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 1, 0, 0, (byte) 0x80, 0x3E, 0, 0, 0, 0, 0};
            o.writeBytes(page(head, 0, 2, 0, serial, 0));
            // Pads OpusTags so the two header pages fill 512 bytes. The head page is 27+1+19 = 47
            // bytes. A 436-byte tags body in 2 lacing segments gives 27+2+436 = 465.
            byte[] tags = new byte[512 - o.size() - 29];
            System.arraycopy("OpusTags".getBytes(), 0, tags, 0, 8);
            o.writeBytes(page(tags, 0, 0, 0, serial, 1));
            int frames = (pcm.length + 319) / 320, seq = 2;
            // Pads with silence to whole pages of five 320-sample frames. For example, 1.2 s is
            // 19200 samples, which is 60 frames or 12 pages.
            short[] in = java.util.Arrays.copyOf(pcm, (frames + 4) / 5 * 5 * 320);
            for (int f = 0; f < in.length / 320; f += 5) {
                byte[] body = new byte[400];
                for (int k = 0; k < 5; k++)
                    if (enc.encode(in, (f + k) * 320, 320, body, k * 80, 80) != 80) throw new IllegalStateException("not CBR");
                // The granule counts 48 kHz samples (RFC 7845), so one page of five 20 ms frames
                // adds 4800, though the PCM is 16 kHz.
                o.writeBytes(page(body, 80, 0, (f + 5) * 960L, serial, seq++));
            }
            return o.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One Ogg page (RFC 3533) holding one packet, or with lace > 0 packets of lace bytes each (the pen's 80-byte ones). */
    static byte[] page(byte[] p, int lace, int type, long granule, int serial, int seq) {
        int segs = lace > 0 ? p.length / lace : p.length / 255 + 1;
        byte[] h = new byte[27 + segs + p.length];
        h[0] = 'O'; h[1] = 'g'; h[2] = 'g'; h[3] = 'S'; h[5] = (byte) type;
        for (int i = 0; i < 8; i++) h[6 + i] = (byte) (granule >> (8 * i));
        for (int i = 0; i < 4; i++) { h[14 + i] = (byte) (serial >> (8 * i)); h[18 + i] = (byte) (seq >> (8 * i)); }
        h[26] = (byte) segs;
        for (int i = 0; i < segs; i++) h[27 + i] = (byte) (lace > 0 ? lace : i < segs - 1 ? 255 : p.length % 255);
        System.arraycopy(p, 0, h, 27 + segs, p.length);
        long crc = 0;
        for (byte b : h) {
            crc ^= (b & 0xFFL) << 24;
            for (int k = 0; k < 8; k++) crc = ((crc << 1) ^ ((crc & 0x80000000L) != 0 ? 0x04C11DB7L : 0)) & 0xFFFFFFFFL;
        }
        for (int i = 0; i < 4; i++) h[22 + i] = (byte) (crc >> (8 * i));
        return h;
    }

    /** Removes recording sid (its space is free again); null if there is none. */
    Recording delete(StandInPen p, long sid) {
        Recording r = find(sid);
        if (r != null) {
            files.remove(r);
            p.free += r.audio.length;
        }
        return r;
    }

    Recording find(long sid) {
        for (Recording r : files) if (r.sid == sid) return r;
        return null;
    }

    void answer(StandInPen p, int cmd, byte[] f) {
        switch (cmd) {
            case 0x1a: {
                if (silent) break;
                long uid = StandInPen.rd(f, 3, 4), only = f.length > 11 && f[11] == 1 ? StandInPen.rd(f, 7, 4) : -1;
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                List<Recording> list = new ArrayList<>(files);
                if (only >= 0) list.removeIf(r -> r.sid != only);
                for (Recording r : list) {
                    StandInPen.le(o, r.sid, 4);
                    StandInPen.le(o, r.audio.length, 4);
                    o.write(0);
                    o.write(r.scene);
                }
                p.reply(cmd, 4, uid, 2, list.size(), 2, 0, 0, o.toByteArray());
                break;
            }
            case 0x1c: {
                long sid = StandInPen.rd(f, 3, 4), off = StandInPen.rd(f, 7, 4);
                if (live != null && live.sid == sid && !live.ended) {
                    p.reply(28, 4, sid, 1, 0);
                    live.stream(p, off);
                    break;
                }
                Recording r = find(sid);
                p.reply(28, 4, sid, 1, r == null ? 1 : 0);
                if (r == null) break;
                boolean drop = ++transfers == dropInTransfer;
                for (int i = (int) off; i < r.audio.length; i += 200) {
                    if (drop && i >= r.audio.length / 2) {
                        p.dropLink();
                        return;
                    }
                    p.air(() -> StandInPen.sleep(10)); // about the 21 KB/s the app reckons with over BLE
                    int len = Math.min(200, r.audio.length - i);
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    o.write(2);
                    if (p.port >= 7) StandInPen.le(o, sid, 4);
                    StandInPen.le(o, i, 4);
                    o.write(len);
                    o.write(r.audio, i, len);
                    p.notifyApp(o.toByteArray());
                }
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(2);
                if (p.port >= 7) StandInPen.le(o, sid, 4);
                StandInPen.le(o, 0xFFFFFFFFL, 4);
                o.write(0);
                o.write(1);
                p.notifyApp(o.toByteArray());
                p.reply(29, 4, sid, 2, PenNatives.crc32(0, r.audio, 0, r.audio.length) & 0xFFFF);
                break;
            }
            case 0x1e: if (live != null) live.gen++; p.reply(cmd, 1, 0); break;
            case 0x1f: {
                long sid = StandInPen.rd(f, 3, 4);
                Recording r = delete(p, sid);
                p.reply(cmd, 4, sid, 1, r == null ? 1 : 0);
                break;
            }
            default: break;
        }
    }
}
