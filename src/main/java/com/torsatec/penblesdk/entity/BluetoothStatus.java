package com.torsatec.penblesdk.entity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 蓝牙状态枚举。
 * <p>
 * 蓝牙状态分为两类：蓝牙适配器状态（OFF、TURNING_ON、ON、TURNING_OFF）和连接状态（DISCONNECTED、CONNECTING、CONNECTED、DISCONNECTING）。
 * </p>
 */
public enum BluetoothStatus {
    /** 未知状态。当无法识别蓝牙状态时使用。 */
    NONE(-1),

    /** 蓝牙适配器已关闭。 */
    OFF(10),
    /** 蓝牙适配器正在开启。 */
    TURNING_ON(11),
    /** 蓝牙适配器已开启。 */
    ON(12),
    /** 蓝牙适配器正在关闭。 */
    TURNING_OFF(13),

    /** 设备已断开连接。 */
    DISCONNECTED(0),
    /** 正在连接设备。 */
    CONNECTING(1),
    /** 设备已连接。 */
    CONNECTED(2),
    /** 正在断开连接。 */
    DISCONNECTING(3);

    /**
     * 蓝牙状态标识。
     * <p>
     * 对于适配器状态，与 BluetoothAdapter 的常量值一致；
     * 对于连接状态，与 BluetoothProfile 的常量值一致。
     * </p>
     */
    public int status;

    /**
     * 创建 {@link BluetoothStatus} 枚举。
     *
     * @param status 蓝牙状态标识值
     */
    BluetoothStatus(int status) {
        // For NONE the value -1 falls outside both ranges, so findStatus never returns it from a
        // real constant.
        this.status = status;
    }

    /**
     * 蓝牙状态注解。
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    /**
     * 根据状态值查找对应的蓝牙状态枚举。
     *
     * @param status 蓝牙状态值
     * @return 对应的蓝牙状态枚举，若无法识别则返回 {@link #NONE}
     */
    public static BluetoothStatus findStatus(int status) {
        // Adapter and profile constants do not share numbers: profile states are 0 to 3 and
        // adapter states are 10 to 13. That lets one switch handle both. Any other value maps to
        // NONE.
        switch (status) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return DISCONNECTED;
            case BluetoothProfile.STATE_CONNECTING:
                return CONNECTING;
            case BluetoothProfile.STATE_CONNECTED:
                return CONNECTED;
            case BluetoothProfile.STATE_DISCONNECTING:
                return DISCONNECTING;
            case BluetoothAdapter.STATE_OFF:
                return OFF;
            case BluetoothAdapter.STATE_TURNING_ON:
                return TURNING_ON;
            case BluetoothAdapter.STATE_ON:
                return ON;
            case BluetoothAdapter.STATE_TURNING_OFF:
                return TURNING_OFF;
            default:
                return NONE;
        }
    }

    /**
     * 获取状态值。
     *
     * @return 状态值
     */
    public int getStatus() {
        return status;
    }
}
