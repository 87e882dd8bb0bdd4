/*
 * Orders BleDevice objects by RSSI from strongest to weakest: negating Integer.compare reverses
 * the order, so -40 sorts before -70.
 */
package app.searchdevice;

import com.torsatec.penblesdk.entity.BleDevice;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

public final class RssiComparator implements Comparator<BleDevice> {

    @Override
    public int compare(@Nullable BleDevice o1, @Nullable BleDevice o2) {
        return -Integer.compare(o1.getRssi(), o2.getRssi());
    }

}
