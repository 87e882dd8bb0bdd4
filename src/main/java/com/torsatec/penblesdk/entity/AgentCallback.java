package com.torsatec.penblesdk.entity;

import androidx.annotation.Nullable;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;

/**
 * Agent 回调接口定义。
 * <p>
 * AgentCallback 汇总了命令结果回调和 OTA 推送过程的状态回调。
 * </p>
 */
public interface AgentCallback {
    /**
     * 响应回调接口。
     * <p>
     * OnResponse 用于接收 BLE 命令的响应结果。
     * </p>
     *
     * @param <R> 响应数据的类型，必须继承自 {@link com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean}
     */
    interface OnResponse<R extends com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean> {

        /**
         * 命令执行结果回调。
         *
         * @param rspDat 响应数据，可能为 null
         */
        void onCallback(@Nullable R rspDat);
    }

    /**
     * WiFi 响应回调接口。
     * <p>
     * 与 OnResponse 类似，用于接收 WiFi 命令的响应结果。
     * </p>
     *
     * @param <R> 响应数据的类型，必须继承自 {@link BaseRspPkgBean}
     */
    interface OnResponseWifi<R extends BaseRspPkgBean> {

        /**
         * 命令执行结果回调。
         *
         * @param rspDat 响应数据，可能为 null
         */
        void onCallback(@Nullable R rspDat);
    }

    /**
     * 请求完成回调接口。
     * <p>
     * OnRequest 用于不需要返回数据的操作，仅通知操作是否成功。
     * </p>
     */
    interface OnRequest {

        /**
         * 请求完成回调。
         *
         * @param success true 表示请求成功；false 表示请求失败
         */
        void onCallback(boolean success);
    }

    /**
     * BLE Agent OTA 推送监听器。
     * <p>
     * 用于监听 OTA 固件推送的进度、传输速度、完成状态及错误信息。
     * </p>
     */
    interface BleAgentOtaPushListener {

        /**
         * OTA 推送进度回调。
         *
         * @param progress OTA 数据发送进度
         */
        void otaPushProgress(double progress);

        /**
         * OTA 传输速度信息回调。
         *
         * @param realTimeSpeed    实时传输速度
         * @param averageTimeSpeed 平均传输速度
         */
        void otaPushSpeed(double realTimeSpeed, double averageTimeSpeed);

        /**
         * OTA 推送完成回调。
         */
        void otaPushFinish();

        /**
         * OTA 推送错误回调。
         *
         * @param otaErrorCode OTA 错误码，定义在 {@link com.torsatec.penblesdk.Constants.OtaPushError} 枚举中
         */
        void otaPushError(Constants.OtaPushError otaErrorCode);
    }
}
