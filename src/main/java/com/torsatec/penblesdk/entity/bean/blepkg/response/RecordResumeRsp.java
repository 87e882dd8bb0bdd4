/*
 * Parses a record-resume reply. sessionId and start come from four unsigned bytes at offsets 3 and
 * 7, and status from the byte at 11, so the reply needs at least 12 bytes. scene and startTime are
 * read only from replies of 17 bytes or more and otherwise stay 0.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class RecordResumeRsp extends BaseRspPkgBean {

    public final long sessionId;

    public long start;

    public final int status;

    public int scene = 0;

    public long startTime = 0;

    public RecordResumeRsp(byte[] data) throws Exception {
        super(data);
        this.sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        // Unlike RecordStartRsp, start is kept exactly as read, with no rounding down to 0.
        this.start = TntBleCommUtils.getInstance().readUInt32(data, 7);
        this.status = TntBleCommUtils.getInstance().readUInt8(data, 11);

        // 17 bytes covers the scene byte at 12 plus the startTime bytes at 13 to 16. A reply of 13
        // to 16 bytes still leaves both fields at 0 rather than reading a partial value.
        if (data.length >= 17) {
            scene = TntBleCommUtils.getInstance().readUInt8(data, 12);
            startTime = TntBleCommUtils.getInstance().readUInt32(data, 13);
        }
    }

    public int getScene() {
        return scene;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getStart() {
        return start;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getBleConfirmType() {
        return 22;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "RecordResumeRsp{sessionId=%d, start=%d, status=%d, scene=%d, startTime=%d}",
                sessionId, start, status,scene,startTime);
    }
}
