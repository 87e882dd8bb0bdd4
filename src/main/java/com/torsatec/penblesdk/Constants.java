/*
 * Defines the SDK's numeric codes for BLE and Wi-Fi connection failures, data errors, OTA push
 * errors, device status, manufacturer IDs, scan failures, record types and common device settings.
 * Enums wrap groups of these codes, each keeping its code (and, for the error enums, a message),
 * and most have a static find that turns a raw int or long back into a constant. DeviceStatus,
 * Manufacturer and SettingType return null for an unknown code, while ScanFailed,
 * ConnectBleFailed, ConnectWifiFailed, DataError and OtaPushError fall back to a default constant.
 * Each group numbers its codes on its own, so one number means different things in different
 * groups: 2 is BLE_CONNECT_FAIL, DATA_ERROR_ENCODE and ERROR_CODE_SEND_BLE_FAIL at once.
 */
package com.torsatec.penblesdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 系统常量
 * 
 */
public interface Constants {
    /**
     * 蓝牙连接失败
     */
    int BLE_CONNECT_FAIL = 2;
    /**
     * 缓冲数据异常
     */
    int DATA_ERROR_BUFFER = 1;
    /**
     * 编码失败
     */
    int DATA_ERROR_ENCODE = 2;
    /**
     * 解码失败
     */
    int DATA_ERROR_DECODE = 3;
    /**
     * 其它错误
     */
    int DATA_ERROR_OTHER = -1;
    /**
     * hand shake fail
     */
    int HANDSHAKE_FAIL = 5;
    /**
     * protocol version is not match
     */
    int PROTOCOL_VERSION_NOT_MATCH = 6;
    /**
     * app key is not match
     */
    int APP_KEY_NOT_MATCH = 7;
    /**
     * device sn is not match
     */
    int SN_NOT_MATCH = 8;
    /**
     * sync time error
     */
    int SYNC_TIME_FAIL = 9;
    /**
     * hand shake cmd send fail
     */
    int HANDSHAKE_CMD_SEND_FAIL = 4;
    /**
     * timeout
     */
    int TIMEOUT = 1;
    /**
     * uuid is empty
     */
    int UUID_IS_EMPTY = 3;
    /**
     * server port is in use
     */
    int PORT_USED = 10;
    /**
     * hand shake is fail by the recording
     */
    int HANDSHAKE_FAIL_DEVICE_RECORDING = 10;
    /**
     * hand shake refused by the user
     */
    int HANDSHAKE_FAIL_USER_REFUSE = 11;

    /**
     * 重复提交
     */
    int ERROR_CODE_RESTART = 1;
    /**
     * 蓝牙发送失败
     */
    int ERROR_CODE_SEND_BLE_FAIL = 2;
    /**
     * 蓝牙指令发送失败
     */
    int ERROR_CODE_SEND_BLE_COMMAND_FAIL = 14;
    /**
     * 升级包文件不存在
     */
    int ERROR_CODE_FILE_NOT_EXISTS = 3;
    /**
     * 升级包文件错误
     */
    int ERROR_CODE_FILE_ERROR = 4;
    /**
     * 用户手动终止升级
     */
    int ERROR_CODE_USER_INTERRUPT = 5;
    /**
     * 设备升级失败
     */
    int ERROR_CODE_DEVICE_UPGRADE_FAIL = 6;
    /**
     * 版本信息不匹配
     */
    int ERROR_CODE_DEVICE_VERSION_NOT_MATCH = 7;
    /**
     * 设备FLASH写入失败
     */
    int ERROR_CODE_DEVICE_FLASH_WRITE_FAIL = 8;
    /**
     * 尝试次数过多
     */
    int ERROR_CODE_DEVICE_WRITE_MORE_COUNT = 9;
    /**
     * 设备处于 u盘模式
     */
    int ERROR_CODE_DEVICE_U_DISK_MODE = 10;
    /**
     * ota升级包过大
     */
    int ERROR_CODE_OTA_FILE_SIZE_TOO_LARGE = 11;
    /**
     * 蓝牙断开
     */
    int ERROR_CODE_BT_DISCONNECT = 12;
    /**
     * 设备正在录音中
     */
    int ERROR_CODE_DEVICE_RECORDING = 13;

