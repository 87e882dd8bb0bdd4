/*
 * Decodes a handshake reply: status at offset 3, a two-byte port version at 4 and timezone at 6
 * are always read. Up to five trailing bytes are then read, each only when the reply is long
 * enough to hold it. Any optional field that is not read keeps its default: timezoneMin 0,
 * audioChannel 1 and every flag false. Callers therefore always get a complete object, whatever
 * the reply length.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

public class HandShakeRsp extends BaseRspPkgBean {

    public final int status;

    public final int portVersion;

    public final int timezone;

    /// 设备时区(分钟)
    public int timezoneMin = 0;

    public int audioChannel = 1;

    /// 是否支持wifi
    public boolean supportWifi = false;
    /// 是否支持关闭软件降噪
    public boolean noNsAgc = false;
    /// 是否支持OGG音频
    public boolean oggAudio = false;


    public HandShakeRsp(byte[] data) throws Exception {
        super(data);
        this.status = TntBleCommUtils.getInstance().readUInt8(data, 3);
        // The port version spans bytes 4 and 5, which is why timezone is read from offset 6.
        this.portVersion = TntBleCommUtils.getInstance().readUInt16(data, 4);
        this.timezone = TntBleCommUtils.getInstance().readUInt8(data, 6);
        // 旧固件回复较短，后续字段按长度逐个读取
        if (data.length >= 8) {
            // Each nested check guards exactly the next byte. For example, a 10-byte reply sets
            // timezoneMin, audioChannel and supportWifi but leaves noNsAgc and oggAudio false.
            timezoneMin = TntBleCommUtils.getInstance().readUInt8(data, 7);
            if (data.length >= 9) {
                audioChannel = TntBleCommUtils.getInstance().readUInt8(data, 8);
                if (data.length >= 10) {
                    // A flag is true only for the byte value 1, so 0, 2 or any other value reads
                    // as false.
                    supportWifi = TntBleCommUtils.getInstance().readUInt8(data, 9) == 1;
                    if (data.length >= 11) {
                        noNsAgc = TntBleCommUtils.getInstance().readUInt8(data, 10) == 1;
                        if (data.length >= 12){
                            oggAudio = TntBleCommUtils.getInstance().readUInt8(data, 11) == 1;
                        }
                    }
                }
            }
        }
    }


    public int getAudioChannel() {
        return audioChannel;
    }

    /**
     * 端口版本
     */
    public int getPortVersion() {
        return portVersion;
    }

    /**
     * STATUS
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设备时区
     */
    public int getTimezone() {
        return timezone;
    }

    /**
     * 设备时区(分钟)
     */
    public int getTimezoneMin() {
        return timezoneMin;
    }

    public boolean isNoNsAgc() {
        return noNsAgc;
    }

    public boolean isOggAudio() {
        return oggAudio;
    }

    public boolean isSupportWifi() {
        return supportWifi;
    }

    @Override
    public int getBleConfirmType() {
        return 1;
    }

    @NonNull
    @Override
    public String toString() {
        // className comes from BaseRspPkgBean. The booleans are printed through %s.
        return String.format(className + "{status=%d, portVersion=%d, timezone=%d, timezoneMin=%d, audioChannel=%d, supportWifi=%s, noNsAgc=%s, isOggAudio=%s}",
                status, portVersion, timezone, timezoneMin, audioChannel, supportWifi, noNsAgc, oggAudio);
    }
}
