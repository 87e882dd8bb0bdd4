/*
 * Settings passed to WakeupSession.start. The constructor runs the native ctor, and the two int
 * setters are native.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

@SuppressWarnings("unused")
public final class WakeupConfig extends HciConfig {
	// ****** constructor ******
	
    public WakeupConfig() { ctor(); }
	
	private native void ctor();
	
    // ****** native methods ******
    
    public native void setSlice(int value);

    /**
     * Takes a raw int, with no range check on the Java side.
     */
    public native void setBufferTime(int value);
    
    @Override
    public native String toString();
    
    // ****** static block ******
    
    static { asr.load(WakeupConfig.class); }
}