    /**
     * 设备剩余空间不足
     */
    int ERROR_CODE_DEVICE_SPACE_LOW = 15;

    /**
     * Bluetooth ManufacturerData
     */
    long MANUFACTURER_MTK = 0x46;
    /**
     * Manufacturer.find compares against exactly these two values, so a manufacturer code matching
     * neither 0x46 nor 0x59 yields null rather than a default.
     */
    long MANUFACTURER_NORDIC = 0x59;

    /**
     * 最小长度判断
     */
    int MIN_BYTE_SIZE = 2;


    /**
     * device status
     */
    long DEVICE_STATUS_NONE = 0x01;
    /**
     * Status codes are long so they compare directly with the long passed to DeviceStatus.find;
     * any value other than 0x01 or 0x1003 has no constant.
     */
    long DEVICE_STATUS_RECORDING = 0x1003;

    /**
     * 设备运行状态 {@link #DEVICE_STATUS_NONE}   空闲状态
     *             {@link #DEVICE_STATUS_RECORDING} 录音中
     */
    enum DeviceStatus {
        /**
         * 空闲状态
         */
        NONE(DEVICE_STATUS_NONE),
        /**
         * 录音中
         */
        RECORDING(DEVICE_STATUS_RECORDING),
        /**
         * The lone semicolon closes the constant list so fields and methods can follow; a new
         * status needs both a constant here and a branch in find.
         */
        ;

        /**
         * Public and final, so callers may read code directly or through getCode; both give the
         * same value.
         */
        public final long code;

        DeviceStatus(long code) {
            this.code = code;
        }

        /**
         * @param code 转成 {@link DeviceStatus}
         * @return {@link DeviceStatus}
         */
        @Nullable
        public static DeviceStatus find(long code) {
            // Only the two named constants are checked: find(0x1003) returns RECORDING, while
            // find(0) or find(2) returns null, so callers must handle null as the @Nullable marks.
            if (code == DEVICE_STATUS_NONE) {
                return NONE;
            } else if (code == DEVICE_STATUS_RECORDING) {
                return RECORDING;
            }
            return null;
        }

        public long getCode() {
            return code;
        }

        @Override
        public String toString() {
            // The code is printed in decimal, not hex, so RECORDING shows as
            // "RECORDING{code=4099}" (0x1003 = 4096 + 3); with the default locale the digits
            // follow the device's locale.
            return String.format(Locale.getDefault(), "%s{code=%d}", name(), code);
        }
    }

    /**
     * Bluetooth ManufacturerData
     */
    enum Manufacturer {
        /**
         * The constant names are what name() and toString report, case included, e.g.
         * "Nordic{manufacturerCode=89}" since 0x59 is 89.
         */
        MTK(MANUFACTURER_MTK),
        Nordic(MANUFACTURER_NORDIC),
        ;

        /**
         * Holds the value matched in find; public and final like the other enums' code fields.
         */
        public final long manufacturerCode;

        Manufacturer(long manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
        }

        /**
         * @param manufacturerCode 厂商编号
         * @return 转成 {@link  Manufacturer} 类型
         */
        @Nullable
        public static Manufacturer find(long manufacturerCode) {
            // Plain equality on the long value, and null when neither matches. MTK is 0x46, i.e.
            // 70, so find(70) returns MTK.
            if (manufacturerCode == MANUFACTURER_MTK) {
                return MTK;
            } else if (manufacturerCode == MANUFACTURER_NORDIC) {
                return Nordic;
            }
            return null;
        }

        public long getManufacturerCode() {
            return manufacturerCode;
        }

        @Override
        public String toString() {
            // MTK prints as "MTK{manufacturerCode=70}", again decimal and locale-formatted.
            return String.format(Locale.getDefault(), "%s{manufacturerCode=%d}", name(),
                    manufacturerCode);
        }
    }

