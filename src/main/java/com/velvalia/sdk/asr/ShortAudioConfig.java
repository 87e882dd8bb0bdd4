/*
 * Settings for one FreetalkShortAudio.recognize call. It takes the subset of FreetalkConfig
 * setters that do not deal with streaming: it has no VAD, slice, interim, paragraph or
 * extend-config setters. Every setter is native and passes its raw value through, with no check on
 * the Java side. The output-tag constants repeat FreetalkConfig's values 0 to 2.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

@SuppressWarnings("unused")
public final class ShortAudioConfig extends HciConfig {
	// ****** constants ******
	
	public static final int SHORT_AUDIO_MODE = 0;
	public static final int OUTPUT_TAG_NO = 0;
	public static final int OUTPUT_TAG_GRAMMAR = 1;
	public static final int OUTPUT_TAG_TERM = 2;
	
	// ****** native methods ******
	
	public native void setAudioFormat(String format);
	
	public native void setVocab(String vocab);
	
	public native void setSensword(String sensword);
	
	public native void setProperty(String property);
	
	public native void setNBest(int max_alters);
	
	public native void setOutputTag(int output_tag);
	
	public native void setOutputPinyin(boolean enabled);
	
	public native void setTimeout(int timeout);
	
	/**
	 * Takes the same FreetalkSaConfig type that FreetalkConfig.setSa accepts.
	 */
	public native void setSa(FreetalkSaConfig sa);

	public native void setExtraInfo(String extra);
	
	public native void setRecordId(String id);
	
	public native void setAccessToken(String token);
	
	public native void setVocabId(String id);
	
	public native void setSenswordId(String id);
	
	public native void setGrammarOnly(boolean enabled);
	
    public native void setWordFilter(boolean enabled);
	
    public native void setWordType(int type);
    
    public native void setWordTpp(boolean enabled);
    
    public native void setDigitNorm(boolean enabled);

    public native void setAddPunc(boolean enabled);
    
    public native void setTextSmooth(boolean enabled);

    /**
     * Takes a raw int; this class names only mode 0.
     */
    public native void setMode(int mode);
    
    @Override
    public native String toString();
	
	// ****** constructor ******
	
    public ShortAudioConfig() { ctor(); }
    
    private native void ctor();
    
    // ****** static block ******
    
    static { asr.load(ShortAudioConfig.class); }
}
