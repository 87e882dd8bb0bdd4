// Stand-in for the recording pen's WiFi side (part of the stand-in pen, StandInPen): told over BLE to open WiFi, it raises
// its access point (SSID/PSK below; a test joins it for the phone, as the OS would) and connects as a Java-WebSocket client to
// the app's server ws://127.0.0.1:8081, retrying until it answers. Packets both ways: [u24 LE total length][u8 pdu version]
// [u16 LE cmd][u16 LE json length][UTF-8 JSON][bytes]. The pen says hello (2, token = MD5 hex of its SN) and answers the
// handshake (1), file list (11), file sync (12, then 13 chunks, the last with "last":1) and delete (14) from PenStore.
package stubs.pen;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

public class StandInPenWifi {
    public static final String SSID = StandInPen.NAME + "-" + StandInPen.SN.substring(StandInPen.SN.length() - 4),
            PSK = StandInPen.SN.substring(StandInPen.SN.length() - 8);
    final StandInPen pen;
    public volatile boolean on;
    volatile Link link;

    StandInPenWifi(StandInPen pen) {
        this.pen = pen;
    }

    /** WiFi on: the access point is up and the pen keeps calling the phone's server until it is linked. */
    void open() {
        if (on) return;
        on = true;
        Thread t = new Thread(() -> {
            try {
                while (on && link == null) {
                    Link l = new Link();
                    if (l.connectBlocking(1, TimeUnit.SECONDS)) link = l;
                    else Thread.sleep(200);
                }
            } catch (InterruptedException ignored) {
            }
        }, "stand-in-pen-wifi");
        t.setDaemon(true);
        t.start();
    }

    void close() {
        on = false;
        Link l = link;
        link = null;
        if (l != null) l.close();
    }

    static byte[] packet(int cmd, JSONObject json, byte[] data, int off, int len) {
        byte[] j = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        StandInPen.le(o, 8 + j.length + len, 3);
        o.write(1);
        StandInPen.le(o, cmd, 2);
        StandInPen.le(o, j.length, 2);
        o.write(j, 0, j.length);
        if (len > 0) o.write(data, off, len);
        return o.toByteArray();
    }

    class Link extends WebSocketClient {
        Link() {
            super(URI.create("ws://127.0.0.1:8081"));
        }

        void send(int cmd, JSONObject json, byte[] data, int off, int len) {
            send(packet(cmd, json, data, off, len));
        }

        @Override
        public void onOpen(ServerHandshake h) {
            try {
                StringBuilder token = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(StandInPen.SN.getBytes(StandardCharsets.UTF_8))) token.append(String.format("%02X", b));
                send(2, new JSONObject().put("token", token), null, 0, 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onMessage(ByteBuffer m) {
            byte[] f = new byte[m.remaining()];
            m.get(f);
            pen.air(() -> {
                try {
                    answer(f);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        void answer(byte[] f) throws Exception {
            int cmd = (int) StandInPen.rd(f, 4, 2), n = (int) StandInPen.rd(f, 6, 2);
            JSONObject q = new JSONObject(new String(f, 8, n, StandardCharsets.UTF_8));
            PenStore store = pen.store;
            switch (cmd) {
                case 1: send(1, new JSONObject().put("status", 0), null, 0, 0); break;
                case 11: {
                    ByteArrayOutputStream o = new ByteArrayOutputStream();
                    for (PenStore.Recording r : store.files) {
                        StandInPen.le(o, r.sid, 4);
                        StandInPen.le(o, r.audio.length, 4);
                        StandInPen.le(o, r.scene, 2);
                    }
                    send(11, new JSONObject().put("uid", q.getLong("uid")).put("status", 0).put("count", store.files.size()).put("offset", 0), o.toByteArray(), 0, o.size());
                    break;
                }
                case 12: {
                    long sid = q.getLong("session");
                    PenStore.Recording r = store.find(sid);
                    send(12, new JSONObject().put("session", sid).put("status", r == null ? 1 : 0), null, 0, 0);
                    if (r == null) break;
                    int i = q.getInt("offset");
                    for (; i < r.audio.length; i += 4096) {
                        int len = Math.min(4096, r.audio.length - i);
                        send(13, new JSONObject().put("session", sid).put("offset", i).put("length", len).put("last", 0), r.audio, i, len);
                    }
                    send(13, new JSONObject().put("session", sid).put("offset", i).put("length", 0).put("last", 1), null, 0, 0);
                    break;
                }
                case 14: {
                    long sid = q.getLong("session");
                    PenStore.Recording r = store.delete(pen, sid);
                    send(14, new JSONObject().put("session", sid).put("status", r == null ? 1 : 0), null, 0, 0);
                    break;
                }
                default: break;
            }
        }

        @Override
        public void onMessage(String s) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (link == this) link = null;
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
