/*
 * Holds one enrollment template as a byte array, with its length stored in a separate field.
 */
package com.velvalia.hcicloudsdk.common.fpr;

/**
 * 指纹注册每轮所得的指纹模板项数据
 */
public class FprEnrollFingerDataItem {
    /**
     * 指纹模板数据的长度
     */
    public int fingerDataLen;

    /**
     * 指纹模板数据
     */
    public byte[] fingerData;

    public byte[] getFingerData() {
        return fingerData;
    }

    public int getFingerDataLen() {
        return fingerDataLen;
    }

    public void setFingerData(byte[] pbFingerData) {
        // Stores the array reference as given, and its length is not compared with fingerDataLen.
        this.fingerData = pbFingerData;
    }

    public void setFingerDataLen(int nFingerDataLen) {
        this.fingerDataLen = nFingerDataLen;
    }
}
