/*
 * Reads a file-sync status response with confirm code 12, whose JSON carries a session id and a
 * processing status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class FileSyncStatusRsp extends BaseRspPkgBean {

    // session id
    public long sessionId;
    //处理状态
    public int status;

    public FileSyncStatusRsp(byte[] data) throws Exception {
        super(data);
        // A missing key, or a JSON body that failed to parse, leaves sessionId and status at 0
        // rather than raising an error.
        if (json != null) {
            if (json.has("session")) {
                sessionId = json.getLong("session");
            }
            if (json.has("status")) {
                status = json.getInt("status");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 12;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "FileSyncStatusRsp{" +
                "sessionId=" + sessionId +
                ", status=" + status +
                "} " + super.toString();
    }
}