    /**
     * 扫描失败
     */
    enum ScanFailed {
        /**
         * 未能启动扫描，作为BLE扫描与相同的设置已经开始了应用程序
         */
        SCAN_FAILED_ALREADY_STARTED(1, "未能启动扫描作为BLE扫描与相同的设置已经开始了应用程序"),
        /**
         * 未能启动扫描，因为无法注册应用程序
         */
        SCAN_FAILED_APPLICATION_REGISTRATION_FAILED(2, "未能启动扫描，因为无法注册应用程序"),
        /**
         * 由于内部错误而无法开始扫描
         */
        SCAN_FAILED_INTERNAL_ERROR(3, "由于内部错误而无法开始扫描"),
        /**
         * 由于不支持此功能，未能启动电源优化扫描
         */
        SCAN_FAILED_FEATURE_UNSUPPORTED(4, "由于不支持此功能，未能启动电源优化扫描"),;
        /**
         * errCode is the number find matches on, 1 to 4 in declaration order, so here ordinal() +
         * 1 happens to equal errCode.
         */
        public final int errCode;
        /**
         * errMsg is a fixed human-readable description; nothing in this enum changes it.
         */
        public final String errMsg;

        ScanFailed(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * 转换成 {@link ScanFailed}
         *
         * @param errCode 错误码
         * @return {@link ScanFailed}
         */
        @NonNull
        public static ScanFailed find(int errCode) {
            // Codes 1 to 4 map one to one. Any other input, e.g. 0 or 5, falls back to
            // SCAN_FAILED_INTERNAL_ERROR, so the result is never null as @NonNull states, but its
            // errCode (3) may differ from the code passed in.
            switch (errCode) {
                case 1:
                    return SCAN_FAILED_ALREADY_STARTED;
                case 2:
                    return SCAN_FAILED_APPLICATION_REGISTRATION_FAILED;
                case 3:
                    return SCAN_FAILED_INTERNAL_ERROR;
                case 4:
                    return SCAN_FAILED_FEATURE_UNSUPPORTED;
            }
            return SCAN_FAILED_INTERNAL_ERROR;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            // Produces e.g. "SCAN_FAILED_INTERNAL_ERROR{errCode=3, errMsg='…'}" with the message
            // in single quotes.
            return String.format(Locale.getDefault(), "%s{errCode=%d, errMsg='%s'}", name(), errCode, errMsg);
        }
    }

    /**
     * 连接蓝牙失败
     */
    enum ConnectBleFailed {
        /**
         * 蓝牙连接超时
         */
        CONNECT_BLE_FAILED_TIMEOUT(TIMEOUT, "蓝牙连接超时"),
        /**
         * 蓝牙连接失败
         */
        CONNECT_BLE_FAILED_BLE_CONNECT_FAIL(BLE_CONNECT_FAIL, "蓝牙连接失败"),
        /**
         * UUID为空
         */
        CONNECT_BLE_FAILED_UUID_IS_EMPTY(UUID_IS_EMPTY, "UUID为空"),
        /**
         * 配对相关指令发送失败
         */
        CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL(HANDSHAKE_CMD_SEND_FAIL, "配对相关指令发送失败"),
        /**
         * 配对失败
         */
        CONNECT_BLE_FAILED_HANDSHAKE_FAIL(HANDSHAKE_FAIL, "配对失败"),
        /**
         * 正在录音，用户暂时无法确认
         */
        CONNECT_BLE_FAILED_HANDSHAKE_FAIL_DEVICE_RECORDING(HANDSHAKE_FAIL_DEVICE_RECORDING, "正在录音，用户暂时无法确认"),
        /**
         * 用户手动拒绝
         */
        CONNECT_BLE_FAILED_HANDSHAKE_FAIL_USER_REFUSE(HANDSHAKE_FAIL_USER_REFUSE, "用户手动拒绝"),
        /**
         * 协议版本不匹配
         */
        CONNECT_BLE_FAILED_PROTOCOL_VERSION_NOT_MATCH(PROTOCOL_VERSION_NOT_MATCH, "配对相关指令发送失败"),
        /**
         * APPKey校验失败
         */
        CONNECT_BLE_FAILED_APP_KEY_NOT_MATCH(APP_KEY_NOT_MATCH, "APPKey校验失败"),
        /**
         * 设备SN校验失败
         */
        CONNECT_BLE_FAILED_SN_NOT_MATCH(SN_NOT_MATCH, "设备SN校验失败"),
        /**
         * 同步时间失败
         */
        CONNECT_BLE_FAILED_SYNC_TIME_FAIL(SYNC_TIME_FAIL, "同步时间失败"),;

