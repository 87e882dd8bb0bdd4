/*
 * Reads the hello response with confirm code 2, whose JSON carries a token string.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class SayHelloRsp extends BaseRspPkgBean {
    /**
     * 动态口令
     */
    public String token;

    public SayHelloRsp(byte[] data) throws Exception {
        super(data);
        if (json != null) {
            // token stays null when the key is missing or the JSON failed to parse, so callers of
            // getToken must handle null.
            if (json.has("token")) {
                token = json.getString("token");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 2;
    }

    public String getToken() {
        return token;
    }

    @Override
    @NonNull
    public String toString() {
        return "SayHelloRsp{" +
                "token='" + token + '\'' +
                "} " + super.toString();
    }
}
