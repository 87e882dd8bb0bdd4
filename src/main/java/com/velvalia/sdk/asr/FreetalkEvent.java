/*
 * Event delivered to IFreetalkHandler.onEvent. type() returns an int matched against the constants
 * 1 to 6, and no constant here names 0. Both accessors and clone are native.
 */
package com.velvalia.sdk.asr;

import com.velvalia.sdk.HciResult;

import hci.asr;

@SuppressWarnings("unused")

public final class FreetalkEvent extends HciResult {
	// ****** constants ******
	
	public static final int VOICE_START = 1;
	public static final int VOICE_END = 2;
	public static final int EXCEEDED_SILENCE = 3;
	public static final int EXCEEDED_END_SILENCE = 4;
	public static final int EXCEEDED_AUDIO = 5;
	public static final int NOISE = 6;
	
	// ****** native methods ******
	
	public native int type();
	
	public native int timestamp();

    @Override
    public native String toString();
    
	@Override
	public native FreetalkEvent clone();
	
	// ****** static block ******
	
	static { asr.load(FreetalkEvent.class); }
}
