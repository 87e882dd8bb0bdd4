package com.velvalia.aicloud_speech_transcriber.model.data.pay;

import java.util.List;

/**
 * 订单价格请求
 */
public final class PricePayInfoRequest {
    public final String taskId;
    /**
     * Card uids to price against, in the form of DurationPayInfo.Data.recommendedList.
     */
    public final List<String> recommendedList;

    public PricePayInfoRequest(String taskId, List<String> recommendedList) {
        this.taskId = taskId;
        this.recommendedList = recommendedList;
    }
}
