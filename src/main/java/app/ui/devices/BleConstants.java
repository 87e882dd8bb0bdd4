/*
 * Shared constants for the Bluetooth device screens: progress-circle drawing and animation
 * figures, scan and retry timing, connection state codes, and storage keys with sync states. All
 * are static final, so the int and String values are inlined at compile time.
 */
package app.ui.devices;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙相关常量
 */
public class BleConstants {
    /**
     * 是否输出ble相关log
     */
    public static final boolean logEnabled = true;
    public static final int circleSize = 150;
    /**
     * 起始角度
     */
    public static final int startAngle = 270;

    /**
     * 全进度角度值
     */
    public static final int fullAngle = 360;
    public static final int animationDuration = 1000;
    public static final int maxProgress = 100;
    /**
     * Derived value: 100 / 2 = 50.
     */
    public static final int halfProgress = maxProgress / 2;
    /**
     * 圆形进度条的线宽
     */
    public static final int strokeWidth = 15;
    /**
     * 扫描间隔
     */
    public static final int scanInterval = 30;
    /**
     * 重试的间隔
     */
    public static final int retryDelay = 15;
    /**
     * Equals retryDelay, so 15. retryCount below is 600 / retryDelay = 40. Integer division drops
     * the remainder, so a retryDelay that doesn't divide 600 evenly, such as 16, would give 37.
     */
    public static final int timeout = retryDelay;
    /**
     * 重试的次数
     */
    public static final int retryCount = 600 / retryDelay;


    /**
     * 连接过程及结果的事件
     */
    public static class BleEventCode {
        /**
         * Connection progress codes are plain ints rather than an enum, so callers compare values
         * and each code must stay distinct.
         */
        public static final int stateIdle = 0;
        public static final int stateConnecting = 1;
        public static final int stateConnected = 2;
        public static final int stateSyncing = 3;
        public static final int stateSynced = 4;
        public static final int stateFailed = 5;
        public static final int requestCode = 1001;
    }

    /**
     * Ble设置及缓存相关的key
     */
    public static class BleSettingKeys {
        public static final int keyVersion = 1;
        /**
         * 用于读取设置，缓存数据
         */
        @NotNull
        public static final String settings = "key_ble_settings";
        /**
         * 已连接设备的序列号
         */
        public static final String connectedDeviceSn = "key_ble_connected_device_sn";
        /**
         * 用于缓存文件列表相关信息
         */
        @NotNull
        public static final String filesCache = "key_ble_files_cache";
        /**
         * 用于缓存存储空间相关信息
         */
        @NotNull
        public static final String storageCache = "key_ble_storage_cache";
        @NotNull
        public static final String connectStatus = "key_ble_connect_stauts";
        /**
         * Sync states also run from 0 to 5, like BleEventCode, so a bare value doesn't show which
         * set it belongs to.
         */
        public static final int syncIdle = 0;
        public static final int syncRunning = 1;
        public static final int syncPaused = 2;
        public static final int syncDone = 3;
        public static final int syncCancelled = 4;
        public static final int syncFailed = 5;
        /**
         * 蓝牙断开后是否删除文件
         */
        @NotNull
        public static final String deleteFilesAfterDisconnect = "key_delete_ble_files_after_disconnected";
        /**
         * 同步后是否删除文件
         */
        @NotNull
        public static final String deleteFilesAfterSync ="key_delete_ble_files_after_sync";

    }
}
