/*
 * Reads a file-sync stop response with confirm code 15, whose JSON holds only a status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class FileSyncStopRsp extends BaseRspPkgBean {
    //响应状态
    public int status;

    public FileSyncStopRsp(byte[] data) throws Exception {
        super(data);
        // status stays 0 when the key is missing or the JSON could not be parsed.
        if (json != null) {
            if (json.has("status")) {
                status = json.getInt("status");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 15;
    }

    public int getStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "FileSyncStopRsp{" +
                "status=" + status +
                "} " + super.toString();
    }
}
