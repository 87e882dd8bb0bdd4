/*
 * Callbacks for a WakeupSession. Each one gets the session and an int param, and onWakeup returns
 * an int to the caller.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.audio.IAudioSource;

import java.nio.ByteBuffer;

public interface IWakeupHandler {
    /**
     * Values overlap across groups: SUSPEND and CANCEL are both 1, and ABNORMAL and
     * COPY_WITH_WAKEUP_WORD are both 2. A bare int therefore does not say which group it belongs
     * to.
     */
    public static final int RESUME = 0;
    public static final int SUSPEND = 1;
    
    public static final int NORMAL = 0;
    public static final int CANCEL = 1;
    public static final int ABNORMAL = 2;
    
    /**
     * Values 2 to 5; no constant here names 0 or 1 in this group.
     */
    public static final int COPY_WITH_WAKEUP_WORD = 2;
    public static final int COPY_WITHOUT_WAKEUP_WORD = 3;
    public static final int RAW_COPY_WITH_WAKEUP_WORD = 4;
    public static final int RAW_COPY_WITHOUT_WAKEUP_WORD = 5;
    
    public void onStart(WakeupSession session, int param);

    /**
     * Unlike the other callbacks, this one returns an int.
     */
    public int onWakeup(WakeupSession session, WakeupResult result, int param);

    public void onResume(WakeupSession session, int param);

    public void onEnd(WakeupSession session, int param, int reason);

    public void onError(WakeupSession session, int errorCode, int param);
    
    /**
     * Receives an IAudioSource, while onRawAudio receives a ByteBuffer.
     */
    public void onAudioSource(WakeupSession session, IAudioSource source, int param);
    
    public void onRawAudio(WakeupSession session, ByteBuffer audio, int param);
}
