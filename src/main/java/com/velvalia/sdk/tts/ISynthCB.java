/*
 * Callback for asynchronous short-text synthesis that receives the session, code, text and audio.
 */
package com.velvalia.sdk.tts;

import java.nio.ByteBuffer;

/**
 * 合成回调
 */

public interface ISynthCB {
    void run(SynthShortText session, int code, String text,
             ByteBuffer voiceAudio);
}
