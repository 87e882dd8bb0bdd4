/*
 * Per-row click listener that passes the row position given at construction and the ViewHolder's
 * content to FileAdapter.onItemClick.
 */
package app.storage;

import android.view.View;

import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final StorageManagementActivity.FileAdapter adapter;
    public final StorageManagementActivity.FileAdapter.ViewHolder item;
    public final int position;

    public MenuItemClickListener(StorageManagementActivity.FileAdapter adapter, int position, StorageManagementActivity.FileAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.item = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // getContent is read at click time, while position stays the value captured when the
        // listener was created.
        StorageManagementActivity.FileAdapter.onItemClick(this.adapter, this.position, this.item.getContent());
    }
}
