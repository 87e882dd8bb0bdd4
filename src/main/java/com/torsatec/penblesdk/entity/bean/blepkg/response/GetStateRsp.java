/*
 * Parses the device state reply (confirm type 0x03): a 4-byte state code at offset 3, then flag
 * bytes for privacy at 7, key at 8 and USB at 9. Each flag is true only when its byte is exactly
 * 1.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * 字节数：3+4+1+1+1
 */
public class GetStateRsp extends BaseRspPkgBean {

    public long stateCode;
    public boolean privacyEnable;
    public boolean keyState;
    public boolean usbState;

    public GetStateRsp(byte[] data) throws Exception {
        super(data);
        this.stateCode = TntBleCommUtils.getInstance().read4ByteLong(data, 3);
        this.privacyEnable = TntBleCommUtils.getInstance().read1ByteInt(data, 7) == 1;
        // The key and USB flags are optional: a 9-byte packet sets keyState only, and an 8-byte
        // packet leaves both false.
        if (data.length >= 9) {
            this.keyState = TntBleCommUtils.getInstance().read1ByteInt(data, 8) == 1;
            if (data.length >= 10) {
                this.usbState = TntBleCommUtils.getInstance().read1ByteInt(data, 9) == 1;
            }
        }
    }

    public long getStateCode() {
        return stateCode;
    }

    /**
     * get state 	enum
     *
     * @return DeviceStatus
     */
    public Constants.DeviceStatus getState() {
        // The raw code is mapped through Constants.DeviceStatus.find, and the raw number stays
        // available from getStateCode.
        return Constants.DeviceStatus.find(stateCode);
    }

    /**
     * @return true-enable,false-disable
     */
    public boolean isPrivacyEnable() {
        return privacyEnable;
    }

    /**
     * @return true-press,false-release
     */
    public boolean isKeyState() {
        return keyState;
    }

    /**
     * @return true-insert usb,false-pull out usb
     */
    public boolean isUsbState() {
        return usbState;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "GetStateRsp{" +
                        "state=%d, " +
                        "privacyEnable=%s, " +
                        "keyState=%s, " +
                        "usbState=%s}",
                stateCode,
                privacyEnable,
                keyState,
                usbState);
    }

    @Override
    public int getBleConfirmType() {
        return 0x03;
    }
}
