/*
 * Per-row click handler for DeviceListAdapter. At click time it passes the stored position and the
 * adapter's data item at that position to the adapter's item click listener.
 */
package app.searchdevice;

import android.view.View;

public final class DeviceItemClickListener implements View.OnClickListener {

    public DeviceItemClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final DeviceListAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View v) {
        adapter.getOnItemCLickListener().onItemClick(position, adapter.getData().get(position));
    }
}
