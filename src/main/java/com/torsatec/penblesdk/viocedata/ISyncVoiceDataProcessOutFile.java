/*
 * Keep-out stage that reports an output file path and a channel count and takes a chainable error
 * callback, but has no processed-data callback.
 */
package com.torsatec.penblesdk.viocedata;

public interface ISyncVoiceDataProcessOutFile<I> extends ISyncVoiceDataKeepOut<I>,
        ICallback.IErrorCallback<ISyncVoiceDataProcessOutFile<I>>{

    int getAudioChannelCount();

    /**
     * @return 获取音频文件存放完整路径
     */
    String getAudioOutFilePath();
}
