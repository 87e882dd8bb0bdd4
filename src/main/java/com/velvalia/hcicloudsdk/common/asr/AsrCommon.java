package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.Session;

/**
 * 识别实现的基类：配置、语法和结果回调。
 */
public abstract class AsrCommon {
    public String recogConfig;
    public String grammar;
    /**
     * Final, so every result and error of one instance reaches the same handler.
     */
    public final IAsrHandler handler;

    public AsrCommon(IAsrHandler handler) {
        this.handler = handler;
    }

    public abstract int resetRecog();

    public abstract int recogStream(Session session, byte[] audio, int len);

    public abstract int recogStreamEnd(Session session);

    public abstract int recog(Session session, byte[] audio);
}
