/*
 * Output holder passed into each engine recognition call and read by AsrGrammar afterwards. The
 * item list starts empty rather than null.
 */
package com.velvalia.hcicloudsdk.common.asr;

import java.util.ArrayList;

/**
 * 流程语音识别反馈结果
 */
public final class AsrRecogResult {
    /**
     * 识别结果列表
     */
    public ArrayList<AsrRecogItem> recogItemList = new ArrayList<AsrRecogItem>();

    /**
     * 构造函数
     */
    public AsrRecogResult() {
        super();
    }

    public final ArrayList<AsrRecogItem> getRecogItemList() {
        return recogItemList;
    }

    public final void setRecogItemList(ArrayList<AsrRecogItem> recogItemList) {
        // Replaces the list reference and accepts null, which is why AsrGrammar checks the list
        // for null before reading it.
        this.recogItemList = recogItemList;
    }

}
