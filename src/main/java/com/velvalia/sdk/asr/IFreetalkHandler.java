/*
 * Callbacks for a FreetalkStream session. Each one receives the stream that was started with this
 * handler.
 */
package com.velvalia.sdk.asr;

public interface IFreetalkHandler {
    /**
     * These values 0 to 2 are the same ones IWakeupHandler gives its NORMAL, CANCEL and ABNORMAL.
     */
    public static final int NORMAL = 0;
    public static final int CANCEL = 1;
    public static final int ABNORMAL = 2;

    /**
     * The code and Warning array have the same shape as the ones in FreetalkSyncResult.
     */
    public void onStart(FreetalkStream stream, int code, Warning[] warnings);

    public void onResult(FreetalkStream stream, FreetalkResult result);

    public void onEvent(FreetalkStream stream, FreetalkEvent event);

    public void onError(FreetalkStream stream, int error);

    public void onEnd(FreetalkStream stream, int type);
}
