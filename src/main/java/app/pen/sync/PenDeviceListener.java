/*
 * Receives pen events from the connection code: Bluetooth state changes, scan results and scan
 * failure, connect failure and connection loss, a connection check carrying a time, record start
 * and stop presses, USB mode, and device state reports.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PenDeviceListener {
   void bleStateChange(@Nullable BluetoothStatus status);

   void scanResult(@Nullable BleDevice device);

   void scanFail();

   void bleConnectFail();

   void deviceConnectLoss();

   void needDeviceEnsureConnect(long time);

   void recordStartPress(@NotNull RecordStartRsp response);

   void recordStopPress(@NotNull RecordStopRsp response);

   void usbModeEnable();

   void deviceState(@Nullable GetStateRsp state);
}
