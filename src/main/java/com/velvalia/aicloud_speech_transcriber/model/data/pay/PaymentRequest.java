package com.velvalia.aicloud_speech_transcriber.model.data.pay;

import java.util.List;

/**
 * 转写订单支付请求；payType 为 "ali" 或 "wx"，timeLicenseList 为抵扣用的时长卡
 */
public final class PaymentRequest {
    public final String taskId;
    public final String payType;
    /**
     * Not final and not set by the constructor; it stays null unless setTimeLicenseList is called
     * before sending.
     */
    public List<String> timeLicenseList;

    public PaymentRequest(String taskId, String payType) {
        this.taskId = taskId;
        this.payType = payType;
    }

    public void setTimeLicenseList(List<String> timeLicenseList) {
        this.timeLicenseList = timeLicenseList;
    }
}
