/*
 * Parses the LED state reply (confirm type 0x21) into one boolean taken from byte 3.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 字节数：3+1
 */
public class GetLedStatusRsp extends BaseRspPkgBean {
    
    public boolean onOff;

    public GetLedStatusRsp(byte[] data) throws Exception {
        super(data);
        // onOff is true for every byte value except 1, so both 0 and values above 1 give true.
        this.onOff = TntBleCommUtils.getInstance().read1ByteInt(data, 3) != 1;
    }

    /**
     * check led is on
     *
     * @return true > on, false -> off
     */
    public boolean isOnOff() {
        return onOff;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("GetLedStatusRsp{" +
                "onOff=%s}", onOff);
    }

    @Override
    public int getBleConfirmType() {
        return 0x21;
    }
}
