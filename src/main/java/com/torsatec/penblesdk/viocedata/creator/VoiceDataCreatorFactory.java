/*
 * Builds the voice-data processors and returns them as their interface types, so callers choose a
 * conversion by method rather than by class. Each call returns a new instance. Variants without a
 * channel count use TntAgent.OPUS_CHANNEL.
 */
package com.torsatec.penblesdk.viocedata.creator;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcess2Out;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOutFile;

/**
 * 创建数据{@link IVoiceData}服务
 */
public class VoiceDataCreatorFactory {

    /**
     * ogg格式数据转换为opus格式
     */
    @SuppressLint("WrongConstant")
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], byte[]> newOggToOpus() {
        // A channel count above 2 selects the eight-packet frame layout with an 847-byte prelude;
        // 1 or 2 select the five-packet layout.
        return new OggToOpusProcessor(TntAgent.OPUS_CHANNEL);
    }

    /**
     * ogg格式数据转换为opus格式
     *
     * @param channelCount 声道数
     */
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], byte[]> newOggToOpus(int channelCount) {
        // channelCount is passed on unchecked; the processor derives packetSize as channelCount *
        // 80.
        return new OggToOpusProcessor(channelCount);
    }

    /**
     * ogg格式转pcm格式
     */
    @SuppressLint("WrongConstant")
    @NonNull
    public static ISyncVoiceDataProcess2Out<byte[], byte[], short[]> newOggToPcm() {
        // The processor creates its Opus decoder at construction, so each call here sets up a new
        // decoder.
        return new OggToPcmProcessor(TntAgent.OPUS_CHANNEL);
    }

    /**
     * ogg格式转pcm格式
     *
     * @param channelCount 声道数
     * @return ISyncVoiceDataProcess2Out->(byte[] data, byte[] opus, short[] pcm)
     */
    @NonNull
    public static ISyncVoiceDataProcess2Out<byte[], byte[], short[]> newOggToPcm(
            int channelCount) {
        return new OggToPcmProcessor(channelCount);
    }

    /**
     * 生成处理opus格式文件处理器
     *
     * @param outputFilePath 生成的文件路径
     * @param channelCount   声道数
     */
    @NonNull
    public static ISyncVoiceDataProcessOutFile<byte[]> newOpusToOgg(String outputFilePath, int channelCount) {
        // The Ogg writer is initialised for outputFilePath as soon as this returns, before any
        // data is written.
        return new OpusToOggFileProcessor(outputFilePath, channelCount);
    }

    /**
     * 生成Opus格式转PCM格式处理器
     */
    @SuppressLint("WrongConstant")
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], short[]> newOpusToPcm() {
        return new OpusToPcmConverter(TntAgent.OPUS_CHANNEL);
    }

    /**
     * 生成Opus格式转PCM格式处理器
     */
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], short[]> newOpusToPcm(int channelCount) {
        return new OpusToPcmConverter(channelCount);
    }

    /**
     * 原始数据处理器
     */
    @NonNull
    public static ISyncVoiceDataKeepOut<byte[]> newOriginalData() {
        // Unlike the other makers here, this one takes no channel count.
        return new PassThroughByteProcessor();
    }

    /**
     * PCM格式数据转换为opus格式
     */
    @SuppressLint("WrongConstant")
    @NonNull
    public static ISyncVoiceDataProcessOut<short[], byte[]> newPcmToOpus() {
        return new PcmToOpusEncoder(TntAgent.OPUS_CHANNEL);
    }

    /**
     * PCM格式数据转换为opus格式
     */
    @NonNull
    public static ISyncVoiceDataProcessOut<short[], byte[]> newPcmToOpus(int channelCount) {
        return new PcmToOpusEncoder(channelCount);
    }

    /**
     * 生成Wav转pcm的数据处理器
     */
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], short[]> newWavToPcm(int sampleRate,
                                                                        int channelCount, boolean doMixChannels) {
        return new WavToPcmConverter(channelCount, sampleRate, doMixChannels);
    }

    /**
     * 生成Wav转pcm的数据处理器
     */
    @NonNull
    public static ISyncVoiceDataProcessOut<byte[], short[]> newMusicToPcm(boolean doMixChannels) {
        // Only the mixing flag is supplied; no sample rate or channel count is given here.
        return new WavToPcmConverter(doMixChannels);
    }
}
