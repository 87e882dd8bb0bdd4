/*
 * Holds the result of a fingerprint enrollment: a count and a list of template items, each set
 * through its own setter.
 */
package com.velvalia.hcicloudsdk.common.fpr;

import java.util.ArrayList;

/**
 * 指纹注册数据类
 */
public final class FprEnrollFingerData {

    /**
     * 注册成功的指纹模板个数
     */
    public int enrollFingerDataCount = 0;

    /**
     * 注册成功的指纹模板列表
     */
    public ArrayList<FprEnrollFingerDataItem> enrollFingerDataList = null;

    public final int getEnrollFingerDataCount() {
        return enrollFingerDataCount;
    }

    /**
     * Returns null until setEnrollFingerDataList is called, because the field starts as null.
     */
    public final ArrayList<FprEnrollFingerDataItem> getEnrollFingerDataList() {
        return enrollFingerDataList;
    }

    /**
     * Stores the count as given. Nothing keeps it equal to the size of enrollFingerDataList.
     */
    public final void setEnrollFingerDataCount(int mUIntIdentifyCount) {
        this.enrollFingerDataCount = mUIntIdentifyCount;
    }

    /**
     * 设置指纹模板列表
     *
     * @param listEnrollFingerDataItem 指纹模板列表
     */
    public final void setEnrollFingerDataList(ArrayList<FprEnrollFingerDataItem> listEnrollFingerDataItem) {
        enrollFingerDataList = listEnrollFingerDataItem;
    }

}
