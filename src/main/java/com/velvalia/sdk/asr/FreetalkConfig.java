/*
 * Settings for a FreetalkStream session, passed to FreetalkStream.start. Every setter is native
 * and takes the raw value, with no range or null checks on the Java side. The int constants
 * declared here are plain values for setOutputTag and setMode. Nested settings come in as a
 * FreetalkSaConfig object, or as an org.json JSONObject for the extend config.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciConfig;

import hci.asr;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class FreetalkConfig extends HciConfig {
	// ****** constants ******
	
	public static final int OUTPUT_TAG_NO = 0;
	public static final int OUTPUT_TAG_GRAMMAR = 1;
	public static final int OUTPUT_TAG_TERM = 2;
	
	/**
	 * Values 1 to 3 for setMode. No constant here names 4 to 9.
	 */
	public static final int SHORT_STREAM_MODE = 1;
	public static final int UTTERANCE_STREAM_MODE = 2;
	public static final int CONTINUE_STREAM_MODE = 3;
	
	/**
	 * Mode values stand apart from the stream modes, with this one at 10.
	 */
	public static final int UTTERANCE_DIALOG_MODE = 10;
	
	// ****** native methods ******
	
	public native void setAudioFormat(String format);
	
	public native void setVocab(String vocab);
	
	public native void setSensword(String sensword);
	
	public native void setProperty(String property);
	
	/**
	 * Takes an int count; any limit on it is applied by the native code.
	 */
	public native void setNBest(int max_alters);
	
	public native void setOutputTag(int output_tag);
	
	public native void setOutputPinyin(boolean enabled);
	
	public native void setDps(int dps);
	
	public native void setTimeout(int timeout);
	
	public native void setVadMaxSegment(int value);
	
	public native void setVadTail(int value);
	
	public native void setVadHead(int value);
	
	public native void setVadEnd(int value);
	
	public native void setMakeParagraph(boolean enabled);
	
	public native void setStartOffset(int value);
	
	/**
	 * Takes another config object, the same type that ShortAudioConfig.setSa accepts.
	 */
	public native void setSa(FreetalkSaConfig sa);

	/**
	 * Takes an org.json JSONObject rather than a string.
	 */
	public native void setExtendConfig(JSONObject json);

	public native void setExtraInfo(String extra);
	
	public native void setEncodeOptions(String options);
	
	public native void setInterimResults(boolean enabled);
	
	public native void setRecordId(String id);
	
	public native void setAccessToken(String token);
	
	public native void setVocabId(String id);
	
	public native void setSenswordId(String id);
	
	public native void setGrammarOnly(boolean enabled);
	
    public native void setWordFilter(boolean enabled);
	
    /**
     * Takes a raw int. HciWordType holds int constants 0 to 2 with related names, but nothing here
     * links the two.
     */
    public native void setWordType(int type);
    
    public native void setWordTpp(boolean enabled);
    
    public native void setSlice(int value);
    
    public native void setVadThreshold(int value);
    
    public native void setTppContextRange(int range);
    
    public native void setDigitNorm(boolean enabled);

    public native void setAddPunc(boolean enabled);
    
    public native void setTextSmooth(boolean enabled);
    
    public native void setMode(int mode);
    
    @Override
	public native String toString();
    
    // ****** constructor ******
	
    public FreetalkConfig() { ctor(); }
    
    private native void ctor();
    
    // ****** static block ******
    
    static { asr.load(FreetalkConfig.class); }
}
