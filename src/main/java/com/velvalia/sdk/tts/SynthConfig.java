package com.velvalia.sdk.tts;

import com.velvalia.sdk.HciConfig;

import hci.tts;

/**
 * 合成配置
 */

public final class SynthConfig extends HciConfig {
    /**
     * 创建合成配置
     */
    public SynthConfig() {
        // Every native setter below needs this ctor to have run first.
        ctor();
    }

    private native void ctor();

    /**
     * 设置访问令牌,以允许特定的部分属性
     *
     * @param token 令牌
     */
    public native void setAccessToken(String token);

    /**
     * 设置数字读法
     *
     * @param mode 模式
     */
    public native void setDigitMode(int mode);

    /**
     * 设置额外信息给后台云服务
     *
     * @param json JSON格式数据
     */
    public native void setExtraInfo(String json);

    /**
     * 设置语音格式
     *
     * @param format 格式
     */
    public native void setFormat(String format);

    /**
     * 设置音调
     *
     * @param pitch 音调
     */
    public native void setPitch(int pitch);

    /**
     * 配置默认参数
     *
     * @param json 参数
     */
    public native void setProperty(String json);

    /**
     * 设置标点停顿
     *
     * @param mode 停顿模式
     */
    public native void setPuncMode(boolean mode);

    /**
     * 设置音频采样率
     *
     * @param rate 采样率
     */
    public native void setSampleRate(int rate);

    /**
     * 设置数据切分
     *
     * @param style 切分方式
     */
    public native void setSlice(int style);

    /**
     * 设置音效
     *
     * @param mode 模式
     */
    public native void setSoundEffect(int mode);

    /**
     * 设置语速
     *
     * @param speed 语速
     */
    public native void setSpeed(int speed);

    /**
     * 设置超时时间
     *
     * @param msec 超时时间
     */
    public native void setTimeout(int msec);

    /**
     * 使用S3ML标签
     *
     * @param use 是否使用
     */
    public native void setUseS3ML(boolean use);

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public native void setVolume(int volume);

    @Override
    public native String toString();

    static {
        tts.load(SynthConfig.class);
    }

    /**
     * The digit mode values are not in declaration order: NUMBER_ONLY is 3, TELEGRAM_AUTO is 1 and
     * TELEGRAM_ONLY is 2.
     */
    public static final int DIGIT_MODE_NUMBER_AUTO = 0;
    public static final int DIGIT_MODE_NUMBER_ONLY = 3;
    public static final int DIGIT_MODE_TELEGRAM_AUTO = 1;
    public static final int DIGIT_MODE_TELEGRAM_ONLY = 2;
    /**
     * Effect values run 0 to 5; NONE is 0.
     */
    public static final int SOUND_EFFECT_CHORUS = 3;
    public static final int SOUND_EFFECT_ECHO = 2;
    public static final int SOUND_EFFECT_NEARFAR = 4;
    public static final int SOUND_EFFECT_NONE = 0;
    public static final int SOUND_EFFECT_REVERB = 1;
    public static final int SOUND_EFFECT_ROBOT = 5;
}
