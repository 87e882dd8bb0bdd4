package com.torsatec.penblesdk.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * WiFi状态枚举。
 * <p>
 * WifiStatus 枚举定义了 WiFi 状态的可能值，包括关闭、开启、正在开启和正在关闭等状态。
 * </p>
 */
public enum WifiStatus {
    /** WiFi 正在关闭。 */
    TURNING_OFF(0),
    /** WiFi 已关闭。 */
    OFF(1),
    /** WiFi 正在开启。 */
    TURNING_ON(2),
    /** WiFi 已开启。 */
    ON(3),
    /** 未知状态。当无法识别 WiFi 状态时使用。 */
    NONE(4);

    /** WiFi 状态码。 */
    public int status;

    /**
     * 创建 {@link WifiStatus} 枚举。
     *
     * @param status WiFi 状态码
     */
    WifiStatus(int status) {
        // The status codes must stay in step with the cases in findStatus.
        this.status = status;
    }

    /**
     * WiFi 状态注解。
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    /**
     * 根据状态码查找对应的 WiFi 状态枚举。
     *
     * @param status WiFi 状态码
     * @return 对应的 WifiStatus 枚举，若状态码无法识别则返回 {@link #NONE}
     */
    public static WifiStatus findStatus(int status) {
        // Codes 0 to 3 are the device's own ordering, with TURNING_OFF at 0, not the Android
        // WifiManager constants. Code 4 and every other value map to NONE.
        switch (status) {
            case 0:
                return TURNING_OFF;
            case 1:
                return OFF;
            case 2:
                return TURNING_ON;
            case 3:
                return ON;
            default:
                return NONE;
        }
    }

    /**
     * 获取状态码。
     *
     * @return WiFi 状态码
     */
    public int getStatus() {
        return status;
    }
}
