package com.velvalia.hcicloudsdk.api.asr;

import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;

/**
 * 灵云语音识别接口；audio 为 null 时取会话的最终结果。
 */
public class HciCloudAsr {
    static {
        // Loaded when the class initializes, so a missing library fails before any native call.
        System.loadLibrary("hci_asr");
    }

    public static native int hciAsrInit(String config);

    public static native int hciAsrRelease();

    /**
     * Fills session.handle; pass the same session to recog and stop.
     */
    public static native int hciAsrSessionStart(String config, Session session);

    public static native int hciAsrRecog(Session session, byte[] audio, String config, String grammar, AsrRecogResult result);

    public static native int hciAsrSessionStop(Session session);
}
