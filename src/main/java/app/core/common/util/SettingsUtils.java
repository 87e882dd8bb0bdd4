package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens system settings pages. */
public final class SettingsUtils {
    public static void openBluetoothSettings(Context context) {
        // The intent carries no NEW_TASK flag, so pass an Activity.
        context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }
}
