package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import java.io.Serializable;

/**
 * 已创建的订单，随 Bundle 传给支付页
 */
public final class ConfirmOrderResultData implements Serializable {
    /**
     * Every field is a String or a primitive, so default serialization covers the whole object. A
     * non-serializable field would break passing it in a Bundle.
     */
    public String uid;
    public String taskNo;
    public String orderUid;
    public int channel;
    public String userUid;
    public String name;
    public String capkey;
    public String capkeyStr;
    public int domain;
    public String domainStr;
    public long audioLength;
    public int status;
    public String cancelReason;
    /**
     * Times are kept as the server's strings and are never parsed here.
     */
    public String createdDt;
    public String updateDt;
    public String cancelDt;
    public String finishDt;

    public ConfirmOrderResultData(String uid, String taskNo, String orderUid, int channel, String userUid, String name, String capkey, String capkeyStr,
                                  int domain, String domainStr, long audioLength, int status, String cancelReason, String createdDt, String updateDt,
                                  String cancelDt, String finishDt) {
        this.uid = uid;
        this.taskNo = taskNo;
        this.orderUid = orderUid;
        this.channel = channel;
        this.userUid = userUid;
        this.name = name;
        this.capkey = capkey;
        this.capkeyStr = capkeyStr;
        this.domain = domain;
        this.domainStr = domainStr;
        this.audioLength = audioLength;
        this.status = status;
        this.cancelReason = cancelReason;
        this.createdDt = createdDt;
        this.updateDt = updateDt;
        this.cancelDt = cancelDt;
        this.finishDt = finishDt;
    }

    /**
     * Only orderUid has a getter. The uid, taskNo and orderUid are distinct fields and must not be
     * swapped.
     */
    public String getOrderUid() {
        return orderUid;
    }
}
