package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.torsatec.penblesdk.TntAgent;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import app.pen.sync.PenConnectManager;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragmentTest;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Executors;

import agent.BleAgent;
import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.home.fragment.HistoryFragment;
import stubs.backend.BackendServer;
import stubs.pen.StandInPen;

/** BLE sync behind the licence check: the pen's two recordings are copied, transcribed and listed in History. */
@RunWith(RobolectricTestRunner.class)
public class PenSyncTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void linkAndLogin() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT " + t); e.printStackTrace(System.out); });
        new AsrRecordListFragmentTest().fresh();
        AsrRecordListFragmentTest.login("13800000311");
        new PenLinkTest().linkBehindTheCheck();
        ((BleAgent) TntAgent.getInstant().getBleAgent()).portVersion = 7;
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
        for (int i = 0; i < 10 && DBManager.getInstance().getAsrRecordDao().loadAll().size() < 2; i++) AsrRecordListFragmentTest.waitFor(() -> DBManager.getInstance().getAsrRecordDao().loadAll().size() == 2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HistoryFragment()).commitNow();
        RecyclerView[] rv = new RecyclerView[1];
        AsrRecordListFragmentTest.waitFor(() -> (rv[0] = host.findViewById(R.id.recycler_view)) != null && rv[0].getChildCount() == 2);
        assertEquals(WorkInfo.State.SUCCEEDED, state());
        File dir = new File(Environment.getExternalStorageDirectory(), "tingyu/pen");
        assertEquals(2, dir.list().length);
        assertEquals(2, rv[0].getChildCount());
        String a = ((TextView) rv[0].getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        String b = ((TextView) rv[0].getChildAt(1).findViewById(R.id.tv_content)).getText().toString();
        assertTrue(a + "|" + b, a.length() > 0 && b.length() > 0);
        assertNotEquals(a, b);
    }

    static WorkInfo.State state() {
        try {
            return PenFileTransTask.get().getCurrentBlueSyncWorkInfo().get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void penSilentDuringSyncFailsTheWork() throws Exception {
        StandInPen.pen.store.silent = true;
        PenFileTransTask.get().startBlueTransWork();
        AsrRecordListFragmentTest.waitFor(() -> state().isFinished());
        assertEquals(WorkInfo.State.FAILED, state());
        assertEquals(2, StandInPen.pen.store.files.size());
        assertEquals("", SpUtils2.getInstance(AppContext.Companion.getInstance().getContext()).getString("file_sync_data_key", ""));
    }
}
