/*
 * Parses the device's request for a range of firmware package data (confirm type 0x34): uid at
 * offset 3, start at 7 and, in longer packets, end at 11.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 设备请求Fota包数据
 * 字节数：3+4+4
 *
 * */
public class AppFotaPackRsp extends BaseRspPkgBean {
    public long uid;
    public long start;
    public long end;

    public AppFotaPackRsp(byte[] data) throws Exception {
        super(data);
        this.uid = TntBleCommUtils.getInstance().read4ByteLong(data, 3);
        this.start = TntBleCommUtils.getInstance().read4ByteLong(data, 7);
        // When the packet stops at 11 bytes, end keeps its default 0.
        if (data.length > 11)
            this.end = TntBleCommUtils.getInstance().read4ByteLong(data, 11);
    }

    public long getUid() {
        return uid;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "AppFotaPackRsp{" +
                "uid=" + uid +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    @Override
    public int getBleConfirmType() {
        return 0x34;
    }
}
