package com.velvalia.aicloud_speech_transcriber.model.data.orders;

/**
 * 订单详情接口返回
 */
public final class GetOrderDetailResBean {
    public int code;
    public String message;
    /**
     * The same OrderDetailBean type as each entry in the order list.
     */
    public OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }
}
