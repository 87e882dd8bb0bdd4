package com.velvalia.hcicloudsdk.player;

import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Synthesized audio of one text with its syllables. Lengths and positions count characters of the
 * text (the position is the start of the syllable playing); readPosition is the next audio byte.
 * read waits up to 20 ms for audio and returns 0 when none has come.
 */
public final class SynthBuffer {
	public final String text;
	public final String config;
	/**
	 * Once set, read stops waiting, and a 0 from read then means the audio is exhausted.
	 */
	public volatile boolean finished;
	public final ByteArrayOutputStream audio = new ByteArrayOutputStream();
	public final ArrayList<SyllableChunk> chunks = new ArrayList<>();
	public final ArrayList<SyllableInfo> infos = new ArrayList<>();
	public int readPosition;
	public int chunkBytes;
	public int synthesizedLength;

	public SynthBuffer(String text, String config) {
		this.text = text;
		this.config = config;
	}

	public synchronized void addAudioData(byte[] data) {
		audio.write(data, 0, data.length);
		// Wakes a read waiting for audio.
		notifyAll();
	}

	public synchronized void addSyllables(String syllableText, ArrayList<TtsSynthSyllable> syllables) {
		for (TtsSynthSyllable s : syllables) {
			SyllableInfo info = new SyllableInfo();
			info.index = chunks.size();
			info.text = s.getText();
			// Offset is the sum of earlier syllables' bytes: sizes 100 and 80 give offsets 0 and
			// 100.
			info.byteOffset = chunkBytes;
			info.byteLength = s.getBytes();
			// Searched from the end of the previous match so repeated text maps forward ("abab":
			// a, b, a → 0, 1, 2); unmatched text sits at the current end.
			int at = text.indexOf(info.text, synthesizedLength);
			info.startPosition = at < 0 ? synthesizedLength : at;
			info.length = info.text.length();
			synthesizedLength = info.startPosition + info.length;
			chunks.add(new SyllableChunk(info.index, chunkBytes, s));
			infos.add(info);
			chunkBytes += info.byteLength;
		}
	}

	public synchronized int getSynthesizedLength() {
		return synthesizedLength;
	}

	public int getTotalLength() {
		return text.length();
	}

	public synchronized int getPosition() {
		SyllableInfo info = getSyllableInfo();
		return info == null ? 0 : info.startPosition;
	}

	public synchronized void setPosition(int position) {
		readPosition = 0;
		for (SyllableInfo info : infos) {
			// Infos ascend, so this keeps the last syllable starting at or before position; starts
			// 0, 2, 5 with offsets 0, 100, 180 and position 3 give 100; before all, 0.
			if (info.startPosition <= position) readPosition = info.byteOffset;
		}
	}

	public void seek(int position) {
		setPosition(position);
	}

	public synchronized int read(byte[] buffer) throws InterruptedException {
		// Waits at most once; wait releases the lock so addAudioData can append meanwhile.
		if (readPosition >= audio.size() && !finished) wait(20);
		// Clamped at 0, so a read position past the audio returns 0 instead of a negative length.
		int len = Math.max(0, Math.min(buffer.length, audio.size() - readPosition));
		if (len > 0) System.arraycopy(audio.toByteArray(), readPosition, buffer, 0, len);
		readPosition += len;
		return len;
	}

	public synchronized SyllableInfo getSyllableInfo() {
		int i = indexAt();
		return i < 0 ? null : infos.get(i);
	}

	public synchronized SyllableChunk getSyllableChunk() {
		int i = indexAt();
		return i < 0 ? null : chunks.get(i);
	}

	private int indexAt() {
		for (int i = chunks.size() - 1; i >= 0; i--) {
			// Strict: a syllable counts as playing only once one of its bytes was read; none read
			// gives -1 and position 0.
			if (chunks.get(i).offset < readPosition) return i;
		}
		return -1;
	}
}
