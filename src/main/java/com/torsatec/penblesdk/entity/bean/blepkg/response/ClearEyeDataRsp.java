/*
 * Parses the reply with confirm type 0x0c, whose only payload is a status byte at offset 3. That
 * byte is read with no length check.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * 字节数：3+1
 */
public class ClearEyeDataRsp extends BaseRspPkgBean {

    public final int status;

    public ClearEyeDataRsp(byte[] data) throws Exception {
        super(data);
        this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 3);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "ClearEyeDataRsp{" +
                "status=%d} ", status);
    }

    @Override
    public int getBleConfirmType() {
        return 0x0c;
    }
}
