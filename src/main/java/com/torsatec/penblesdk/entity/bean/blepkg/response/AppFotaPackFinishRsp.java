/*
 * Parses the device reply with confirm type 0x33 that answers the app's notice that a firmware
 * package has been fully sent: a 4-byte uid at offset 3 and, when present, a status byte at 7.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * App通知设备固件包发送完毕
 * 字节数：3+4
 *
 * */
public class AppFotaPackFinishRsp extends BaseRspPkgBean {

    public long uid;
    public int status;

    public AppFotaPackFinishRsp(byte[] data) throws Exception {
        super(data);
        this.uid = TntBleCommUtils.getInstance().read4ByteLong(data, 3);
        // A 7-byte packet carries no status byte, so status stays 0.
        if (data.length > 7)
            this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 7);
    }

    public long getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        String bean = "AppFotaPackFinishRsp{" +
                "uid=" + uid +
                '}';
        return bean;
    }

    @Override
    public int getBleConfirmType() {
        return 0x33;
    }
}
