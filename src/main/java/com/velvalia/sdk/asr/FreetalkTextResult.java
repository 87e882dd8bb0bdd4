/*
 * Text of one hypothesis, with native accessors for text, confidence, pinyin and per-word
 * HciWordInfo items.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")
public final class FreetalkTextResult extends HciResult {
	// ****** native methods ******
	
	public native String text();
	
	public native float confidence();
	
	public native String pinyin();
	
	/**
	 * Used together with word(index); the index range is decided in native code.
	 */
	public native int wordCount();
	
	public native HciWordInfo word(int index);
	
	@Override
	public native String toString();
	
	@Override
	public native FreetalkTextResult clone();
	
	// ****** static block ******
	
	static {
		asr.load(FreetalkTextResult.class);
		native_init();
	}
	
	public static native void native_init();
}
