/*
 * Reads the generic error response with confirm code 0. Its JSON names the command that failed and
 * an error status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class UniversalErrRsp extends BaseRspPkgBean {
    /**
     * 指令ID
     */
    public int cmd;
    /**
     * 错误码
     */
    public int status;

    public UniversalErrRsp(byte[] data) throws Exception {
        super(data);
        // A missing key, or a JSON body that failed to parse, leaves cmd and status at 0, so a
        // zero cmd may mean the command was not reported.
        if (json != null) {
            if (json.has("cmd")) {
                cmd = json.getInt("cmd");
            }
            if (json.has("status")) {
                status = json.getInt("status");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 0;
    }

    public int getCmd() {
        return cmd;
    }

    public int getStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "UniversalErrRsp{" +
                "cmd=" + cmd +
                "status=" + status +
                "} " + super.toString();
    }
}
