package com.torsatec.penblesdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;

import java.util.Locale;
import java.util.Objects;

/**
 * 蓝牙低功耗（BLE）设备实体类。
 * <p>
 * BleDevice 封装了 BLE 设备的基本信息，包括设备标识、版本信息等，
 * 以及音频通道数、降噪与自动增益、OGG 音频等配置选项。
 * 该类实现了 Parcelable 接口，支持在 Android 组件间传递。
 * </p>
 */
public class BleDevice implements Parcelable {
    /**
     * 设备名称。
     */
    public final String name;

    /**
     * 设备 MAC 地址。
     */
    public final String macAddress;

    /**
     * 信号强度（RSSI，单位：dBm）。
     */
    public final int rssi;

    /**
     * 设备厂商代码。
     */
    public final int manufacturerCode;

    /**
     * 项目代码。
     */
    public final long projectCode;

    /**
     * 设备版本类型。
     */
    public final String versionType;

    /**
     * 设备版本号。
     */
    public final int versionCode;

    /**
     * 完整版本名称。
     * <p>
     * 由版本类型和四位补零的版本号组合而成，例如 "T0001"。
     * </p>
     */
    public final String versionName;

    /**
     * 设备序列号。
     */
    public final String serialNumber;

    /**
     * 绑定信息。
     * <p>
     * 值为 0 或 1 时视为有效，见 {@link #isBindInfoOk()}。
     * </p>
     */
    public final int bindInfo;

    /**
     * 端口版本号。
     */
    public final int portVersion;

    /**
     * 音频通道数。
     * <p>
     * 默认为单声道（1）。
     * </p>
     */
    public int audioChannel = 1;

    /**
     * 是否禁用降噪和自动增益。
     * <p>
     * 默认为 false。
     * </p>
     */
    public boolean noNsAgc = false;

    /**
     * 是否为 OGG 格式音频。
     * <p>
     * 默认为 false。
     * </p>
     */
    public boolean isOggAudio = false;

