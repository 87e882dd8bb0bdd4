/*
 * Wake-word session built only from a LocalAsrConfig; there is no cloud constructor. start takes a
 * WakeupConfig, an IAudioSource and an IWakeupHandler, and each handler callback receives this
 * session. The methods manualWakeup, stop with a cancel flag, and resume are native.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSession;
import com.velvalia.sdk.audio.IAudioSource;

import hci.asr;

@SuppressWarnings("unused")
public class WakeupSession extends HciSession {
    // ****** native methods ******
	
    public native void start(WakeupConfig cfg, IAudioSource audioSource, IWakeupHandler handler, boolean grammar);
    
    public native void manualWakeup(int index);
    
    public native void stop(boolean cancel);
    
    public native void resume();

    // ****** constructor ******
    
    public WakeupSession(HciSdk sdk, LocalAsrConfig config) {
        // Sets HciSession.sdk before the native ctor runs.
        super(sdk, true);
        
        ctor(sdk, config);
    }
    
    private native void ctor(HciSdk sdk, LocalAsrConfig cfg);
    
    // ****** static block ******
    
    static {
    	asr.load(WakeupSession.class);
    	native_init();
    }
    
    public static native void native_init();
}
