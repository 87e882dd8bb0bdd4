/*
 * Gender estimate from FreetalkAnalysisResult.gender. gender() returns an int matched against 0 or
 * 1, along with a float confidence.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")
public final class HciGenderInfo extends HciResult {
	// ****** constants ******
	
	public static final int FEMALE = 0;
	public static final int MALE = 1;
	
	// ****** native methods ******
	
	public native int gender();
	
	public native float confidence();
	
	@Override
	public native String toString();
	
	@Override
	public native HciGenderInfo clone();
	
	// ****** static block ******
	
	static { asr.load(HciGenderInfo.class); }
}
