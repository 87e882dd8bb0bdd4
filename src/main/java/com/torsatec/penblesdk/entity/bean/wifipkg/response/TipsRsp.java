/*
 * Reads a tips frame with confirm code 5, whose JSON holds a single integer tip code.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class TipsRsp extends BaseRspPkgBean {
    // 提示码
    public int tips;

    public TipsRsp(byte[] data) throws Exception {
        super(data);
        // tips stays 0 if the key is absent or the JSON could not be parsed.
        if (json != null) {
            if (json.has("tips")) {
                tips = json.getInt("tips");
            }
        }
    }

    @Override
    public int getBleConfirmType() {
        return 5;
    }

    public int getTips() {
        return tips;
    }

    @Override
    @NonNull
    public String toString() {
        return "TipsRsp{" +
                "tips=" + tips +
                "} " + super.toString();
    }
}
