/*
 * Completion callback for the asynchronous FreetalkShortAudio.recognize, with the status code,
 * result and warnings.
 */
package com.velvalia.sdk.asr;

public interface IShortAudioCB {
    public void run(FreetalkShortAudio asr, int code, FreetalkResult result, Warning[] warnings);
}
