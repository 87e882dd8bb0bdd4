// Stand-in for the engines inside the speech SDK's native libraries (hci-asr, hci-tts): finds utterances in 16-bit mono
// PCM by their energy and writes each one's measures (length, loudness, pitch) as its text; synthesis is a tone per character.
// recognize() gives a whole PCM's text at once (the backend stand-in's transcription preview).
package stubs.speech;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public abstract class SpeechEngine {
    private static final String[] CN = {"很轻", "较轻", "适中", "较响", "很响"};
    private static final String[] EN = {"very quiet", "quiet", "moderate", "loud", "very loud"};
    private final int rate, slice, frame;
    private final boolean cn, punc, interim;
    private final short[] buf;
    private int fill, lo = -1, seg, start = -1, last, sinceInterim, peak;
    private short prev;
    private long pos, n, zc;
    private double sq;

    SpeechEngine(int rate, int slice, boolean cn, boolean punc, boolean interim) {
        this.rate = rate; this.slice = slice; this.cn = cn; this.punc = punc; this.interim = interim;
        frame = rate / 50;
        buf = new short[frame];
    }

    abstract void event(int type, int ms);

    abstract void result(int startMs, int endMs, boolean fin, String text);

    void feed(byte[] b, int len) {
        for (int i = 0; i < len; i++) {
            if (lo < 0) { lo = b[i] & 255; continue; }
            buf[fill++] = (short) (lo | b[i] << 8);
            lo = -1;
            if (fill == frame) { frame(); fill = 0; }
        }
    }

    void finish() { if (start >= 0) end(); }

    private void frame() {
        double s = 0;
        int z = 0, p = 0;
        for (int i = 0; i < frame; i++) {
            s += (double) buf[i] * buf[i];
            p = Math.max(p, Math.abs(buf[i]));
            if (buf[i] < 0 != prev < 0) z++;
            prev = buf[i];
        }
        int ms = (int) (pos * 1000 / rate), now = ms + 20;
        pos += frame;
        if (db(s / frame) > -40) {
            if (start < 0) { start = ms; sq = 0; n = 0; zc = 0; peak = 0; seg++; event(1, ms); }
            last = now; sq += s; n += frame; zc += z; peak = Math.max(peak, p); sinceInterim += 20;
        }
        if (start < 0) return;
        if (now - last >= 600 || now - start >= 20000) end();
        else if (interim && sinceInterim >= slice) { sinceInterim = 0; result(start, last, false, text()); }
    }

    private void end() {
        result(start, last, true, text());
        event(2, last);
        start = -1;
        sinceInterim = 0;
    }

    private String text() {
        double d = (last - start) / 1000.0, db = db(sq / n);
        long hz = zc * rate / (2 * n);
        int l = db < -35 ? 0 : db < -25 ? 1 : db < -15 ? 2 : db < -8 ? 3 : 4;
        String t = cn ? String.format(Locale.ROOT, "第%d段语音，时长%.1f秒，音量%.0f分贝，%s，峰值%d，音调约%d赫兹。", seg, d, db, CN[l], peak, hz)
                : String.format(Locale.ROOT, "Speech segment %d, %.1f seconds, %s at %.0f dB, peak %d, pitch about %d Hz.", seg, d, EN[l], db, peak, hz);
        return punc ? t : t.replaceAll("[，。,]|\\.(?!\\d)", "");
    }

    private static double db(double meanSquare) { return 10 * Math.log10(Math.max(meanSquare, 1e-9) / 1073741824.0); }

    /** The final text of 16-bit mono PCM, its utterances' results one after another (a server's recognition of a file). */
    public static String recognize(byte[] pcm, int rate, boolean cn) {
        StringBuilder t = new StringBuilder();
        SpeechEngine e = new SpeechEngine(rate, 0, cn, true, false) {
            @Override void event(int type, int ms) { }
            @Override void result(int startMs, int endMs, boolean fin, String text) { t.append(text); }
        };
        e.feed(pcm, pcm.length);
        e.finish();
        return t.toString();
    }

    /** 16-bit mono PCM: a 150 ms tone per letter or digit (pitch from the code point), 200 ms of silence for the rest. */
    public static byte[] synth(String text, int rate) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        text.codePoints().forEach(c -> {
            boolean sound = Character.isLetterOrDigit(c);
            int len = rate * (sound ? 150 : 200) / 1000;
            double f = 220 + c % 48 * 15;
            for (int i = 0; i < len; i++) {
                int v = sound ? (int) (8000 * Math.sin(Math.PI * i / len) * Math.sin(2 * Math.PI * f * i / rate)) : 0;
                o.write(v);
                o.write(v >> 8);
            }
        });
        return o.toByteArray();
    }
}
