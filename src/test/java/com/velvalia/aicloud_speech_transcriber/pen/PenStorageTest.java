package com.velvalia.aicloud_speech_transcriber.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.pen.StandInPen;

/** Storage screen behind the licence check (link opened as PenLinkTest does): space, file list, swipe-delete on the pen. */
public class PenStorageTest extends WithBackend {
    @Before
    public void link() throws Exception {
        PenLinkTest.link7();
    }

    @Test
    public void showsSpaceAndFilesAndDeletes() throws Exception {
        StandInPen.pen.free = 3L << 30;
        StorageManagementActivity a = Robolectric.buildActivity(StorageManagementActivity.class).setup().get();
        TextView info = a.findViewById(R.id.tv_storage_info);
        waitFor(() -> info.getText().length() > 0 && a.adapter.getItemCount() == 2);
        assertTrue(info.getText().toString(), info.getText().toString().contains(android.text.format.Formatter.formatFileSize(a, 5L << 30)));
        assertEquals(2, a.adapter.getItemCount());
        RecyclerView list = a.findViewById(R.id.rv_file_list);
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> StandInPen.pen.store.files.size() == 1 && a.adapter.getItemCount() == 1);
        assertEquals(1, StandInPen.pen.store.files.size());
        // Deleting row 0 leaves the pen's other session, 1700000002.
        assertEquals(1700000002L, StandInPen.pen.store.files.get(0).sid);
        assertEquals(1, a.adapter.getItemCount());
    }

    /** A pen that doesn't answer the file list: the screen shows the list it saw last time. */
    @Test
    public void silentPenShowsTheCachedList() throws Exception {
        // The first screen opens while the pen answers, so it sees the two files.
        StorageManagementActivity seen = Robolectric.buildActivity(StorageManagementActivity.class).setup().get();
        waitFor(() -> seen.adapter.getItemCount() == 2);
        StandInPen.pen.store.silent = true;
        // With the pen silent and emptied, two rows can only come from the list seen before.
        StandInPen.pen.store.files.clear();
        StorageManagementActivity a = Robolectric.buildActivity(StorageManagementActivity.class).setup().get();
        waitFor(() -> a.adapter.getItemCount() == 2);
        assertEquals(2, a.adapter.getItemCount());
    }
}
