/*
 * One emotion span with start and end times and a confidence. emotion() returns an int matched
 * against the constants 0 to 3. FreetalkAnalysisResult.emotion(index) hands out these objects.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")
public final class HciEmotionInfo extends HciResult {
	// ****** constants ******
	
	public static final int HAPPY = 0;
	public static final int ANGRY = 1;
	public static final int SAD = 2;
	public static final int DISGUSTED = 3;
	
	// ****** native methods ******
	
	public native int startTime();
	
	public native int endTime();
	
	public native int emotion();
	
	public native float confidence();
	
	@Override
	public native String toString();
	
	@Override
	public native HciEmotionInfo clone();
	
	// ****** static block ******
	
	static { asr.load(HciEmotionInfo.class); }
}
