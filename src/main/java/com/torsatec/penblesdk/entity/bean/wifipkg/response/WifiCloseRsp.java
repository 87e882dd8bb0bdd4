/*
 * Reads a Wi-Fi close response with confirm code 4, whose JSON holds the close status.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class WifiCloseRsp extends BaseRspPkgBean {

    /**
     * 关闭状态
     */
    public int status;

    public WifiCloseRsp(byte[] data) throws Exception {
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
        return 4;
    }

    public int getStatus() {
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        return "WifiCloseRsp{" +
                "status=" + status +
                "} " + super.toString();
    }
}
