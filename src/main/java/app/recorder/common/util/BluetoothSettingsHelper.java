package app.recorder.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/** Device checks around pen search and WeChat pay. */
public final class BluetoothSettingsHelper {
    /** Location services on (needed for a BLE scan). */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts; no LocationManager gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Whether WeChat is installed (the pay dialog's check before paying by WeChat). */
    public static boolean isAppInstalled(Context context) {
        try {
            // On Android 11 and later the package must be visible to this app, or this reports
            // false even when WeChat is installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
