/*
 * Config with no setters, holding only native state created by its ctor. It is passed to
 * FreetalkShortAudio and FreetalkStream to choose their cloud constructor.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

@SuppressWarnings("unused")
public final class CloudAsrConfig extends HciConfig {
	// ****** constructor ******
	
    public CloudAsrConfig() {
        ctor();
    }
    
    private native void ctor();
    
    // ****** static block ******
    
    static { asr.load(CloudAsrConfig.class); }
}
