/*
 * Parses a time sync reply: stamp from four unsigned bytes at offset 3 and timezone from byte 7.
 * hasStatistics is read from byte 8 only when the reply has at least 9 bytes.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 时间同步回复
 */
public class TimeSyncRsp extends BaseRspPkgBean {

    public long stamp;
    public int timezone;
    public boolean hasStatistics;

    public TimeSyncRsp(byte[] data) throws Exception {
        super(data);
        stamp = TntBleCommUtils.getInstance().readUInt32(data, 3);
        timezone = TntBleCommUtils.getInstance().readUInt8(data, 7);
        if(data.length >= 9){
            // Only the value 1 sets the flag. An 8-byte reply leaves it false, the same as an
            // explicit 0.
            hasStatistics = TntBleCommUtils.getInstance().readUInt8(data, 8) == 1;
        }
    }

    public long getStamp() {
        return stamp;
    }

    public int getTimezone() {
        return timezone;
    }

    public boolean isHasStatistics() {
        return hasStatistics;
    }

    @Override
    public int getBleConfirmType() {
        return 4;
    }

    @Override
    public String toString() {
        return "TimeSyncRsp{" +
                "stamp=" + stamp +
                ", timezone=" + timezone +
                ", hasStatistics=" + hasStatistics +
                '}';
    }
}
