/*
 * Reads one file-sync content packet with confirm code 13. Its JSON gives the session, the offset,
 * the byte length and a last-packet flag, and the raw file bytes follow the JSON in the same
 * frame.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

public class FileSyncContentRsp extends BaseRspPkgBean {

    public long sessionId;

    public int offset;

    public int length;

    // 是否为最后一个内容包，0: 否 1: 是
    public int last;

    // 数据包
    public byte[] pkgData;

    public FileSyncContentRsp(byte[] data) throws Exception {
        super(data);
        // When json is null, no length check runs and pkgData stays null, so getPkgData can return
        // null.
        if (json != null) {
            if (json.has("session")) {
                sessionId = json.getLong("session");
            }
            if (json.has("offset")) {
                offset = json.getInt("offset");
            }
            if (json.has("length")) {
                length = json.getInt("length");
            }
            if (json.has("last")) {
                last = json.getInt("last");
            }

            // The bytes available after the JSON are data.length - 8 - pkgLength. For example, a
            // 1100-byte frame with 60 bytes of JSON leaves 1032, so a length of 1024 is accepted
            // and 1040 throws.
            if (length < 0 || length > data.length - 8 - pkgLength) {
                throw new Exception(className + " pkgData len:" + length + " Mismatch data length");
            }
            pkgData = new byte[length];
            // The file bytes start right after the JSON at offset 8 + pkgLength, and any bytes
            // beyond length are ignored.
            System.arraycopy(data, 8 + pkgLength, pkgData, 0, pkgData.length);
        }
    }

    @Override
    public int getBleConfirmType() {
        return 13;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    /**
     * Only the value 1 counts as the last packet; 0, any other value or a missing key reads as not
     * last.
     */
    public boolean isLastPkg() {
        return last == 1;
    }

    public byte[] getPkgData() {
        return pkgData;
    }

    @Override
    @NonNull
    public String toString() {
        return "FileSyncContentRsp{" +
                "sessionId=" + sessionId +
                ", offset=" + offset +
                ", length=" + length +
                "} " + super.toString();
    }
}
