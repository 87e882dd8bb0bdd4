/*
 * Reads one chunk of the device log with confirm code 101. Its JSON gives the chunk offset and
 * length, and the log bytes follow the JSON in the same frame.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class GetDeviceLogRsp extends BaseRspPkgBean {

    public int offset;

    public int length;

    // 数据包
    public byte[] pkgData;

    public GetDeviceLogRsp(byte[] data) throws Exception {
        super(data);
        // With a null json, no bounds check runs and pkgData remains null.
        if (json != null) {
            if (json.has("offset")) {
                offset = json.getInt("offset");
            }
            if (json.has("length")) {
                length = json.getInt("length");
            }

            // The length must fit in the bytes after the JSON. For example, a 600-byte frame with
            // 40 bytes of JSON leaves 552, so a length of 512 is accepted and a negative or larger
            // value throws.
            if (length < 0 || length > data.length - 8 - pkgLength) {
                throw new Exception(className + " pkgData len:" + length + " Mismatch data length");
            }
            pkgData = new byte[length];
            System.arraycopy(data, 8 + pkgLength, pkgData, 0, pkgData.length);
        }
    }

    @Override
    public int getBleConfirmType() {
        return 101;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPkgData() {
        return pkgData;
    }

    @Override
    @NonNull
    public String toString() {
        return "GetDeviceLogRsp{" +
                "offset=" + offset +
                ", length=" + length +
                "} " + super.toString();
    }
}
