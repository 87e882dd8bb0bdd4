/*
 * Parses a Wi-Fi open reply whose only payload is the unsigned status byte at offset 3. The value
 * is reported under confirm type 10 and printed with the default locale.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class OpenWiFiRsp extends BaseRspPkgBean {

    public final int status;

    public OpenWiFiRsp(byte[] data) throws Exception {
        super(data);
        this.status = TntBleCommUtils.getInstance().readUInt8(data, 3);
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "OpenWiFiRsp{status=%d} ", status);
    }

    @Override
    public int getBleConfirmType() {
        return 10;
    }
}
