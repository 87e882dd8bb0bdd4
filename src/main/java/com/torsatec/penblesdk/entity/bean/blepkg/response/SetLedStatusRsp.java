/*
 * Turns an LED setting reply into one boolean from the unsigned byte at offset 3. The boolean is
 * the negated comparison, the opposite sense to PrivacySetRsp, and is reported under confirm type
 * 34.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 设置灯光状态回复
 */
public class SetLedStatusRsp extends BaseRspPkgBean {

    // 1为关闭，否则为开启
    public boolean onOff;

    public SetLedStatusRsp(byte[] data) throws Exception {
        super(data);
        this.onOff = TntBleCommUtils.getInstance().readUInt8(data, 3) != 1;
    }

    public boolean isOnOff() {
        return onOff;
    }

    @Override
    public int getBleConfirmType() {
        return 34;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("GetLedStatusRsp{onOff=%s}", onOff);
    }

}
