/*
 * Reads a file-delete response with confirm code 14, whose JSON carries a session id and a
 * processing status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class FileDeleteRsp extends BaseRspPkgBean {

    // session id
    public long sessionId;
    //处理状态
    public int status;

    public FileDeleteRsp(byte[] data) throws Exception {
        super(data);
        // A missing key, or a JSON body that failed to parse, leaves sessionId and status at 0. A
        // value of the wrong type makes the org.json getter throw, and that exception leaves the
        // constructor.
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
        return 14;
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
        return "FileDeleteRsp{" +
                "sessionId=" + sessionId +
                ", status=" + status +
                "} " + super.toString();
    }
}