    /**
     * 创建 {@link BleDevice} 实例。
     *
     * @param name             设备名称
     * @param macAddress       蓝牙 MAC 地址
     * @param rssi             信号强度（单位 dBm）
     * @param manufacturerCode 厂商代码
     * @param projectCode      项目代码
     * @param versionType      版本类型简写
     * @param versionCode      版本号
     * @param serialNumber     设备序列号
     * @param bindInfo         绑定信息
     * @param portVersion      端口版本号
     */
    public BleDevice(String name, String macAddress, int rssi, int manufacturerCode, long projectCode,
                     String versionType, int versionCode, String serialNumber, int bindInfo, int portVersion) {
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.manufacturerCode = manufacturerCode;
        this.projectCode = projectCode;
        this.versionType = versionType;
        this.versionCode = versionCode;
        // versionName is computed once here from versionType and versionCode and is never
        // recomputed, so it is fixed for the life of the object. The "%04d" pads to at least four
        // digits; for example versionType "T" and versionCode 1 give "T0001", while 12345 gives
        // "T12345" with no truncation.
        versionName = versionType + String.format(Locale.getDefault(), "%04d", versionCode);
        this.serialNumber = serialNumber;
        this.bindInfo = bindInfo;
        this.portVersion = portVersion;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * silently shifts every later value. audioChannel, noNsAgc and isOggAudio are not in the
     * parcel, so a parcelled copy comes back with the defaults 1, false and false.
     */
    public BleDevice(Parcel parcel) {
        name = parcel.readString();
        macAddress = parcel.readString();
        rssi = parcel.readInt();
        manufacturerCode = parcel.readInt();
        projectCode = parcel.readLong();
        versionType = parcel.readString();
        versionCode = parcel.readInt();
        versionName = parcel.readString();
        serialNumber = parcel.readString();
        bindInfo = parcel.readInt();
        portVersion = parcel.readInt();
    }

    /**
     * 复制构造函数。
     * <p>
     * 基于另一个 BleDevice 实例创建新的实例。
     * </p>
     *
     * @param bleDevice 要复制的 BleDevice 实例
     */
    public BleDevice(BleDevice bleDevice) {
        // This copy takes only the identity and version fields. audioChannel, noNsAgc and
        // isOggAudio keep their field defaults rather than the source's values, so a caller that
        // needs those settings must set them again on the copy.
        name = bleDevice.getName();
        macAddress = bleDevice.getMacAddress();
        rssi = bleDevice.getRssi();
        manufacturerCode = bleDevice.getManufacturerCode();
        projectCode = bleDevice.getProjectCode();
        versionType = bleDevice.getVersionType();
        versionCode = bleDevice.getVersionCode();
        versionName = bleDevice.getVersionName();
        serialNumber = bleDevice.getSerialNumber();
        bindInfo = bleDevice.getBindInfo();
        portVersion = bleDevice.getPortVersion();
    }

    /**
     * 比较两个设备是否相等。
     * <p>
     * 设备相等的判断基于：厂商代码、项目代码、版本名称和序列号都相同，不比较 MAC 地址。
     * </p>
     *
     * @param o 要比较的对象
     * @return 如果两个设备相等则返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDevice)) return false;
        BleDevice bleDevice = (BleDevice) o;
        // Equality ignores name, macAddress, rssi, bindInfo and portVersion. Two scan results for
        // the same device with different signal strength therefore compare equal. hashCode uses
        // the same four fields and must be kept in step with this method.
        return getManufacturerCode() == bleDevice.getManufacturerCode() && getProjectCode() == bleDevice.getProjectCode() && Objects.equals(getVersionName(), bleDevice.getVersionName()) && Objects.equals(getSerialNumber(), bleDevice.getSerialNumber());
    }

    /**
     * 获取音频通道数。
     *
     * @return 音频通道数
     */
    public int getAudioChannel() {
        return audioChannel;
    }

    /**
     * 获取设备绑定信息。
     *
     * @return 绑定信息值
     * @see #isBindInfoOk()
     */
    public int getBindInfo() {
        return bindInfo;
    }

    /**
     * 获取设备 MAC 地址。
     *
     * @return MAC 地址
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * 获取设备制造商。
     *
     * @return 设备制造商枚举
     */
    public Constants.Manufacturer getManufacturer() {
        // The mapping from code to enum belongs to Constants.Manufacturer.find, so what comes back
        // for an unknown code depends on that method.
        return Constants.Manufacturer.find(manufacturerCode);
    }

    /**
     * 获取厂商代码。
     *
     * @return 厂商代码
     */
    public int getManufacturerCode() {
        return manufacturerCode;
    }

    /**
     * 获取设备名称。
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取端口版本号。
     *
     * @return 端口版本号
     */
    public int getPortVersion() {
        return portVersion;
    }

    /**
     * 获取项目代码。
     *
     * @return 项目代码
     */
    public long getProjectCode() {
        return projectCode;
    }

    /**
     * 获取信号强度（单位：dBm）。
     *
     * @return 信号强度值
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * 获取设备序列号。
     *
     * @return 序列号
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * 获取版本号。
     *
     * @return 版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * 获取版本名称。
     *
     * @return 版本名称，例如 "T0001"
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取版本类型简写。
     *
     * @return 版本类型
     */
    public String getVersionType() {
        return versionType;
    }

    /**
     * 计算设备对象的哈希码。
     * <p>
     * 哈希码基于：厂商代码、项目代码、版本名称和序列号。
     * </p>
     *
     * @return 设备对象的哈希码
     */
    @Override
    public int hashCode() {
        return Objects.hash(getManufacturerCode(), getProjectCode(), getVersionName(), getSerialNumber());
    }

    /**
     * 校验设备绑定信息。
     * <p>
     * 值为 0 或 1 时视为有效。
     * </p>
     *
     * @return 有效返回 true，否则返回 false
     */
    public boolean isBindInfoOk() {
        // Only the values 0 and 1 pass; any other value, negative ones included, counts as
        // invalid.
        return bindInfo == 0 || bindInfo == 1;
    }

    /**
     * 判断是否为 JT 项目设备。
     * <p>
     * 项目代码 708 表示 JT 项目。
     * </p>
     *
     * @return 是 JT 项目设备返回 true，否则返回 false
     */
    public boolean isJT() {
        // The check compares against the project code 708 only.
        return projectCode == 708L;
    }

    /**
     * 判断是否禁用降噪和自动增益。
     *
     * @return 如果禁用返回 true，否则返回 false
     */
    public boolean isNoNsAgc() {
        return noNsAgc;
    }

    /**
     * 判断音频格式是否为 OGG。
     *
     * @return 如果是 OGG 格式返回 true，否则返回 false
     */
    public boolean isOggAudio() {
        return isOggAudio;
    }

    /**
     * 设置音频通道数。
     *
     * @param channel 音频通道数
     */
    public void setAudioChannel(int channel) {
        audioChannel = channel;
    }

    /**
     * 设置是否禁用降噪和自动增益。
     *
     * @param noNsAgc 是否禁用
     */
    public void setNoNsAgc(boolean noNsAgc) {
        this.noNsAgc = noNsAgc;
    }

    /**
     * 设置音频格式是否为 OGG。
     *
     * @param oggAudio 是否为 OGG 格式
     */
    public void setOggAudio(boolean oggAudio) {
        isOggAudio = oggAudio;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "BleDevice{name='%s', macAddress='%s', rssi=%d, manufacturerCode=%d, projectCode=%d, versionName='%s', serialNumber='%s', bindInfo=%d, portVersion=%d}", name, macAddress, rssi, manufacturerCode, projectCode, versionName, serialNumber, bindInfo, portVersion);
    }

    /**
     * Parcelable 的内容描述方法。
     *
     * @return 内容描述，固定返回 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable 的写入对象方法。
     * <p>
     * 将设备信息字段写入 Parcel 对象，音频相关配置不写入。
     * </p>
     *
     * @param dest  目标 Parcel 对象
     * @param flags 额外标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract for the Parcel constructor. Any field added or
        // moved must change in both places at once.
        dest.writeString(name);
        dest.writeString(macAddress);
        dest.writeInt(rssi);
        dest.writeInt(manufacturerCode);
        dest.writeLong(projectCode);
        dest.writeString(versionType);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(serialNumber);
        dest.writeInt(bindInfo);
        dest.writeInt(portVersion);
    }

    /**
     * Parcelable 的创建器。
     * <p>
     * 该创建器用于从 Parcel 对象创建 BleDevice 对象或创建 BleDevice 对象数组。
     * </p>
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
