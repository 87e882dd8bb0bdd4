/*
 * Plain holder for a syllable's text, index, byte range and position range.
 */
package com.velvalia.hcicloudsdk.player;

public final class SyllableInfo {
	
	public int index;
	
	public String text;
	public int byteOffset;
	public int byteLength;
	
	public int startPosition;
	public int length;
}
