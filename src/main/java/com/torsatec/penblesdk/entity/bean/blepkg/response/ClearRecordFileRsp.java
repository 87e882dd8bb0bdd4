/*
 * Parses the reply with confirm type 0x68, which carries an optional status byte at offset 3.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 字节数：3+1
 */
public class ClearRecordFileRsp extends BaseRspPkgBean {

    public int status = 0;

    public ClearRecordFileRsp(byte[] data) throws Exception {
        super(data);
        // A 3-byte packet that passes the header check keeps status at its default 0.
        if (data.length >= 4) {
            this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 3);
        }
    }

    @Override
    public int getBleConfirmType() {
        return 0x68;
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        return "ClearRecordFileRsp{" +
                "status=" + status +
                '}';
    }
}
