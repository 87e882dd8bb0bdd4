/*
 * Sorts scanned devices so the strongest signal comes first, and throws NullPointerException for a
 * null device.
 */
package app.sylelia.ui;

import com.torsatec.penblesdk.entity.BleDevice;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Orders devices by descending signal strength.
 */
public final class RssiComparator implements Comparator<BleDevice> {
    @Override
    public int compare(@Nullable BleDevice device, @Nullable BleDevice other) {
        if (device == null) {
            Intrinsics.throwNpe();
        }

        int rssi = device.getRssi();
        if (other == null) {
            Intrinsics.throwNpe();
        }

        // Negating Integer.compare reverses the order. For RSSI -40 against -70, compare gives 1,
        // which negates to -1, so -40 sorts first.
        return -Integer.compare(rssi, other.getRssi());
    }
}
