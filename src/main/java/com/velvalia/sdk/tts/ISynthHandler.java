package com.velvalia.sdk.tts;

import java.nio.ByteBuffer;

/**
 * 合成处理
 */

public interface ISynthHandler {
    /**
     * 正常完成
     */
    int NORMAL = 0;

    /**
     * 被取消
     */
    int CANCEL = 1;

    /**
     * 异常
     */
    int ABNORMAL = 2;

    /**
     * 合成结束
     *
     * @param self 合成对象
     * @param code 结束状态分成正常、取消和异常, 取值如下: {@link #NORMAL}、 {@link #CANCEL}、{@link #ABNORMAL}
     */
    void onEnd(SynthStream self, int code);

    /**
     * 合成错误
     *
     * @param self 合成对象
     * @param code 错误码
     */
    void onError(SynthStream self, int code);

    /**
     * 当前合成语音部分的音频数据
     *
     * @param self   合成对象
     * @param voice  语音数据
     * @param update 更新回调接口
     */
    void onAudio(SynthStream self, ByteBuffer voice, Runnable update);

    /**
     * 合成开始
     *
     * @param self     合成对象
     * @param audioLen 合成音频的长度
     * @param warnings 警告集合
     */
    void onStart(SynthStream self, int audioLen, Warning[] warnings);
}
