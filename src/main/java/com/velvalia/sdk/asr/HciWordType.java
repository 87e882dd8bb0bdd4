/*
 * Int constants 0 to 2 whose names mirror the word-type settings.
 */
package com.velvalia.sdk.asr;

@SuppressWarnings("unused")
public final class HciWordType {
	public static final int DISABLED = 0;
	public static final int WORD = 1;
	public static final int CHAR = 2; 
}
