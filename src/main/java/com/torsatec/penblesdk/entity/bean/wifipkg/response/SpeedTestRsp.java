/*
 * Reads a speed-test response with confirm code 100. Its JSON gives a packet index, and filler
 * bytes follow the JSON.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class SpeedTestRsp extends BaseRspPkgBean {
    /**
     * 数据包索引
     */
    public int index;
    /**
     * 数据包填充
     */
    public byte[] packData;

    public SpeedTestRsp(byte[] data) throws Exception {
        super(data);
        if (json != null) {
            if (json.has("index")) {
                index = json.getInt("index");
            }
            // The filler size comes from the header's totalLength, not from data.length. For
            // example, a totalLength of 520 with 12 bytes of JSON gives 500 bytes, and the frame
            // must really hold those bytes or construction throws.
            long packDataLen = totalLength - pkgLength - 8;
            if (packDataLen < 0 || packDataLen > data.length - 8 - pkgLength) {
                throw new Exception(className + " packData len:" + packDataLen + " Mismatch data length");
            }
            // The cast to int cannot overflow here, because the check above limits the value to a
            // size that fits in data.
            packData = new byte[(int) packDataLen];
            System.arraycopy(data, 8 + pkgLength, packData, 0, packData.length);
        }
    }

    @Override
    public int getBleConfirmType() {
        return 100;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getPackData() {
        return packData;
    }

    @Override
    @NonNull
    public String toString() {
        return "SpeedTestRsp{" +
                "index=" + index +
                ", packData=" + Arrays.toString(packData) +
                "} " + super.toString();
    }
}
