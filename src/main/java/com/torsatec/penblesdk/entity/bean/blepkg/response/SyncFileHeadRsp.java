/*
 * Parses a file-sync head reply into a session id from four unsigned bytes at offset 3 and a
 * status byte at offset 7. The reply therefore needs at least 8 bytes.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class SyncFileHeadRsp extends BaseRspPkgBean {
    /**
     * Both fields are public and non-final, so callers can change them after parsing.
     */
    public long sessionId;
    public int status;

    public SyncFileHeadRsp(byte[] data) throws Exception {
        super(data);
        sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        status = TntBleCommUtils.getInstance().readUInt8(data, 7);
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getBleConfirmType() {
        return 28;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "SyncFileHeadRsp{sessionId=%d, status=%d}", sessionId, status);
    }
}
