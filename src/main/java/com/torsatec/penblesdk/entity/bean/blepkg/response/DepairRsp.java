/*
 * Parses the reply with confirm type 0x05 and takes a status byte at offset 3 when the packet has
 * one.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 字节数：3+1
 */
public class DepairRsp extends BaseRspPkgBean {

    public int status = 0;

    public DepairRsp(byte[] data) throws Exception {
        super(data);
        // A bare 3-byte header leaves status at 0.
        if (data.length > 3)
            this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 3);

    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DepairRsp{" +
                "status=" + status +
                '}';
    }

    @Override
    public int getBleConfirmType() {
        return 0x05;
    }
}
