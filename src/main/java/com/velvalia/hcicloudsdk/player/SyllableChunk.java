/*
 * Ties a synthesized syllable to its index and byte offset and takes its byte length from the
 * syllable itself; only the syllable reference can change after construction.
 */
package com.velvalia.hcicloudsdk.player;

import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;

public final class SyllableChunk {
	
	public TtsSynthSyllable syllable;
	
	public final int index;
	public final int offset;
	public final int byteLength;
	
	public SyllableChunk(int idx, int offset, TtsSynthSyllable syllable) {
		final String text = syllable.getText();
		final String py = syllable.getPronounciationText();
		
		this.index = idx;
		this.offset = offset;
		this.byteLength = syllable.getBytes();
		this.syllable = syllable;
	}
}
