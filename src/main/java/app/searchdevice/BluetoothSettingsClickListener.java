/*
 * Click handler on the search screen that opens the system Bluetooth settings through
 * SettingsUtils.openBluetoothSettings, with the SearchDeviceActivity as context.
 */
package app.searchdevice;

import android.view.View;

import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity;

import app.core.common.util.SettingsUtils;

public final class BluetoothSettingsClickListener implements View.OnClickListener {

    public BluetoothSettingsClickListener(SearchDeviceActivity activity) {
        this.activity = activity;
    }

    public final SearchDeviceActivity activity;

    @Override
    public final void onClick(View view) {
        SettingsUtils.openBluetoothSettings(activity);
    }
}
