package com.velvalia.hcicloudsdk.common.asr;

/**
 * Callbacks of an AsrCommon; each passes the instance that produced it.
 */
public interface IAsrHandler {
    void onResult(AsrCommon asr, AsrResult result);

    void onError(AsrCommon asr, String step, int code);
}
