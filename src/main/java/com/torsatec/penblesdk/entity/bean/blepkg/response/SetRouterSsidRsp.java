/*
 * Wraps a router SSID setting reply as a single unsigned state byte read from offset 3. It is
 * exposed through getState and toString and reported under confirm type 14.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class SetRouterSsidRsp extends BaseRspPkgBean {

    public int state;

    public SetRouterSsidRsp(byte[] data) throws Exception {
        super(data);
        // The raw value is kept as 0 to 255 with no interpretation here.
        state = TntBleCommUtils.getInstance().readUInt8(data, 3);
    }

    public int getState() {
        return state;
    }

    @Override
    public int getBleConfirmType() {
        return 14;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "SetRouterSsidRsp{state=%d}", state);
    }

}
