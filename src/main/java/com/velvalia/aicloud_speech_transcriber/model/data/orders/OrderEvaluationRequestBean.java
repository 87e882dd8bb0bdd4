package com.velvalia.aicloud_speech_transcriber.model.data.orders;

/**
 * 订单评价请求：准确度、速度评分和订单 uid
 */
public final class OrderEvaluationRequestBean {
    /**
     * Score ranges are not checked here; any int is sent as given.
     */
    public final int accuracyScore;
    public final int speedScore;
    public final String uid;

    public OrderEvaluationRequestBean(int accuracyScore, int speedScore, String uid) {
        this.accuracyScore = accuracyScore;
        this.speedScore = speedScore;
        this.uid = uid;
    }
}
