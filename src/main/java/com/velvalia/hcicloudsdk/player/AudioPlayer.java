/*
 * Base for a playback engine that pulls audio from an IPlayoutAudioSource on its own thread and
 * passes it to the subclass's write. start opens the device, records the source and launches
 * playbackTask, then waits on startedCondition until that thread publishes its id. stop clears the
 * id so the thread's loop ends, then waits for the thread's exit signal before calling close.
 * threadId, paused and both conditions are shared with the thread under lock, and a positive
 * threadId means playback is live.
 */
package com.velvalia.hcicloudsdk.player;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AudioPlayer {
	public static final int PLAYER_FLAG_SPEAKER = 0;
	public static final int PLAYER_FLAG_BLUETOOTH_HEADSET = 1;

	public long threadId = 0;
	public boolean paused = false;
	public IPlayoutAudioSource audioSource;
	public final ReentrantLock lock = new ReentrantLock();
	public final Condition startedCondition = lock.newCondition();
	public final Condition resumeCondition = lock.newCondition();

	public abstract void open(IPlayoutAudioSource audioSource);

	public abstract void write(byte[] data);

	public abstract void close();

	public static ReentrantLock getLock(AudioPlayer player) {
		return player.lock;
	}

	public static long setThreadId(AudioPlayer player, long threadId) {
		player.threadId = threadId;
		return threadId;
	}

	public static Condition getStartedCondition(AudioPlayer player) {
		return player.startedCondition;
	}

	public static IPlayoutAudioSource getAudioSource(AudioPlayer player) {
		return player.audioSource;
	}

	public static long getThreadId(AudioPlayer player) {
		return player.threadId;
	}

	public static boolean isPaused(AudioPlayer player) {
		return player.paused;
	}

	public static Condition getResumeCondition(AudioPlayer player) {
		return player.resumeCondition;
	}

	public void pause() {
		lock.lock();
		paused = true;
		lock.unlock();
	}

	public void resume() {
		lock.lock();
		if (paused) {
			paused = false;
			resumeCondition.signal();
		}
		lock.unlock();
	}

	public synchronized void start(IPlayoutAudioSource audioSource) {
		if (this.audioSource != null)
			throw new IllegalStateException("already started");

		open(audioSource);
		this.audioSource = audioSource;

		new Thread(playbackTask).start();

		lock.lock();
		// Skips the wait if the thread already stored its id before this lock was taken; otherwise
		// its signal would be missed.
		if (threadId <= 0) {
			try {
				startedCondition.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		lock.unlock();
	}

	public void stop() {
		lock.lock();
		if (threadId > 0) {
			long tmpId = threadId;
			threadId = 0;

			// When stop runs on the playback thread itself, it must not wait for its own exit
			// signal.
			if (tmpId != Thread.currentThread().getId()) {
				try {
					startedCondition.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			close();
			audioSource = null;
		}
		lock.unlock();
	}

    public final Runnable playbackTask = new PlaybackRunnable(this);
}
