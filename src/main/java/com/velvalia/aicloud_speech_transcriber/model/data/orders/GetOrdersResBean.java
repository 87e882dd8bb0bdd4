package com.velvalia.aicloud_speech_transcriber.model.data.orders;

import java.util.List;

/**
 * 订单列表接口返回（分页）
 */
public final class GetOrdersResBean {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static final class DataBean {
        /**
         * Holds one page only; unlike most beans here, the list can be replaced through setList.
         */
        public List<OrderDetailBean> list;

        public List<OrderDetailBean> getList() {
            return list;
        }

        public void setList(List<OrderDetailBean> list) {
            this.list = list;
        }
    }
}
