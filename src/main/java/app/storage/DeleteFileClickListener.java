/*
 * Click handler for a file row's swipe menu action. It records the row's BleFile as the storage
 * view model's current file, reaching the view model through the adapter's this$0, then smoothly
 * closes the swipe menu.
 */
package app.storage;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;
import com.torsatec.penblesdk.entity.BleFile;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final StorageManagementActivity.FileAdapter adapter;
    public final BleFile file;
    public final SwipeMenuLayout swipeLayout;

    public DeleteFileClickListener(StorageManagementActivity.FileAdapter adapter, BleFile bleFile, SwipeMenuLayout swipeMenuLayout) {
        this.adapter = adapter;
        this.file = bleFile;
        this.swipeLayout = swipeMenuLayout;
    }

    @Override
    public final void onClick(View view) {
        StorageManagementActivity.getViewModel(this.adapter.this$0).setCurrentFile(this.file);
        this.swipeLayout.smoothClose();
    }
}
