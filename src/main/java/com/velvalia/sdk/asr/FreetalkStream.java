/*
 * Streaming recognition session. start takes a FreetalkConfig, an IAudioSource and an
 * IFreetalkHandler, and each handler callback receives this stream. stop takes a cancel flag. Like
 * FreetalkShortAudio, it has local and cloud constructors that set HciSession.sdk before the
 * matching native ctor runs.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSession;
import com.velvalia.sdk.audio.IAudioSource;

import hci.asr;

@SuppressWarnings("unused")
public class FreetalkStream extends HciSession {
    // ****** native methods ******
	
    public native void start(FreetalkConfig cfg, IAudioSource audioSource, IFreetalkHandler handler, boolean grammar);
    
    public native void stop(boolean cancel);

    // ****** constructor ******
    
    public FreetalkStream(HciSdk sdk, LocalAsrConfig config) {
        super(sdk, true);
        
        ctor(sdk, config);
    }
    
    /**
     * A literal null config is ambiguous between the two constructors and will not compile.
     */
    public FreetalkStream(HciSdk sdk, CloudAsrConfig config) {
        super(sdk, true);
        
        ctor(sdk, config);
    }
    
    private native void ctor(HciSdk sdk, LocalAsrConfig cfg);
    
    private native void ctor(HciSdk sdk, CloudAsrConfig cfg);
    
    // ****** static block ******
    
    static {
    	asr.load(FreetalkStream.class);
    	native_init();
    }
    
    public static native void native_init();
}
