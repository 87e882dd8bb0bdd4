/*
 * One-shot recognition session over a ByteBuffer of audio. recognize either reports to an
 * IShortAudioCB, with this session passed back, or returns a FreetalkSyncResult directly.
 * HciSdk.readFile produces a direct ByteBuffer that can feed it. Each constructor first stores the
 * sdk through HciSession, then calls the native ctor that matches its config type.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSession;

import hci.asr;

import java.nio.ByteBuffer;

public final class FreetalkShortAudio extends HciSession {
	// ****** native methods ******
	
	public native void cancel();
	
	public native void recognize(ShortAudioConfig cfg, ByteBuffer buf, IShortAudioCB callback);
	
    public native FreetalkSyncResult recognize(ShortAudioConfig cfg, ByteBuffer buf);

    // ****** constructor ******
    
    public FreetalkShortAudio(HciSdk sdk, LocalAsrConfig cfg) {
        // Java requires the super call first, so HciSession.sdk is set before the native ctor
        // runs.
        super(sdk, true);
        
        ctor(sdk, cfg);
    }
    
    /**
     * The overload is chosen at compile time from the config type. A literal null config matches
     * both overloads and does not compile.
     */
    public FreetalkShortAudio(HciSdk sdk, CloudAsrConfig cfg) {
        super(sdk, true);
        
        ctor(sdk, cfg);
    }
    
    private native void ctor(HciSdk sdk, LocalAsrConfig cfg);
    
    private native void ctor(HciSdk sdk, CloudAsrConfig cfg);

    // ****** static block ******
    
    static {
    	asr.load(FreetalkShortAudio.class);
    	native_init();
    }
    
    public static native void native_init();
}
