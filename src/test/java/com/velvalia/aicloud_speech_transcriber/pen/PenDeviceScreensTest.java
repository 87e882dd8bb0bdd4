package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torsatec.penblesdk.TntAgent;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.recorder_pen.ui.device_management.CircleProgress;
import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity;
import com.velvalia.recorder_pen.ui.deviceinfo.DeviceInfoActivity;
import com.velvalia.recorder_pen.ui.deviceinfo.OSUpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import agent.BleAgent;
import app.deviceinfo.handlers.UpdateErrorDialog;
import app.pen.sync.PenConnectManager;
import stubs.backend.BackendServer;
import stubs.pen.StandInPen;

/**
 * J4–J6 behind the pen SDK's licence check (its stand-in refuses): the link is opened as PenLinkTest does, and the pen
 * named as the connected one, as a passed check would; then the test drives the device screens.
 */
public class PenDeviceScreensTest extends WithBackend {
    @Before
    public void link() throws Exception {
        new PenLinkTest().linkBehindTheCheck();
        ((BleAgent) TntAgent.getInstant().getBleAgent()).disconnecting = false;
        PenConnectManager.Companion.getInstance().init();
        PenLinkTest.namedConnected();
    }

    static boolean titled(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && title.equals(((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
    }

    /** Taps "check update" until the new-firmware dialog shows: a cold JVM may miss the 2.5 s battery wait, and the app asks to retry. */
    static Dialog newFirmwareDialog(DeviceInfoActivity act) throws InterruptedException {
        for (int i = 0; i < 3 && !titled("发现新固件"); i++) {
            act.findViewById(R.id.btn_check_update).performClick();
            waitFor(() -> titled("发现新固件"));
        }
        assertTrue(titled("发现新固件"));
        return ShadowDialog.getLatestDialog();
    }

    /** J4: one opening shows the pen's level on the battery ring and offers the newer firmware; disconnect in the dialog unbinds the pen and closes the screen. */
    @Test
    public void deviceManagementShowsBatteryAndUnbinds() throws Exception {
        BackendServer.setFirmware("V0011", 11, BackendServer.putFile("fw11.bin", new byte[1000]));
        StandInPen.pen.battery = 64;
        DeviceManagementActivity act = Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
        CircleProgress ring = act.findViewById(R.id.cp_battery_usage);
        for (int i = 0; i < 500 && (Math.abs(CircleProgress.getPercent(ring) - 0.64f) > 0.001f || !titled("发现新固件")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(0.64f, CircleProgress.getPercent(ring), 0.001f);
        assertTrue(titled("发现新固件"));
        act.findViewById(R.id.btn_disConnect_ble).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> act.isFinishing() && !StandInPen.pen.bound);
        assertFalse(StandInPen.pen.bound);
        assertTrue(act.isFinishing());
    }

    /** J5: name, SN and firmware version of the pen; "check update" asks the backend and offers the newer firmware. */
    @Test
    public void deviceInfoShowsThePenAndFindsNewFirmware() throws Exception {
        BackendServer.setFirmware("V0011", 11, BackendServer.putFile("fw11.bin", new byte[1000]));
        DeviceInfoActivity act = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        waitFor(() -> ((TextView) act.findViewById(R.id.tv_device_sn)).length() > 0);
        assertEquals("设备名称:" + StandInPen.NAME, ((TextView) act.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("SN:" + StandInPen.SN, ((TextView) act.findViewById(R.id.tv_device_sn)).getText().toString());
        assertEquals("固件版本:V0010", ((TextView) act.findViewById(R.id.tv_device_version)).getText().toString());
        Dialog d = newFirmwareDialog(act);
        assertTrue(((TextView) d.findViewById(R.id.dialog_content)).getText().toString().startsWith("固件版本:11"));
    }

    /** J6: from device info's new-firmware dialog the upgrade screen downloads the file and pushes it to the pen; success returns. */
    @Test
    public void firmwareUpgradeSucceeds() throws Exception {
        byte[] fw = new byte[1000];
        for (int i = 0; i < fw.length; i++) fw[i] = (byte) (i * 7);
        BackendServer.setFirmware("V0011", 11, BackendServer.putFile("fw11.bin", fw));
        DeviceInfoActivity act = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        newFirmwareDialog(act).findViewById(R.id.dialog_confirm).performClick();
        Intent next = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(OSUpgradeActivity.class.getName(), next.getComponent().getClassName());
        OSUpgradeActivity up = Robolectric.buildActivity(OSUpgradeActivity.class, next).setup().get();
        waitFor(up::isFinishing);
        assertArrayEquals(fw, StandInPen.pen.firmware.toByteArray());
        assertEquals("正在升级 100%", ((TextView) up.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(up).getResultCode());
        shadowOf(act).receiveResult(next, Activity.RESULT_OK, shadowOf(up).getResultIntent());
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    /** A firmware download that fails shows the upgrade error dialog with the failure's message. */
    @Test
    public void failedFirmwareDownloadShowsItsError() throws Exception {
        BackendServer.setFirmware("V0011", 11, BackendServer.baseUrl() + "files/missing.bin");
        DeviceInfoActivity act = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        newFirmwareDialog(act).findViewById(R.id.dialog_confirm).performClick();
        Robolectric.buildActivity(OSUpgradeActivity.class, shadowOf(act).getNextStartedActivityForResult().intent).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateErrorDialog);
        assertEquals("HTTP 404", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }
}
