/*
 * Recognition result passed to IFreetalkHandler.onResult and to IShortAudioCB. It returns its
 * text, alternatives, timing and analysis through native accessors. FreetalkSyncResult extends it
 * with a status code and warnings.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class FreetalkResult extends HciResult {
    /**
     * Starts as null; the Java code here never assigns it. extendResult() is a separate native
     * call.
     */
    public JSONObject _extend_result = null;

	// ****** native methods ******

	public native FreetalkAnalysisResult analysis();
	
	public native boolean isFinal();
	
	public native int startTime();
	
	public native int endTime();
	
	public native JSONObject extendResult();
	
	public native FreetalkTextResult textResult();
	
	/**
	 * Used together with alternative(index), which returns a FreetalkTextResult like textResult().
	 */
	public native int alternativeCount();
	
	public native FreetalkTextResult alternative(int index);
	
	@Override
	public native String toString();
	
	@Override
	public native FreetalkResult clone();
	
	// ****** constructor ******
	
	public FreetalkResult() {}
	
	/**
	 * FreetalkSyncResult calls this constructor with true.
	 */
	public FreetalkResult(boolean primary) {}
	
	// ****** static block ******
	
	static {
        asr.load(FreetalkResult.class);
        native_init();
    }
	
	public static native void native_init();
}
