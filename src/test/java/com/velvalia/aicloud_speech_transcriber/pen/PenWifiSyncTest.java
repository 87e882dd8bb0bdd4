package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;

import com.torsatec.penblesdk.TntAgent;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;

import app.dialog.WifiSyncRemainDialog;
import app.pen.sync.PenConnectManager;
import app.wifi.WifiAgentImpl;
import stubs.pen.StandInPen;
import stubs.pen.StandInPenWifi;

/**
 * WiFi sync behind the licence check: the Home tab's WiFi choice has the pen open its access point over BLE; past the
 * refused check the app asks to join it, the test does the OS's part (joins, reports the network), the pen calls the
 * app's server on :8081 and its one recording ends as a History record.
 */
public class PenWifiSyncTest extends WithBackend {
    @Test
    public void oneRecordingOverWifiBecomesAHistoryRecord() throws Exception {
        new PenSyncTest().linkAndLogin();
        // Removing index 1 leaves the pen one recording.
        StandInPen.pen.store.files.remove(1);
        PenLinkTest.namedConnected();
        // Home's WiFi choice is taken here; the pen is expected to turn its access point on over
        // BLE.
        PenSyncTest.home(Robolectric.buildActivity(MainActivity.class).setup().get()).onLaterDismiss();
        waitFor(() -> StandInPen.pen.wifi.on);
        assertTrue(StandInPen.pen.wifi.on);

        WifiAgentImpl wifi = (WifiAgentImpl) TntAgent.getInstant().getWiFiAgent();
        // The device SN and token are set by hand, as a passed licence check would set them.
        wifi.deviceSn = StandInPen.SN;
        wifi.token = PenConnectManager.Companion.getInstance().getToken();
        assertTrue(wifi.wifiHelper.connectWifi(StandInPenWifi.SSID, StandInPenWifi.PSK, 1, 70000));
        // The OS's part is done by hand: the reported SSID is the pen's, and every registered
        // network callback gets onAvailable.
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(StandInPenWifi.SSID);
        shadowOf(wifi.wifiHelper.wifiManager).setConnectionInfo(joined);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(wifi.wifiHelper.connectivityManager).getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(7));

        PenSyncTest.waitForRecords(1);
        // The WiFi sync reminder dialog was shown at some point during the sync.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(x -> x instanceof WifiSyncRemainDialog));
        String text = PenSyncTest.historyRows(AsrRecordListFragmentTest.history(), 1)[0];
        assertTrue(text, text.length() > 0);
    }
}
