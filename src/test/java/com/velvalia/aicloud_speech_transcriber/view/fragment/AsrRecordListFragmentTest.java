package com.velvalia.aicloud_speech_transcriber.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.home.fragment.HistoryFragment;

public class AsrRecordListFragmentTest extends WithBackend {
    /** Fresh settings, login and record store (process-wide singletons). */
    @Before
    public void fresh() throws Exception {
        // The base class's reset runs before these stores are cleared.
        super.fresh();
        Context ctx = AppContext.Companion.getInstance().getContext();
        // Clears the stored user info, so no login carries over from an earlier test.
        SpUtils2.getInstance(ctx, "userinfo_sp").clear();
        // The DAO is cleared by reflection before init runs again; the field name must match
        // DBManager's, or getDeclaredField throws NoSuchFieldException.
        Field dao = DBManager.class.getDeclaredField("asrRecordDao");
        dao.setAccessible(true);
        dao.set(DBManager.getInstance(), null);
        DBManager.getInstance().init(ctx);
    }

    /** Saves a record with a PCM file through the app's local store. */
    public static AsrRecord saveRecord(Context ctx, String title, String text) throws Exception {
        // nanoTime keeps two records saved in one test from sharing a file.
        File pcm = new File(ctx.getFilesDir(), "record/" + System.nanoTime() + ".pcm");
        pcm.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            // The content does not matter; the file must exist so the delete test can see it
            // removed.
            out.write(new byte[3200]);
        }
        ArrayList<AsrSentence> s = new ArrayList<>();
        s.add(new AsrSentence(0L, 1000L, text));
        AsrRecord r = new AsrRecord();
        r.setTitle(title);
        // The record belongs to the logged-in user, so login must come before saveRecord.
        r.setUserId(UserInfoManager.getInstance().getUserInfo().getData().getTxId());
        r.setDuration(61000L);
        r.setDateTimestamp(System.currentTimeMillis());
        r.setFilePath(pcm.getAbsolutePath());
        r.setAsrSentenceList(new AsrSentenceList(s));
        // save returns the new id; it is set on the record so later lookups by id find it.
        r.setId(AsrRecordLocalDataSource.Companion.getInstance().save(r));
        return r;
    }

    /** The History tab on its own screen. */
    public static FragmentActivity history() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow, so the fragment's views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HistoryFragment()).commitNow();
        return host;
    }

    @Test
    public void savedRecordShowsAndDeleteRemovesItAndItsPcm() throws Exception {
        login("13800000101");
        Context ctx = AppContext.Companion.getInstance().getContext();
        AsrRecord record = saveRecord(ctx, "周会纪要", "今天讨论预算");
        FragmentActivity host = history();
        // A one-element array, since the lambda can only capture effectively final locals but must
        // hand the found view out.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = host.findViewById(R.id.recycler_view)) != null && rv[0].getChildCount() == 1);
        View row = rv[0].getChildAt(0);
        assertEquals("周会纪要", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今天讨论预算", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.findViewById(R.id.iv_item_delete).performClick();
        // Idles the main looper so the confirm dialog is shown before getLatestDialog is asked for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm).performClick();
        waitFor(() -> host.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, rv[0].getVisibility());
        // Deleting removes both the PCM file and the stored row.
        assertFalse(new File(record.getFilePath()).exists());
        assertNull(DBManager.getInstance().getAsrRecordDao().load(record.getId()));
    }
}