        /**
         * Codes come from the interface constants TIMEOUT through HANDSHAKE_FAIL_USER_REFUSE, so
         * the enum and find stay in step with those constants when they change.
         */
        public final int errCode;
        public final String errMsg;

        ConnectBleFailed(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * @param errCode 转换成 {@link  ConnectBleFailed} 类型
         * @return {@link ConnectBleFailed}
         */
        @NonNull
        public static ConnectBleFailed find(int errCode) {
            // The case labels are the interface's compile-time int constants and must stay
            // distinct: TIMEOUT 1, BLE_CONNECT_FAIL 2, UUID_IS_EMPTY 3, HANDSHAKE_CMD_SEND_FAIL 4,
            // HANDSHAKE_FAIL 5, PROTOCOL_VERSION_NOT_MATCH 6, APP_KEY_NOT_MATCH 7, SN_NOT_MATCH 8,
            // SYNC_TIME_FAIL 9, HANDSHAKE_FAIL_DEVICE_RECORDING 10, HANDSHAKE_FAIL_USER_REFUSE 11.
            // PORT_USED is also 10, so adding it as a case here would not compile.
            switch (errCode) {
                case TIMEOUT:
                    return CONNECT_BLE_FAILED_TIMEOUT;
                case BLE_CONNECT_FAIL:
                    return CONNECT_BLE_FAILED_BLE_CONNECT_FAIL;
                case UUID_IS_EMPTY:
                    return CONNECT_BLE_FAILED_UUID_IS_EMPTY;
                case HANDSHAKE_CMD_SEND_FAIL:
                    return CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL;
                case HANDSHAKE_FAIL:
                    return CONNECT_BLE_FAILED_HANDSHAKE_FAIL;
                // Value 10 in this switch always resolves to the recording-handshake failure.
                case HANDSHAKE_FAIL_DEVICE_RECORDING:
                    return CONNECT_BLE_FAILED_HANDSHAKE_FAIL_DEVICE_RECORDING;
                case HANDSHAKE_FAIL_USER_REFUSE:
                    return CONNECT_BLE_FAILED_HANDSHAKE_FAIL_USER_REFUSE;
                case PROTOCOL_VERSION_NOT_MATCH:
                    return CONNECT_BLE_FAILED_PROTOCOL_VERSION_NOT_MATCH;
                case APP_KEY_NOT_MATCH:
                    return CONNECT_BLE_FAILED_APP_KEY_NOT_MATCH;
                case SN_NOT_MATCH:
                    return CONNECT_BLE_FAILED_SN_NOT_MATCH;
                case SYNC_TIME_FAIL:
                    return CONNECT_BLE_FAILED_SYNC_TIME_FAIL;
            }
            // Unmatched codes, e.g. 0 or 12, become CONNECT_BLE_FAILED_BLE_CONNECT_FAIL (errCode
            // 2), so find never returns null.
            return CONNECT_BLE_FAILED_BLE_CONNECT_FAIL;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s{errCode=%d, errMsg='%s'}", name(), errCode, errMsg);
        }
    }


