/*
 * Builds a table that turns a BluetoothStatus ordinal into a case number for a switch. Any status
 * not set in the static block keeps 0, which matches no numbered case.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.BluetoothStatus;

// Maps BluetoothStatus ordinals to switch case indexes.
public final class BluetoothStatusSwitchMap {
   public static final int[] $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus = new int[BluetoothStatus.values().length];

   static {
      $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.DISCONNECTED.ordinal()] = 1;
      $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.DISCONNECTING.ordinal()] = 2;
      $SwitchMap$com$torsatec$penblesdk$entity$BluetoothStatus[BluetoothStatus.TURNING_OFF.ordinal()] = 3;
   }
}
