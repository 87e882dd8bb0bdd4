/*
 * Toggles for the analysis outputs. The object is passed to FreetalkConfig.setSa or
 * ShortAudioConfig.setSa. Its four boolean setters are named after what FreetalkAnalysisResult
 * returns: volume, speed, gender and emotion.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

@SuppressWarnings("unused")
public final class FreetalkSaConfig extends HciConfig {
	// ****** constructor ******
	
    public FreetalkSaConfig() {
        // Calls the native ctor before any setter can run.
        ctor();
    }
    
    private native void ctor();
    
	// ****** native methods ******
	
    public native void setOutputVolume(boolean enabled);
    
    public native void setOutputSpeed(boolean enabled);
    
    public native void setCheckGender(boolean enabled);
    
    public native void setCheckEmotion(boolean enabled);
    
    @Override
    public native String toString();
    
    // ****** static block ******
    
    static { asr.load(FreetalkSaConfig.class); }
}
