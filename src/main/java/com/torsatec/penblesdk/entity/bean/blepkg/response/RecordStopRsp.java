/*
 * Parses a record-stop reply. sessionId (four bytes at offset 3) and reason (byte 7) are read on
 * every reply. fileExist is read from byte 8 when the reply has at least 9 bytes, and fileSize
 * from bytes 9 to 12 when it has at least 13. Fields that are not read stay false or 0.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/**
 * Record stop reply, with the same layout as the pause reply. It reads sessionId and reason from
 * any reply of at least 8 bytes.
 */
public class RecordStopRsp extends BaseRspPkgBean {

    public long sessionId;

    public int reason;

    public boolean fileExist;

    public long fileSize;

    public RecordStopRsp(byte[] data) throws Exception {
        super(data);
        sessionId = TntBleCommUtils.getInstance().readUInt32(data, 3);
        reason = TntBleCommUtils.getInstance().readUInt8(data, 7);
        // A reply of 9 to 12 bytes sets fileExist but leaves fileSize at 0. So a fileSize of 0
        // alone does not tell whether a size was sent.
        if (data.length >= 9) {
            // Only the byte value 1 marks the file as existing.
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

    @Override
    public int getBleConfirmType() {
        return 23;
    }

    @NonNull
    @Override
    public String toString() {
        return "RecordStopRsp{" +
                "sessionId=" + sessionId +
                ", reason=" + reason +
                ", fileExist=" + fileExist +
                ", fileSize=" + fileSize +
                '}';
    }
}
