package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * 录音暂停回复
 */
public class RecordPauseRsp extends BaseRspPkgBean {

    public long sessionId;

    public int reason;

    public boolean fileExist;

    public long fileSize;

    public RecordPauseRsp(byte[] data) throws Exception {
        super(data);
        // Replies shorter than 8 bytes carry no sessionId and reason, so every field stays 0 or false.
        if (data.length < 8) return;
        // The session id is a 4-byte unsigned value at offsets 3 to 6, kept in a long so it never
        // goes negative.
        sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        reason = TntBleCommUtils.getInstance().readUInt8(data, 7);
        // File info is read only when the reply is long enough to carry it.
        if (data.length >= 9) {
            fileExist = TntBleCommUtils.getInstance().readUInt8(data, 8) == 1;
            if (data.length >= 13) {
                fileSize = TntBleCommUtils.getInstance().readUInt32(data, 9);
            }
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getReason() {
        return reason;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isFileExist() {
        return fileExist;
    }

    /**
     * Confirm type 21 identifies this reply.
     */
    @Override
    public int getBleConfirmType() {
        return 21;
    }

    @NonNull
    @Override
    public String toString() {
        return "RecordPauseRsp{" +
                "sessionId=" + sessionId +
                ", reason=" + reason +
                ", fileExist=" + fileExist +
                ", fileSize=" + fileSize +
                '}';
    }
}
