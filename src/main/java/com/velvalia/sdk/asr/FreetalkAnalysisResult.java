/*
 * Analysis figures reached through FreetalkResult.analysis. Every accessor is native, and clone
 * returns this type rather than Object.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")
public final class FreetalkAnalysisResult extends HciResult {
	// ****** native methods ******
	
	public native float avgVol();
	
	public native float maxVol();
	
	public native float speed();
	
	public native HciGenderInfo gender();
	
	/**
	 * Used together with emotion(index); the Java side does not check the index range.
	 */
	public native int emotionCount();
	
	public native HciEmotionInfo emotion(int index);
	
	@Override
	public native String toString();
	
	@Override
	public native FreetalkAnalysisResult clone();
	
	// ****** static block ******
	
	static {
		asr.load(FreetalkAnalysisResult.class);
		// native_init runs only after asr.load, in this order.
		native_init();
	}
	
	public static native void native_init();
}