    /**
     * 连接wifi失败
     */
    enum ConnectWifiFailed {
        /**
         * wifi连接超时
         */
        CONNECT_WIFI_FAILED_TIMEOUT(TIMEOUT, "Wifi连接超时"),
        /**
         * wifi连接失败
         */
        CONNECT_WIFI_FAILED_WIFI_CONNECT_FAIL(2, "Wifi连接失败"),
        /**
         * APPKey校验失败
         */
        CONNECT_WIFI_FAILED_APP_KEY_NOT_MATCH(APP_KEY_NOT_MATCH, "APPKey校验失败"),
        /**
         * 配对失败
         */
        CONNECT_WIFI_FAILED_HANDSHAKE_FAIL(HANDSHAKE_FAIL, "配对失败"),
        /**
         * 服务端口被占用
         */
        CONNECT_WIFI_FAILED_SERVER_PORT_USED(PORT_USED, "服务端口被占用"),;

        /**
         * The codes reuse the shared constants TIMEOUT, APP_KEY_NOT_MATCH, HANDSHAKE_FAIL and
         * PORT_USED, plus a literal 2 for the generic connect failure.
         */
        public final int errCode;
        public final String errMsg;

        ConnectWifiFailed(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * @param errCode 转成 {@link ConnectWifiFailed} 类型
         * @return {@link ConnectWifiFailed}
         */
        @NonNull
        public static ConnectWifiFailed find(int errCode) {
            // Only 1, 7 and 5 are matched. Every other code, for example 2 or 10, returns
            // CONNECT_WIFI_FAILED_WIFI_CONNECT_FAIL, so CONNECT_WIFI_FAILED_SERVER_PORT_USED is
            // only obtained by naming the constant, not through find.
            switch (errCode) {
                case TIMEOUT:
                    return CONNECT_WIFI_FAILED_TIMEOUT;
                case APP_KEY_NOT_MATCH:
                    return CONNECT_WIFI_FAILED_APP_KEY_NOT_MATCH;
                case HANDSHAKE_FAIL:
                    return CONNECT_WIFI_FAILED_HANDSHAKE_FAIL;
            }
            // The fallback keeps find non-null, matching its @NonNull annotation.
            return CONNECT_WIFI_FAILED_WIFI_CONNECT_FAIL;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s{errCode=%d, errMsg='%s'}", name(), errCode, errMsg);
        }
    }

    /**
     * ble data error
     */
    enum DataError {
        /**
         * 缓冲数据异常
         */
        DATA_ERROR_BUFFER(Constants.DATA_ERROR_BUFFER, "缓冲数据异常"),
        /**
         * 编码失败
         */
        DATA_ERROR_ENCODE(Constants.DATA_ERROR_ENCODE, "编码失败"),
        /**
         * 解码失败
         */
        DATA_ERROR_DECODE(Constants.DATA_ERROR_DECODE, "解码失败"),
        /**
         * 其它错误
         */
        DATA_ERROR_OTHER(Constants.DATA_ERROR_OTHER, "其它错误");

        /**
         * Inside this enum the bare names DATA_ERROR_BUFFER and so on refer to the enum constants,
         * which is why the constructor arguments and case labels qualify them with Constants to
         * reach the int values.
         */
        public final int errCode;
        public final String errMsg;

        DataError(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * @param errCode 转成 {@link DataError} 类型
         * @return {@link DataError}
         */
        @NonNull
        public static DataError find(int errCode) {
            // Codes 1, 2 and 3 map directly. Anything else, including -1 and values like 4,
            // returns DATA_ERROR_OTHER, whose errCode is -1.
            switch (errCode) {
                case Constants.DATA_ERROR_BUFFER:
                    return DATA_ERROR_BUFFER;
                case Constants.DATA_ERROR_ENCODE:
                    return DATA_ERROR_ENCODE;
                case Constants.DATA_ERROR_DECODE:
                    return DATA_ERROR_DECODE;
            }
            return DATA_ERROR_OTHER;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s{errCode=%d, errMsg='%s'}", name(), errCode, errMsg);
        }
    }

