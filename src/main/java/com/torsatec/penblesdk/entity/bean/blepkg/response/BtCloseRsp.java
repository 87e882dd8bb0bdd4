/*
 * Parses the one-byte status at offset 3 of the reply with confirm type 0x0a.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 字节数：3+1
 */
public class BtCloseRsp extends BaseRspPkgBean {

    public int status;

    public BtCloseRsp(byte[] data) throws Exception {
        super(data);
        this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 3);
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        // className is the runtime simple name, so this prints, e.g., "BtCloseRsp{status=0}"; %d
        // uses the default locale.
        return String.format(className + "{status=%d}", status);
    }

    @Override
    public int getBleConfirmType() {
        return 0x0a;
    }
}
