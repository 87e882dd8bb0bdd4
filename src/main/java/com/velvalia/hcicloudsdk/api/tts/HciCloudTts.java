package com.velvalia.hcicloudsdk.api.tts;

import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.tts.ITtsSynthHandler;

/**
 * 灵云语音合成接口；合成结果经 handler 的音频和音节回调送出。
 */
public class HciCloudTts {
    static {
        // Loaded when the class initializes, so a missing library fails on first use.
        System.loadLibrary("hci_tts");
    }

    public static native int hciTtsInit(String config);

    public static native int hciTtsRelease();

    /**
     * Fills session.handle; TtsSynthesizer stops the session only when this returned 0.
     */
    public static native int hciTtsSessionStart(String config, Session session);

    public static native int hciTtsSynth(Session session, String text, String config, ITtsSynthHandler handler);

    public static native int hciTtsSessionStop(Session session);
}
