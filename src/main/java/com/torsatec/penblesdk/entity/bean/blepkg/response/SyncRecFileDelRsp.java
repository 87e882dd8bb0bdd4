/*
 * Parses a recording-file delete reply whose layout depends on the portVer argument. The caller
 * must therefore know the device's port version before constructing it.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class SyncRecFileDelRsp extends BaseRspPkgBean {

    public long sessionId;

    public final int status;

    public SyncRecFileDelRsp(byte[] data, int portVer) throws Exception  {
        super(data);
        int statusOffset = 3;
        // 端口版本7及以上的回复在状态前带有sessionId
        if (portVer >= 7) {
            this.sessionId = TntBleCommUtils.getInstance().readUInt32(data, statusOffset);
            statusOffset += 4;
        }

        // With portVer 7 or higher, status is read at offset 7 after the four sessionId bytes.
        // With portVer 6, sessionId stays 0 and status is read at offset 3.
        this.status = TntBleCommUtils.getInstance().readUInt8(data, statusOffset);
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "SyncRecFileDelRsp{sessionId=%d, status=%d} ", sessionId, status);
    }

    @Override
    public int getBleConfirmType() {
        return 31;
    }
}
