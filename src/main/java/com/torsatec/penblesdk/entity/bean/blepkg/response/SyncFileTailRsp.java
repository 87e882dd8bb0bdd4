/*
 * Parses a file-sync tail reply into a session id from four bytes at offset 3 and an unsigned
 * 16-bit crc from bytes 7 and 8. The reply therefore needs at least 9 bytes.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class SyncFileTailRsp extends BaseRspPkgBean {
    public long sessionId;
    public int crc;

    public SyncFileTailRsp(byte[] data) throws Exception {
        super(data);
        sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        // crc holds 0 to 65535 and is only stored here, never checked against any data.
        crc = TntBleCommUtils.getInstance().readUInt16(data, 7);
    }

    public int getCrc() {
        return crc;
    }

    public long getSessionId() {
        return sessionId;
    }

    @Override
    public int getBleConfirmType() {
        return 29;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "SyncFileTailRsp{sessionId=%d, crc=%d}", sessionId, crc);
    }
}
