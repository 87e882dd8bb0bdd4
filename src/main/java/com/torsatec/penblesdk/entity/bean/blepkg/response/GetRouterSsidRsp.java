/*
 * Parses the router SSID reply (confirm type 0x0f): a 33-byte zero-terminated SSID field at
 * offsets 3–35, followed by a status byte at 36.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * 字节数：3+33+1
 */
public class GetRouterSsidRsp extends BaseRspPkgBean {

    public String ssid;
    public int status;

    public GetRouterSsidRsp(byte[] data) throws Exception {
        super(data);
        int splitIndex = -1;
        //遍历取ssid名称
        for (int i = 3; i < 36; i++) {
            // Only the bytes before the first zero become the SSID. For example, "home" in bytes
            // 3–6 with a zero at 7 gives splitIndex 7 and length 4.
            if (data[i] == 0) {
                //遇到数组末尾取得字符串
                splitIndex = i;
                break;
            }
        }

        // With no zero byte found, the SSID fills all 33 bytes.
        if (splitIndex == -1) {
            splitIndex = 36;
        }
        // The SSID is decoded with the platform default charset.
        ssid = new String(data, 3, splitIndex - 3);
        status = TntBleCommUtils.getInstance().read1ByteInt(data, 36);
    }

    public String getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "GetRouterSsidRsp{" +
                "ssid=%s, " +
                "status=%d}", ssid, status);
    }

    @Override
    public int getBleConfirmType() {
        return 0x0f;
    }
}