    /**
     * ota进行中失败
     */
    enum OtaPushError {
        /**
         * 重复提交
         */
        OTA_PUSH_ERROR_RESTART(1, "重复提交"),
        /**
         * 蓝牙发送失败
         */
        OTA_PUSH_ERROR_SEND_BLE_FAIL(2, "蓝牙发送失败"),
        /**
         * 蓝牙指令发送失败
         */
        OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL(14, "蓝牙指令发送失败"),
        /**
         * 文件不存在
         */
        OTA_PUSH_ERROR_FILE_NOT_EXISTS(3, "文件不存在"),
        /**
         * 文件错误
         */
        OTA_PUSH_ERROR_FILE_ERROR(4, "文件错误"),
        /**
         * 手动中断
         */
        OTA_PUSH_ERROR_USER_INTERRUPT(5, "手动中断"),
        /**
         * 升级失败
         */
        OTA_PUSH_ERROR_DEVICE_UPGRADE_FAIL(6, "升级失败"),
        /**
         * 版本信息不匹配
         */
        OTA_PUSH_ERROR_DEVICE_VERSION_NOT_MATCH(7, "版本信息不匹配"),
        /**
         * FLASH写失败
         */
        OTA_PUSH_ERROR_DEVICE_FLASH_WRITE_FAIL(8, "FLASH写失败"),
        /**
         * 升级包过大
         */
        OTA_PUSH_ERROR_OTA_FILE_SIZE_TOO_LARGE(11, "升级包过大"),
        /**
         * 尝试次数过多
         */
        OTA_PUSH_ERROR_DEVICE_WRITE_MORE_COUNT(9, "尝试次数过多"),
        /**
         * U盘模式
         */
        OTA_PUSH_ERROR_DEVICE_U_DISK_MODE(10, "U盘模式"),
        /**
         * 蓝牙断开
         */
        OTA_PUSH_ERROR_BT_DISCONNECT(12, "蓝牙断开"),
        /**
         * 设备正在录音
         */
        OTA_PUSH_ERROR_DEVICE_RECORDING(13, "设备正在录音"),
        /**
         * 设备剩余空间不足
         */
        OTA_PUSH_ERROR_DEVICE_SPACE_LOW(15, "设备剩余空间不足"),;
        /**
         * errCode values match the ERROR_CODE_* interface constants (1 to 15), but declaration
         * order does not: OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL (14) is third and
         * OTA_FILE_SIZE_TOO_LARGE (11) comes before code 9, so ordinal() cannot stand in for
         * errCode.
         */
        public final int errCode;
        public final String errMsg;

        OtaPushError(int errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        /**
         * @param errCode 转换成 {@link  OtaPushError} 类型
         * @return {@link  OtaPushError}
         */
        @NonNull
        public static OtaPushError find(int errCode) {
            // Literal labels 1 to 15 cover every constant in this enum; e.g. find(14) returns
            // OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL and find(11) returns
            // OTA_PUSH_ERROR_OTA_FILE_SIZE_TOO_LARGE.
            switch (errCode) {
                case 1:
                    return OTA_PUSH_ERROR_RESTART;
                case 2:
                    return OTA_PUSH_ERROR_SEND_BLE_FAIL;
                case 3:
                    return OTA_PUSH_ERROR_FILE_NOT_EXISTS;
                case 4:
                    return OTA_PUSH_ERROR_FILE_ERROR;
                case 5:
                    return OTA_PUSH_ERROR_USER_INTERRUPT;
                case 6:
                    return OTA_PUSH_ERROR_DEVICE_UPGRADE_FAIL;
                case 7:
                    return OTA_PUSH_ERROR_DEVICE_VERSION_NOT_MATCH;
                case 8:
                    return OTA_PUSH_ERROR_DEVICE_FLASH_WRITE_FAIL;
                case 9:
                    return OTA_PUSH_ERROR_DEVICE_WRITE_MORE_COUNT;
                case 10:
                    return OTA_PUSH_ERROR_DEVICE_U_DISK_MODE;
                case 11:
                    return OTA_PUSH_ERROR_OTA_FILE_SIZE_TOO_LARGE;
                case 12:
                    return OTA_PUSH_ERROR_BT_DISCONNECT;
                case 13:
                    return OTA_PUSH_ERROR_DEVICE_RECORDING;
                case 14:
                    return OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL;
                case 15:
                    return OTA_PUSH_ERROR_DEVICE_SPACE_LOW;
            }
            // Any code outside 1 to 15, e.g. 0 or 16, is reported as OTA_PUSH_ERROR_SEND_BLE_FAIL
            // (errCode 2), so the result is never null.
            return OTA_PUSH_ERROR_SEND_BLE_FAIL;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%s{errCode=%d, errMsg='%s'}", name(), errCode, errMsg);
        }
    }

