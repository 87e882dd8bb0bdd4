/*
 * Config for on-device recognition, holding a model path and a grammar. It is passed to the
 * constructors of FreetalkShortAudio, FreetalkStream and WakeupSession, where it selects the
 * native ctor overload.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

@SuppressWarnings("unused")
public final class LocalAsrConfig extends HciConfig {
	// ****** native methods ******
	
    public native void setModelPath(String model_path);

    public native void setGrammar(String grammar);

    // ****** constructor ******
    
    public LocalAsrConfig() {
        ctor();
    }
    
    private native void ctor();
    
    // ****** static block ******
    
    static { asr.load(LocalAsrConfig.class); }
}
