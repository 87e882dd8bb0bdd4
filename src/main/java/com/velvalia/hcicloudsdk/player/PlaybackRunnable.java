/*
 * Body of the playback thread. It publishes its id and signals start, then loops: it waits while
 * the player is paused, reads a fixed-size chunk from the audio source and writes it to the
 * player. The loop ends once stop clears the thread id, and the thread then resets the id and
 * signals stop.
 */
package com.velvalia.hcicloudsdk.player;

public final class PlaybackRunnable implements Runnable {
	public AudioPlayer player;

	public PlaybackRunnable(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public final void run() {
		AudioPlayer.getLock(player).lock();
		AudioPlayer.setThreadId(player, Thread.currentThread().getId());
		AudioPlayer.getStartedCondition(player).signalAll();
		AudioPlayer.getLock(player).unlock();

		// buffer holds 20 ms of audio
		int frameMs = 20;
		// Multiplying before dividing keeps the size exact; 16-bit mono at 16000 Hz gives
		// 2*1*20*16000/1000 = 640 bytes.
		int bufferSize = AudioPlayer.getAudioSource(player).sampleBits() / 8 * AudioPlayer.getAudioSource(player).channels()
				* frameMs * AudioPlayer.getAudioSource(player).sampleRate() / 1000;
		byte[] buffer = new byte[bufferSize];
		byte[] emptyBuffer = new byte[bufferSize];
		while (true) {
			if (AudioPlayer.getThreadId(player) <= 0L)
				break;
			AudioPlayer.getLock(player).lock();
			while (AudioPlayer.isPaused(player)) {
				try {
					AudioPlayer.getResumeCondition(player).await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			AudioPlayer.getLock(player).unlock();

			int len = AudioPlayer.getAudioSource(player).read(buffer);
			// Checked again because stop may be requested during the read, so that chunk is not
			// written.
			if (AudioPlayer.getThreadId(player) <= 0L)
				break;

			// pad the rest of a short read with silence
			if (len < bufferSize) {
				System.arraycopy(emptyBuffer, 0, buffer, len, bufferSize - len);
			}

			player.write(buffer);
		}

		AudioPlayer.getLock(player).lock();
		AudioPlayer.setThreadId(player, 0L);
		AudioPlayer.getStartedCondition(player).signalAll();
		AudioPlayer.getLock(player).unlock();
	}
}