    /**
     * 录音类型 {@link #NORMAL_RECORD} {@link #IMMEDIATE_RECORD}
     */
    interface RecordType {
        /**
         * Normal records
         */
        int NORMAL_RECORD = 1;
        /**
         * Immediate recording
         */
        int IMMEDIATE_RECORD = 2;
    }

    /**
     * 公共设置 设备属性
     * {@link SettingType#BACK_LIGHT_TIME} 背光时间
     * {@link SettingType#BACK_LIGHT_BRIGHTNESS} 背光亮度
     * {@link SettingType#LANGUAGE} 语言
     * {@link SettingType#AUTO_DELETE_RECORD_FILE} 自动删除录音文件的选项值
     * {@link SettingType#DEGREE}
     * {@link SettingType#USER_ID} 用户ID
     * {@link SettingType#RECHARGE_DURATION} 充电时长
     * {@link SettingType#OVERDRAW_DURATION} 耗电时长
     */
    interface CommonSettings {
        /**
         * 操作的类型
         * {@link ActionType#READ} 读取配置
         * {@link ActionType#SETTING} 配置
         */
        enum ActionType {
            /**
             * READ is code 1 and SETTING code 2. ActionType has no find, so turning an int back
             * into an ActionType is not provided here.
             */
            READ(1),
            SETTING(2),
            ;
            /**
             * Exposed both directly and through getCode.
             */
            public final int code;

            ActionType(int code) {
                this.code = code;
            }

            public int getCode() {
                return code;
            }
        }

        /**
         * 设备的属性
         */
        enum SettingType {
            /**
             * 背光时间
             */
            BACK_LIGHT_TIME(1),
            /**
             * 背光亮度
             */
            BACK_LIGHT_BRIGHTNESS(2),
            /**
             * 语言
             */
            LANGUAGE(3),
            /**
             * 自动删除录音文件的选项值
             */
            AUTO_DELETE_RECORD_FILE(4),
            /**
             * Codes jump from 4 to 11 at DEGREE, so 5 to 10 have no SettingType and find returns
             * null for them.
             */
            DEGREE(11),
            /**
             * 用户ID
             */
            USER_ID(12),
            /**
             * 充电时长
             */
            RECHARGE_DURATION(13),
            /**
             * 耗电时长
             */
            OVERDRAW_DURATION(14),
            ;

            /**
             * The number find matches on; it is not the ordinal, since DEGREE has ordinal 4 but
             * code 11.
             */
            public final int code;

            SettingType(int code) {
                this.code = code;
            }

            /**
             * Unlike the error enums, find returns null for an unmatched code, e.g. find(5) or
             * find(0), and carries no nullability annotation, so callers should check the result
             * before use.
             */
            public static SettingType find(int code) {
                switch (code) {
                    case 1:
                        return BACK_LIGHT_TIME;
                    case 2:
                        return BACK_LIGHT_BRIGHTNESS;
                    case 3:
                        return LANGUAGE;
                    case 4:
                        return AUTO_DELETE_RECORD_FILE;
                    case 11:
                        return DEGREE;
                    case 12:
                        return USER_ID;
                    case 13:
                        return RECHARGE_DURATION;
                    case 14:
                        return OVERDRAW_DURATION;
                }
                // Reached for every code outside 1–4 and 11–14.
                return null;
            }

            public int getCode() {
                return code;
            }
        }

    }
}
