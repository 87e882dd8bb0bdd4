/*
 * Lookup tables indexed by enum ordinal for BluetoothStatus and BLEEVENTTYPE; in each, only the
 * DISCONNECTED slot is set to 1 and every other slot stays 0.
 */
package app.storage;

import com.velvalia.recorder_pen.data.model.BLEEVENTTYPE;
import com.torsatec.penblesdk.entity.BluetoothStatus;

// Switch lookup tables for the Bluetooth status and BLE event enums.
public final class BleStatusSwitchMaps {
    /**
     * Sized by values().length so every ordinal has a slot; a switch over an entry sees 1 for
     * DISCONNECTED and 0 otherwise.
     */
    public static final int[] $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus = new int[BluetoothStatus.values().length];
    public static final int[] $SwitchMap$com$velvalia$recorder_pen$data$model$BLEEVENTTYPE;

    static {
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.DISCONNECTED.ordinal()] = 1;
        $SwitchMap$com$velvalia$recorder_pen$data$model$BLEEVENTTYPE = new int[BLEEVENTTYPE.values().length];
        $SwitchMap$com$velvalia$recorder_pen$data$model$BLEEVENTTYPE[BLEEVENTTYPE.DISCONNECTED.ordinal()] = 1;
    }
}
