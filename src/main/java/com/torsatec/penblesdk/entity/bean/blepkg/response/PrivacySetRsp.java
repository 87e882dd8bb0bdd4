/*
 * Turns a privacy setting reply into one boolean taken from the unsigned byte at offset 3. It is
 * reported under confirm type 103 and shown by toString.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

public class PrivacySetRsp extends BaseRspPkgBean {

    // 1为开启，否则为关闭
    public boolean onOff;

    public PrivacySetRsp(byte[] data) throws Exception {
        super(data);
        this.onOff = TntBleCommUtils.getInstance().readUInt8(data, 3) == 1;
    }

    public boolean isOnOff() {
        return onOff;
    }

    @Override
    public int getBleConfirmType() {
        return 103;
    }

    @NonNull
    @Override
    public String toString() {
        // Only a boolean is formatted, so the output does not depend on the default locale.
        return String.format("PrivacySetRsp{onOff=%s}", onOff);
    }
}
