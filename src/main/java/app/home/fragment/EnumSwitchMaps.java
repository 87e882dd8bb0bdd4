/*
 * Tables that turn enum ordinals into fixed case numbers for switch statements: one for
 * WorkInfo.State and one for BluetoothStatus. Both are filled once, in the static initializer,
 * when the class is loaded.
 */
package app.home.fragment;

import com.torsatec.penblesdk.entity.BluetoothStatus;
import androidx.work.WorkInfo;

/**
 * 枚举 switch 使用的序号映射表
 */
public final class EnumSwitchMaps {
    /**
     * Indexed by WorkInfo.State ordinal: CANCELLED gives 1, RUNNING 2, SUCCEEDED 3, FAILED 4. Any
     * other state, such as ENQUEUED, stays 0 and matches none of these.
     */
    public static final int[] $SwitchMap$c$K$L$a_2 = new int[WorkInfo.State.values().length];
    public static final int[] $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus;

    static {
        $SwitchMap$c$K$L$a_2[WorkInfo.State.CANCELLED.ordinal()] = 1;
        $SwitchMap$c$K$L$a_2[WorkInfo.State.RUNNING.ordinal()] = 2;
        $SwitchMap$c$K$L$a_2[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        $SwitchMap$c$K$L$a_2[WorkInfo.State.FAILED.ordinal()] = 4;
        // Sized from BluetoothStatus.values(), so every ordinal has a slot. The eight listed
        // statuses get 1 to 8, so CONNECTING yields 5 wherever it sits in the enum, and any
        // unlisted status stays 0.
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus = new int[BluetoothStatus.values().length];
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.ON.ordinal()] = 1;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.CONNECTED.ordinal()] = 2;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.DISCONNECTING.ordinal()] = 3;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.DISCONNECTED.ordinal()] = 4;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.CONNECTING.ordinal()] = 5;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.NONE.ordinal()] = 6;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.TURNING_ON.ordinal()] = 7;
        $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.TURNING_OFF.ordinal()] = 8;
    }
}
