/*
 * Parses a storage reply as 8-byte integers. free at offset 3 and total at 11 are always read.
 * duration at 19 is read only when the reply is long enough to hold it.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 存储信息回复
 */
public class StorageRsp extends BaseRspPkgBean {

    // 剩余量 byte[8]
    public long free;

    // 总量 byte[8]
    public long total;

    // 已使用时长 byte[8]
    public long duration;

    public StorageRsp(byte[] data) throws Exception {
        super(data);
        free = TntBleCommUtils.getInstance().readInt64(data, 3);
        total = TntBleCommUtils.getInstance().readInt64(data, 11);

        // 27 is 19 plus 8, the first length that holds all of duration. Any shorter reply leaves
        // duration at 0.
        if (data.length >= 27) {
            duration = TntBleCommUtils.getInstance().readInt64(data, 19);
        }
    }

    public long getDuration() {
        return duration;
    }

    public long getFree() {
        return free;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public int getBleConfirmType() {
        return 6;
    }

    @NonNull
    @Override
    public String toString() {
        return "StorageRsp{" +
                "free=" + free +
                ", total=" + total +
                ", duration=" + duration +
                '}';
    }
}
