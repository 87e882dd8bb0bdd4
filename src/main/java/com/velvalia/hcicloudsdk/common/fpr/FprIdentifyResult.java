/*
 * Wraps the list of candidates from a fingerprint identification, each a user id with a score.
 */
package com.velvalia.hcicloudsdk.common.fpr;

import java.util.ArrayList;

/**
 * 指纹辨认结果类，用于描述指纹辨认结果，由一个辨认结果数组构成。
 */
public final class FprIdentifyResult {
    /**
     * Null until set, because no empty list is created by default.
     */
    public ArrayList<FprIdentifyResultItem> identifyResultItemList;

    public final ArrayList<FprIdentifyResultItem> getIdentifyResultItemList() {
        return identifyResultItemList;
    }

    public final void setIdentifyResultItemList(ArrayList<FprIdentifyResultItem> identifyResultItemList) {
        this.identifyResultItemList = identifyResultItemList;
    }

}
