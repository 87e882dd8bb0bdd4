/*
 * Reads a heartbeat frame with confirm code 3. Its JSON reports the battery level under the key
 * "volume", the voltage under "voltage" and a charging flag under "charging".
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class HeartbeatPing extends BaseRspPkgBean {

    /**
     * 当前电量值
     */
    public int batteryLevel;
    /**
     * 当前电压值
     */
    public int batteryVoltage;
    /**
     * 当前是否处于充电状态 0:未充电， 1:正在充电
     */
    public boolean charging;

    public HeartbeatPing(byte[] data) throws Exception {
        super(data);
        // When json is null or a key is missing, the level and voltage stay 0 and charging stays
        // false.
        if (json != null) {
            if (json.has("volume")) {
                batteryLevel = json.getInt("volume");
            }
            if (json.has("voltage")) {
                batteryVoltage = json.getInt("voltage");
            }
            if (json.has("charging")) {
                // Only the value 1 maps to true; 0 or any other integer means not charging.
                charging = (json.getInt("charging") == 1);
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 3;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    @NonNull
    public String toString() {
        return "HeartbeatPing{" +
                "batteryLevel=" + batteryLevel +
                ", batteryVoltage=" + batteryVoltage +
                ", charging=" + charging +
                "} " + super.toString();
    }
}
