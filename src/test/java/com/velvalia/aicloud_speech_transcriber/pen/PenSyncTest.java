package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import app.pen.sync.PenConnectManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;
import com.velvalia.recorder_pen.data.model.BleDeviceEvent;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Executors;

import agent.BleAgent;
import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.home.fragment.HomeFragment;
import app.support.BleSettingsStore;
import stubs.pen.StandInPen;

/** BLE sync behind the licence check: the pen's two recordings are copied, transcribed and listed in History. */
public class PenSyncTest extends WithBackend {
    @Before
    public void linkAndLogin() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT " + t); e.printStackTrace(System.out); });
        new AsrRecordListFragmentTest().fresh();
        login("13800000311");
        PenLinkTest.link7();
        Context ctx = AppContext.Companion.getInstance().getContext();
        try {
            WorkManager.initialize(ctx, new Configuration.Builder().setExecutor(Executors.newFixedThreadPool(2)).build());
        } catch (IllegalStateException alreadyDone) {
        }
        AudioTransSdk.Companion.get().initSdk(ctx, ctx.getFilesDir().getPath());
        PenFileTransTask.get().init(ctx);
        PenConnectManager.Companion.getInstance().init();
    }

    @Test
    public void twoRecordingsBecomeHistoryRecords() throws Exception {
        PenFileTransTask.get().startBlueTransWork();
        waitForRecords(2);
        String[] t = historyRows(AsrRecordListFragmentTest.history(), 2);
        assertEquals(WorkInfo.State.SUCCEEDED, state());
        File dir = new File(Environment.getExternalStorageDirectory(), "tingyu/pen");
        assertEquals(2, dir.list().length);
        assertEquals(2, StandInPen.pen.store.files.size()); // "delete files after sync" is off
        assertTrue(t[0] + "|" + t[1], t[0].length() > 0 && t[1].length() > 0);
        assertNotEquals(t[0], t[1]);
        for (AsrRecord r : DBManager.getInstance().getAsrRecordDao().loadAll()) {
            assertTrue(r.getIsPenRecord());
            assertEquals("2023-11-15的录音", r.getTitle()); // sessions 1700000001/2 at +08:00 (still the 14th in GMT)
        }
        PenFileTransTask.get().startBlueTransWork(); // a second sync: both files were copied already
        waitFor(() -> state().isFinished() && idle());
        assertEquals(WorkInfo.State.SUCCEEDED, state());
        assertEquals(2, DBManager.getInstance().getAsrRecordDao().loadAll().size());
    }

    /** No work (sync or transcription) waits or runs. */
    static boolean idle() {
        try {
            return WorkManager.getInstance(AppContext.Companion.getInstance().getContext())
                    .getWorkInfos(WorkQuery.Builder.fromStates(java.util.Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build()).get().isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (up to about 100 s: a cold JVM transcribes slowly) until the store holds n records. */
    static void waitForRecords(int n) throws InterruptedException {
        for (int i = 0; i < 10 && DBManager.getInstance().getAsrRecordDao().loadAll().size() < n; i++) waitFor(() -> DBManager.getInstance().getAsrRecordDao().loadAll().size() == n);
    }

    /** The texts of the n rows History shows in host (waits for them). */
    static String[] historyRows(Activity host, int n) throws InterruptedException {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = host.findViewById(R.id.recycler_view)) != null && rv[0].getChildCount() == n);
        assertEquals(n, rv[0].getChildCount());
        String[] t = new String[n];
        for (int i = 0; i < n; i++) t[i] = ((TextView) rv[0].getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
        return t;
    }

    static WorkInfo.State state() {
        try {
            return PenFileTransTask.get().getCurrentBlueSyncWorkInfo().get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home screen, pen tapped in the search (J2): the connect ends at the licence refusal; behind it the link opens and the pen reports ready, as a passed check would. */
    static HomeFragment connectOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BleAgent agent = connectBehindTheCheck(a -> EventBus.getDefault().post(new BleDeviceEvent(a.connectedDevice, null)));
        BleAgent.getServiceListener(agent).btStatusChange(StandInPen.SN, BluetoothStatus.CONNECTED);
        return home(main);
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    /** A connect (J2) ends at the licence refusal, which drops the link; behind it the link opens again. */
    static BleAgent connectBehindTheCheck(java.util.function.Consumer<BleAgent> connect) throws Exception {
        BleAgent agent = (BleAgent) TntAgent.getInstant().getBleAgent();
        connect.accept(agent);
        waitFor(() -> "连接失败,请重试".equals(ShadowToast.getTextOfLatestToast()) && !agent.getBleOperation().isConnected());
        return PenLinkTest.link7();
    }

    /** After connect the home screen starts the BLE sync; its dialog shows the progress, then the finish view. */
    @Test
    public void homeShowsTheSyncProgressAfterConnect() throws Exception {
        HomeFragment home = connectOnHome();
        String[] seen = new String[1];
        waitFor(() -> home.getTransSyncDialog() != null && home.getTransSyncDialog().isShowing()
                && (seen[0] = ((TextView) home.getTransSyncDialog().findViewById(R.id.tv_trans_progress)).getText().toString()).endsWith("/2"));
        assertTrue(seen[0], seen[0].matches("同步进度：[01]/2"));
        waitFor(() -> home.getTransSyncDialog().findViewById(R.id.btn_file_go_trans) != null);
        assertEquals(WorkInfo.State.SUCCEEDED, state());
        assertTrue(home.getTransSyncDialog().isShowing());
    }

    /** The pen drops the link halfway through the second file: the sync work is cancelled, the dialog shows its failure view, the worker's wait ends. */
    @Test
    public void linkLostMidTransferShowsTheSyncFailure() throws Exception {
        HomeFragment home = connectOnHome();
        StandInPen.pen.store.dropInTransfer = 2;
        waitFor(() -> home.getTransSyncDialog() != null && home.getTransSyncDialog().findViewById(R.id.tv_file_sync_finish) != null);
        String done = ((TextView) home.getTransSyncDialog().findViewById(R.id.tv_file_sync_finish)).getText().toString();
        assertTrue(done, done.matches("已同步文件：[01] 个")); // the files done by the last progress the dialog got
        waitFor(() -> state().isFinished() && !syncWaiting());
        assertEquals(WorkInfo.State.CANCELLED, state());
        assertFalse(syncWaiting());
        assertEquals(2, StandInPen.pen.store.files.size());
    }

    static boolean syncWaiting() {
        return Thread.getAllStackTraces().values().stream().anyMatch(s -> java.util.Arrays.stream(s).anyMatch(e -> e.getMethodName().equals("syncFileSync")));
    }

    /** The storage screen's "delete files after sync" switch on: a sync removes each copied file from the pen, and none that it couldn't save. */
    @Test
    public void deleteAfterSyncEmptiesThePen() throws Exception {
        Context ctx = AppContext.Companion.getInstance().getContext();
        connectBehindTheCheck(a -> PenConnectManager.Companion.getInstance().connectDevice(a.connectedDevice, "123456789", "phone"));
        StorageManagementActivity storage = Robolectric.buildActivity(StorageManagementActivity.class).setup().get();
        waitFor(() -> storage.adapter.getItemCount() == 2);
        storage.findViewById(R.id.cb_delete_file_after_sync).performClick();
        assertTrue(BleSettingsStore.instance.isClearFileAfterSync(ctx));
        File dir = new File(Environment.getExternalStorageDirectory(), "tingyu/pen");
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile()); // a file in the pen folder's place: no recording can be saved
        PenFileTransTask.get().startBlueTransWork();
        waitFor(() -> state().isFinished());
        assertEquals(WorkInfo.State.FAILED, state());
        assertEquals(2, StandInPen.pen.store.files.size());
        dir.delete();
        PenFileTransTask.get().startBlueTransWork();
        waitFor(() -> state().isFinished() && StandInPen.pen.store.files.isEmpty());
        assertEquals(WorkInfo.State.SUCCEEDED, state());
        assertEquals(0, StandInPen.pen.store.files.size());
        assertEquals(2, dir.list().length);
    }

    @Test
    public void penSilentDuringSyncFailsTheWork() throws Exception {
        StandInPen.pen.store.silent = true;
        PenFileTransTask.get().startBlueTransWork();
        waitFor(() -> state().isFinished());
        assertEquals(WorkInfo.State.FAILED, state());
        assertEquals(2, StandInPen.pen.store.files.size());
        assertEquals("", SpUtils2.getInstance(AppContext.Companion.getInstance().getContext()).getString("file_sync_data_key", ""));
    }
}
