package app.sylelia.ui;

import android.view.View;

import com.torsatec.penblesdk.entity.BleDevice;

/**
 * Click listener for each scanned device list item.
 * Forwards click events to the parent [BlueScanListAdapter]'s item click listener.
 */
public final class ScanItemClickListener implements View.OnClickListener {
    public final BlueScanListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        // The position is fixed when the listener is made; if the list changes before the click,
        // this can pick a different device or go out of range.
        this.adapter.getItemClickListener().onItemClick(this.position, (BleDevice)BlueScanListAdapter.getDeviceList(this.adapter).get(this.position));
    }

    public ScanItemClickListener(BlueScanListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
