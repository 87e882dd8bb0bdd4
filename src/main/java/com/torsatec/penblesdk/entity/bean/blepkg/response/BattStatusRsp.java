/*
 * Parses a battery status reply (confirm type 0x09). Byte 3 gives the charging flag and byte 4
 * gives the level.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 字节数：3+1+1
 */
public class BattStatusRsp extends BaseRspPkgBean {
    public boolean charging;
    public int level;

    public BattStatusRsp(byte[] data) throws Exception {
        super(data);
        // Only the value 1 counts as charging; 0 and every other value read as not charging.
        this.charging = (TntBleCommUtils.getInstance().read1ByteInt(data, 3) == 0x01);
        // The level is stored as read, with no range check.
        this.level = TntBleCommUtils.getInstance().read1ByteInt(data, 4);
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }

    @NonNull
    @Override
    public String toString() {
        return "BattStatusRsp{" +
                "charging=" + charging +
                ", level=" + level +
                "} ";
    }

    @Override
    public int getBleConfirmType() {
        return 0x09;
    }
}
