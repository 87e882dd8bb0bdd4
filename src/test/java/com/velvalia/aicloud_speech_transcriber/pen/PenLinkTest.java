package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.velvalia.aicloud_speech_transcriber.WithBackend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import agent.BleAgent;
import app.ble.agent.BleOperation;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenManager;
import stubs.pen.StandInPen;

/**
 * Behind the pen SDK's licence check (its stand-in refuses, so a connect stops there): the test opens the GATT link
 * with BleOperation, skips the handshake's customer and SN checks, and marks the link ready as a passed check would;
 * the stand-in pen answers what follows.
 */
public class PenLinkTest extends WithBackend {
    BleAgent agent;

    @Before
    public void linkBehindTheCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInPen.reset();
        agent = (BleAgent) TntAgent.getInstant().getBleAgent();
        BleOperation op = agent.getBleOperation();
        Field f = BleAgent.class.getDeclaredField("bleOperationListener");
        f.setAccessible(true);
        op.setCallback(null);
        for (int i = 0; i < 3 && !op.isConnected(); i++) {
            op.connect(StandInPen.MAC);
            waitFor(op::isConnected);
            Thread.sleep(300);
        }
        assertTrue(op.isConnected());
        op.setCallback((BleOperation.Callback2) f.get(agent));
        agent.connectedDevice = new BleDevice(StandInPen.NAME, StandInPen.MAC, -52, 0x5A, 0x385, "V", 10, StandInPen.SN, 0, 7);
        agent.btReady = true;
    }

    /** The link opened as linkBehindTheCheck does, at the pen's port version 7 (file list and sync). */
    static BleAgent link7() throws Exception {
        PenLinkTest t = new PenLinkTest();
        t.linkBehindTheCheck();
        t.agent.portVersion = 7;
        return t.agent;
    }

    /** Names the linked pen as PenConnectManager's connected one, as a passed check would. */
    static void namedConnected() throws Exception {
        Field d = PenConnectManager.class.getDeclaredField("currentConnectDevice");
        d.setAccessible(true);
        d.set(PenConnectManager.Companion.getInstance(), ((BleAgent) TntAgent.getInstant().getBleAgent()).connectedDevice);
    }

    static <T extends com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean> T answer(java.util.function.Consumer<AgentCallback.OnResponse<T>> call) throws InterruptedException {
        AtomicReference<T> r = new AtomicReference<>();
        call.accept(r::set);
        waitFor(() -> r.get() != null);
        return r.get();
    }

    @Test
    public void batteryAndState() throws Exception {
        StandInPen.pen.battery = 64;
        assertEquals(64, this.<com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp>answer(a -> agent.getBattStatus(null, a)).getLevel());
    }

    /** A request for a characteristic the pen lacks (it has no battery service) holds up no request after it. */
    @Test
    public void requestForAMissingCharacteristicHoldsUpNoOther() throws Exception {
        agent.getBleOperation().readBatteryLevel((data, code) -> { });
        batteryAndState();
    }

    /** A link that drops with error 133 is opened anew: the old send loop ends and a new GATT link is made. */
    @Test
    public void linkDroppedWith133IsOpenedAgain() throws Exception {
        BleOperation op = agent.getBleOperation();
        ExecutorService loop = BleOperation.getExecutor(op);
        Field gatt = BleOperation.class.getDeclaredField("gatt"), callback = BleOperation.class.getDeclaredField("gattCallback");
        gatt.setAccessible(true);
        callback.setAccessible(true);
        BluetoothGatt old = (BluetoothGatt) gatt.get(op);
        ((BluetoothGattCallback) callback.get(op)).onConnectionStateChange(old, 133, BluetoothProfile.STATE_DISCONNECTED);
        assertTrue(loop.isShutdown());
        assertNotSame(old, gatt.get(op));
    }

    @Test
    public void sdkSettingsAreAnswered() throws Exception {
        assertFalse(this.<com.torsatec.penblesdk.entity.bean.blepkg.response.SetLedStatusRsp>answer(a -> agent.setLedStatus(false, null, a)).isOnOff());
        assertEquals(1, StandInPen.pen.led);
        assertTrue(this.<com.torsatec.penblesdk.entity.bean.blepkg.response.PrivacySetRsp>answer(a -> agent.setPrivacy(true, null, a)).isOnOff());
        this.<com.torsatec.penblesdk.entity.bean.blepkg.response.SetRouterSsidRsp>answer(a -> agent.setRouterSsid("home-net", "secret99", null, a));
        assertEquals("home-net", this.<com.torsatec.penblesdk.entity.bean.blepkg.response.GetRouterSsidRsp>answer(a -> agent.getRouterSsid(null, a)).getSsid());
        assertEquals(42, this.<com.torsatec.penblesdk.entity.bean.blepkg.response.CommonSettingsRsp>answer(
                a -> agent.commonSettings(Constants.CommonSettings.ActionType.SETTING, 3, 42, 0, null, a)).getValue());
        assertEquals(42, this.<com.torsatec.penblesdk.entity.bean.blepkg.response.CommonSettingsRsp>answer(
                a -> agent.commonSettings(Constants.CommonSettings.ActionType.READ, 3, 0, 0, null, a)).getValue());
    }

    @Test
    public void unbind() throws Exception {
        assertEquals(0, this.<com.torsatec.penblesdk.entity.bean.blepkg.response.DepairRsp>answer(a -> agent.depair(false, null, a)).getStatus());
        assertFalse(StandInPen.pen.bound);
    }

    @Test
    public void firmwarePushSucceeds() throws Exception {
        File fw = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fw.bin");
        byte[] b = new byte[1000];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 7);
        try (FileOutputStream o = new FileOutputStream(fw)) { o.write(b); }
        AtomicReference<String> end = new AtomicReference<>();
        PenManager.Companion.getInstance().getBleController().startFotaPush(fw.getPath(), "V0011", StandInPen.NAME, new AgentCallback.BleAgentOtaPushListener() {
            public void otaPushProgress(double progress) { }
            public void otaPushSpeed(double realTimeSpeed, double averageTimeSpeed) { }
            public void otaPushFinish() { end.set("succeeded"); }
            public void otaPushError(Constants.OtaPushError e) { end.set(e.name()); }
        });
        // A second push meanwhile is refused to its own caller; the first goes on.
        AtomicReference<String> second = new AtomicReference<>();
        PenManager.Companion.getInstance().getBleController().startFotaPush(fw.getPath(), "V0011", StandInPen.NAME, new AgentCallback.BleAgentOtaPushListener() {
            public void otaPushProgress(double progress) { }
            public void otaPushSpeed(double realTimeSpeed, double averageTimeSpeed) { }
            public void otaPushFinish() { second.set("succeeded"); }
            public void otaPushError(Constants.OtaPushError e) { second.set(e.name()); }
        });
        waitFor(() -> end.get() != null);
        assertEquals("succeeded", end.get());
        assertEquals("OTA_PUSH_ERROR_RESTART", second.get());
        assertEquals(11, StandInPen.pen.version);
    }
}
