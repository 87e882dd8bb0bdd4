/*
 * Reads a handshake response with confirm code 1, whose JSON holds a processing status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class HandshakeRsp extends BaseRspPkgBean {

    /**
     * 处理状态
     */
    public int status;

    public HandshakeRsp(byte[] data) throws Exception {
        super(data);
        // status stays 0 if the key is absent or the JSON could not be parsed.
        if (json != null) {
            if (json.has("status")) {
                status = json.getInt("status");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 1;
    }

    public int getStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "HandshakeRsp{" +
                "status=" + status +
                "} " + super.toString();
    }
}
