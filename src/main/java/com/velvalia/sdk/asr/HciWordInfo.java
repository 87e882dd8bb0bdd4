/*
 * Per-word details from FreetalkTextResult.word(index): text, pinyin, confidence, timing and an
 * int type.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")
public final class HciWordInfo extends HciResult {
	// ****** constants ******
	
	public static final int N = 1;
	public static final int P = 2;
	public static final int S = 4;
	public static final int M = 8;
	public static final int D = 16;
	public static final int U = 128;
	
	// ****** native methods ******
	
	public native String pinyin();
	
	public native String word();
	
	public native float confidence();
	
	public native int type();
	
	public native int startTime();
	
	public native int endTime();
	
	@Override
	public native String toString();
	
	@Override
	public native HciWordInfo clone();
	
	// ****** static block ******
	
	static { asr.load(HciWordInfo.class); }
}
