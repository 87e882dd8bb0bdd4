package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsatec.penblesdk.TntAgent;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;

import agent.BleAgent;
import app.dialog.WifiSyncRemainDialog;
import app.home.fragment.HistoryFragment;
import app.home.fragment.HomeFragment;
import app.pen.sync.PenConnectManager;
import app.wifi.WifiAgentImpl;
import stubs.backend.BackendServer;
import stubs.pen.StandInPen;
import stubs.pen.StandInPenWifi;

/**
 * WiFi sync behind the licence check: the Home tab's WiFi choice has the pen open its access point over BLE; past the
 * refused check the app asks to join it, the test does the OS's part (joins, reports the network), the pen calls the
 * app's server on :8081 and its one recording ends as a History record.
 */
@RunWith(RobolectricTestRunner.class)
public class PenWifiSyncTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void oneRecordingOverWifiBecomesAHistoryRecord() throws Exception {
        new PenSyncTest().linkAndLogin();
        StandInPen.pen.store.files.remove(1);
        Field d = PenConnectManager.class.getDeclaredField("currentConnectDevice");
        d.setAccessible(true);
        d.set(PenConnectManager.Companion.getInstance(), ((BleAgent) TntAgent.getInstant().getBleAgent()).connectedDevice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        home.onLaterDismiss();
        PenLinkTest.waitFor(() -> StandInPen.pen.wifi.on);
        assertTrue(StandInPen.pen.wifi.on);

        WifiAgentImpl wifi = (WifiAgentImpl) TntAgent.getInstant().getWiFiAgent();
        wifi.deviceSn = StandInPen.SN;
        wifi.token = PenConnectManager.Companion.getInstance().getToken();
        assertTrue(wifi.wifiHelper.connectWifi(StandInPenWifi.SSID, StandInPenWifi.PSK, 1, 70000));
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(StandInPenWifi.SSID);
        shadowOf(wifi.wifiHelper.wifiManager).setConnectionInfo(joined);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(wifi.wifiHelper.connectivityManager).getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(7));

        for (int i = 0; i < 10 && DBManager.getInstance().getAsrRecordDao().loadAll().size() < 1; i++)
            AsrRecordListFragmentTest.waitFor(() -> DBManager.getInstance().getAsrRecordDao().loadAll().size() == 1);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(x -> x instanceof WifiSyncRemainDialog));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HistoryFragment()).commitNow();
        RecyclerView[] rv = new RecyclerView[1];
        AsrRecordListFragmentTest.waitFor(() -> (rv[0] = host.findViewById(R.id.recycler_view)) != null && rv[0].getChildCount() == 1);
        assertEquals(1, rv[0].getChildCount());
        String text = ((TextView) rv[0].getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.length() > 0);
    }
}
