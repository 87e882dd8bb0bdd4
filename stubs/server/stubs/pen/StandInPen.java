// Stand-in for the recording pen (the "JT01" BLE pen): it advertises over Robolectric's Bluetooth shadows (a scan always
// finds it), serves the pen's GATT service 0x1910 (app writes 0x2BB1, pen notifies on 0x2BB0) and answers each request
// frame [u8 1][u16 cmd][body] with [u8 1][u16 cmd][payload] in the layout the SDK's response classes read.
// The shadows are listed in src/test/resources/robolectric.properties.
package stubs.pen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInPen {
    static final UUID SERVICE = uuid(0x1910), IN = uuid(0x2BB1), OUT = uuid(0x2BB0), CCCD = uuid(0x2902);
    public static final String NAME = "VV JT01-A", MAC = "C0:11:22:33:44:55", SN = "VVJT01A0001234";

    /** The one pen; tests may read what it was told. */
    public static volatile StandInPen pen = new StandInPen();

    public int version = 10, port = 7, battery = 80, led = 0, privacy = 0;
    public boolean charging, bound = true;
    public String routerSsid = "", routerPsk = "";
    public long total = 8L << 30, free = 6L << 30;
    public final Map<Integer, Long> settings = new HashMap<>();
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    public long firmwareUid = -1, firmwareSize;
    public String firmwareVersion;
    public final PenStore store = new PenStore();
    public final StandInPenWifi wifi = new StandInPenWifi(this);

    private final ExecutorService radio = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stand-in-pen");
        t.setDaemon(true);
        return t;
    });

    /** Runs on the pen's own thread, in order; a fault is printed, as the pen's log would. */
    void air(Runnable r) {
        radio.execute(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                System.out.println("stand-in pen: " + t);
            }
        });
    }
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic out;

    static UUID uuid(int n) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", n));
    }

    /** Switches the pen back to its first state (a test's @Before). */
    public static void reset() {
        StandInPen p = new StandInPen(), old = pen;
        old.wifi.close();
        p.gatt = old.gatt;
        p.app = old.app;
        p.out = old.out;
        pen = p;
    }

    /** The host's part: a phone with Bluetooth LE switched on and location on, as the pen's app needs. */
    public static void phoneReady() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Advertising record: flags, name, manufacturer data [2][product 0x385][3]['V'][ver u16][len][SN][port u16][1][bind]. */
    ScanResult advert() {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        ((ShadowBluetoothDevice) Shadow.extract(d)).setName(NAME);
        byte[] sn = SN.getBytes(StandardCharsets.US_ASCII), name = NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        m.write(2); le(m, 0x385, 2); m.write(3); m.write('V'); le(m, version, 2);
        m.write(sn.length); m.write(sn, 0, sn.length); le(m, port, 2); m.write(1); m.write(bound ? 0 : 1);
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        r.write(2); r.write(1); r.write(6);
        r.write(name.length + 1); r.write(9); r.write(name, 0, name.length);
        r.write(m.size() + 3); r.write(0xFF); le(r, 0x5A, 2); r.write(m.toByteArray(), 0, m.size());
        // Uses a fixed RSSI and a timestamp from System.nanoTime; Android stamps scan results with
        // elapsedRealtimeNanos and a measured signal.
        return new ScanResult(d, ScanRecord.parseFromBytes(r.toByteArray()), -52, System.nanoTime());
    }

    static void le(ByteArrayOutputStream o, long v, int n) {
        for (int i = 0; i < n; i++) o.write((int) (v >> (8 * i)));
    }

    static long rd(byte[] b, int i, int n) {
        long v = 0;
        for (int k = n - 1; k >= 0; k--) v = (v << 8) | (b[i + k] & 0xFF);
        return v;
    }

    /** The app opened a GATT link to the pen: offer the service and report the link up. */
    void attach(BluetoothGatt g, BluetoothGattCallback cb) {
        gatt = g;
        app = cb;
        BluetoothGattService s = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic in = new BluetoothGattCharacteristic(IN,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        out = new BluetoothGattCharacteristic(OUT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        out.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        s.addCharacteristic(in);
        s.addCharacteristic(out);
        ShadowBluetoothGatt sg = Shadow.extract(g);
        sg.addDiscoverableService(s);
        sg.allowCharacteristicNotification(out);
        air(() -> {
            sleep(50);
            sg.notifyConnection(MAC);
        });
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    /** The pen drops the link (switched off, out of range). */
    public void dropLink() {
        if (gatt != null) air(() -> ((ShadowBluetoothGatt) Shadow.extract(gatt)).notifyDisconnection(MAC));
    }

    /** Sends a notification frame to the app, in order with the answers. */
    public void notifyApp(byte[] frame) {
        air(() -> {
            synchronized (out) {
                out.setValue(frame);
                app.onCharacteristicChanged(gatt, out);
            }
        });
    }

    void reply(int cmd, Object... fields) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(1);
        le(o, cmd, 2);
        for (int i = 0; i < fields.length; i += 2) {
            Object v = fields[i + 1];
            if (v instanceof byte[]) o.write((byte[]) v, 0, ((byte[]) v).length);
            else le(o, ((Number) v).longValue(), (Integer) fields[i]);
        }
        notifyApp(o.toByteArray());
    }

    static byte[] fixed(String s, int n) {
        byte[] b = new byte[n], d = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(d, 0, b, 0, Math.min(n, d.length));
        return b;
    }

    /** One frame written by the app. */
    void receive(byte[] f) {
        if (f == null || f.length < 1) return;
        if (f[0] == 3) {
            long off = rd(f, 1, 4);
            int len = f[5] & 0xFF;
            if (off == firmware.size()) firmware.write(f, 6, Math.min(len, f.length - 6));
            return;
        }
        if (f[0] != 1 || f.length < 3) return;
        int cmd = (int) rd(f, 1, 2);
        switch (cmd) {
            case 0x01: reply(cmd, 1, 0, 2, port, 1, 8, 1, 0, 1, 1, 1, 1, 1, 0, 1, 0); break;
            case 0x02: reply(cmd, 0, fixed(SN, 56), 0, new byte[]{'V'}, 2, version); break;
            case 0x03: reply(cmd, 4, 1, 1, privacy, 1, 0, 1, 0); break;
            case 0x04: reply(cmd, 4, System.currentTimeMillis() / 1000, 1, 8, 1, 0); break;
            case 0x05: bound = false; reply(cmd, 1, 0); break;
            case 0x06: reply(cmd, 8, free, 8, total, 8, (total - free) / 32000); break;
            case 0x07: reply(cmd, 1, 0, 1, 0, 1, 0); break;
            case 0x08: {
                int type = (int) rd(f, 4, 2);
                if (f[3] == 2 && f.length >= 10) settings.put(type, rd(f, 6, 4));
                Long v = settings.get(type);
                reply(cmd, 2, type, 4, v == null ? 0 : v);
                break;
            }
            case 0x09: reply(cmd, 1, charging ? 1 : 0, 1, battery); break;
            case 0x0a: reply(cmd, 1, 0); wifi.open(); break;
            case 0x0d: wifi.close(); break;
            case 0x0c: reply(cmd, 1, 0); break;
            case 0x0e:
                routerSsid = new String(f, 3, 33, StandardCharsets.UTF_8).trim();
                routerPsk = new String(f, 36, 64, StandardCharsets.UTF_8).trim();
                reply(cmd, 1, 0);
                break;
            case 0x0f: reply(cmd, 0, fixed(routerSsid, 33), 1, 0); break;
            case 0x12: reply(cmd, 1, 0); break;
            case 0x21: reply(cmd, 1, led); break;
            case 0x22: led = f[3]; reply(cmd, 1, led); break;
            case 0x67: privacy = f[3]; reply(cmd, 1, privacy); break;
            case 0x68: reply(cmd, 1, 0); break;
            case 0x66: dropLink(); break;
            case 0x32: {
                firmwareUid = rd(f, 3, 4);
                int i = 7, vl = f[i++];
                firmwareVersion = new String(f, i, vl, StandardCharsets.UTF_8);
                i += vl;
                i += 1 + f[i];
                firmwareSize = rd(f, i, 4);
                firmware.reset();
                reply(0x34, 4, firmwareUid, 4, 0, 4, 0);
                break;
            }
            case 0x33: {
                long uid = rd(f, 3, 4);
                boolean ok = uid == firmwareUid && firmware.size() == firmwareSize && f[7] == 0
                        && PenNatives.crc32(0, firmware.toByteArray(), 0, firmware.size()) == firmwareUid;
                if (ok) version = Integer.parseInt(firmwareVersion.replaceAll("\\D", ""));
                reply(cmd, 4, uid, 1, ok ? 0 : 1);
                break;
            }
            case 0x14: store.live = store.new Live(heard); reply(cmd, 4, store.live.sid, 4, 0, 1, 0, 1, f[4], 4, 0); break;
            case 0x15: store.live.paused = true; reply(cmd, 4, store.live.sid, 1, 0); break;
            case 0x16: store.live.paused = false; reply(cmd, 4, store.live.sid, 4, store.live.bytes().length, 1, 0); break;
            case 0x17: stopLive(cmd); break;
            default: store.answer(this, cmd, f); break;
        }
    }

    /** What the pen's microphone hears in its next recordings (16 kHz mono), then silence. */
    public volatile short[] heard = new short[0];

    /** The pen's record button: it records what it hears and tells the app (20, unsolicited). */
    public void pressRecord() {
        air(() -> {
            store.live = store.new Live(heard);
            reply(20, 4, store.live.sid, 4, 0, 1, 0, 1, 1, 4, 0);
        });
    }

    /** The button again: the recording ends as a file on the pen, which tells the app (23) and ends the live audio. */
    public void pressStop() {
        air(() -> stopLive(23));
    }

    void stopLive(int cmd) {
        PenStore.Recording r = store.live.end();
        free -= r.audio.length;
        reply(cmd, 4, r.sid, 1, 0, 1, 1, 4, r.audio.length);
        store.live.ended = true;
    }

    @Implements(value = BluetoothLeScanner.class)
    public static class Scanner extends ShadowBluetoothLeScanner {
        @Implementation
        @Override
        protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
            super.startScan(filters, settings, callback);
            ScanResult r = pen.advert();
            // Reports the pen once, inside startScan itself. A real scanner reports later, from
            // another thread, and again for each advertisement it hears.
            if (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(r))) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
        }
    }

    @Implements(value = BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {
        @RealObject BluetoothGatt real;

        @Override
        public void setGattCallback(BluetoothGattCallback cb) {
            super.setGattCallback(cb);
            if (MAC.equals(real.getDevice().getAddress())) pen.attach(real, cb);
        }

        @Implementation
        @Override
        protected void disconnect() { // a phone's stack reports the link down later, not inside disconnect()
            if (MAC.equals(real.getDevice().getAddress())) pen.air(() -> { sleep(50); super.disconnect(); });
            else super.disconnect();
        }

        @Override
        public boolean writeIncomingCharacteristic(BluetoothGattCharacteristic c) {
            boolean r = super.writeIncomingCharacteristic(c);
            byte[] v = c.getValue();
            if (IN.equals(c.getUuid()) && MAC.equals(real.getDevice().getAddress())) pen.air(() -> pen.receive(v));
            return r;
        }
    }
}
