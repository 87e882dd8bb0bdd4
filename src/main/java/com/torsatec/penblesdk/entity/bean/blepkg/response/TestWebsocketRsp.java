/*
 * Parses a websocket test reply into one unsigned status byte from offset 3. The value is returned
 * by getStatus, printed by toString with the default locale and reported under confirm type 18.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class TestWebsocketRsp extends BaseRspPkgBean {

    public int status;

    public TestWebsocketRsp(byte[] data) throws Exception {
        super(data);
        this.status = TntBleCommUtils.getInstance().readUInt8(data, 3);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getBleConfirmType() {
        return 18;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "TestWebsocketRsp{status=%d}", status);
    }
}
