/*
 * Holds the GATT UUIDs for the pen service with its write and notify characteristics, plus the
 * standard battery service, battery level characteristic and client characteristic configuration
 * descriptor.
 */
package app.ble.agent;

import java.util.UUID;

public interface BleUuids {

    UUID penServiceUuid = UUID.fromString("00001910-0000-1000-8000-00805f9b34fb");

    UUID penWriteUuid = UUID.fromString("00002BB0-0000-1000-8000-00805f9b34fb");

    UUID penNotifyUuid = UUID.fromString("00002BB1-0000-1000-8000-00805f9b34fb");

    //电池相关uuid
    UUID batteryServiceUuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");

    UUID batteryLevelUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

}
