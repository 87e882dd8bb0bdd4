/*
 * Parses a record-start reply. It reads sessionId and start as four unsigned bytes at offsets 3
 * and 7, status from byte 11, and scene and startTime only from replies of at least 17 bytes. It
 * then rounds small start values down to 0.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class RecordStartRsp extends BaseRspPkgBean {

    public final long sessionId;

    /**
     * start is not final because the constructor may overwrite it after reading.
     */
    public long start;

    public final int status;

    public int scene = 0;

    public long startTime = 0;

    public RecordStartRsp(byte[] data) throws Exception {
        super(data);
        this.sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        this.start = TntBleCommUtils.getInstance().readUInt32(data, 7);
        this.status = TntBleCommUtils.getInstance().readUInt8(data, 11);

        if (data.length >= 17) {
            scene = TntBleCommUtils.getInstance().readUInt8(data, 12);
            startTime = TntBleCommUtils.getInstance().readUInt32(data, 13);
        }
        // 起始位置不超过8000时视为从头开始
        if (this.start <= 8000) this.start = 0;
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

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public int getBleConfirmType() {
        return 20;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
                "RecordStartRsp{sessionId=%d, start=%d, status=%d, scene=%d, startTime=%d}",
                sessionId, start, status,scene,startTime);
    }
}
