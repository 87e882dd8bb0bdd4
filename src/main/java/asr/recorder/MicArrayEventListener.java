/*
 * Receives mic-array SDK callbacks for one MicArrayRecorder. It logs state changes and fills a
 * single reused WakeUpData with score, voice data and direction, handing it to the recorder on
 * wake-up. It packs incoming audio chunks three at a time into the recorder's buffer and then
 * pushes that buffer onto the shared data queue. The buffer, the count and the recording flag live
 * on the recorder and are reached through its static accessors.
 */
package asr.recorder;

import com.velvalia.jtandroiddevutil.log.JTLog;
import com.velvalia.smasdk.api.MicArrayCallback;
import com.velvalia.smasdk.api.MicArrayEvent;

public final class MicArrayEventListener implements MicArrayCallback {
	/**
	 * One instance is reused for every wake-up; the wake-up callback does not reset direction, so
	 * the value from the last direction callback is carried into notifyWakeup.
	 */
	public WakeUpData wakeupResult;
	public final MicArrayRecorder recorder;

	public MicArrayEventListener(MicArrayRecorder recorder) {
		this.recorder = recorder;
        this.wakeupResult = new WakeUpData();
	}

	@Override
	public final void a(MicArrayEvent event) {
		JTLog.d(MicArrayRecorder.getTag(), "[MicArrayRecorder] [OnStateChange] " + MicArrayRecorder.getEventName(event.getValue()));

	}

	@Override
	public final void a(int wakeIndex, int score, byte[] voiceData, int voicelgth) {
		JTLog.d(MicArrayRecorder.getTag(), "[MicArrayRecorder] [OnWakeUp] wakeIndex = " + wakeIndex + ", score = " + score
				+ ", voicelgth = " + voicelgth);
		wakeupResult.setScore(score);
		wakeupResult.setVoiceData(voiceData);
		wakeupResult.setWakeupWord("");
		recorder.notifyWakeup(wakeupResult);
	}

	@Override
	public final void a(int direction) {
		JTLog.d(MicArrayRecorder.getTag(), "[MicArrayRecorder] [OnWakeupDirectionCalculated] direction = " + direction);
		wakeupResult.setDirection(direction);
	}

	@Override
	public final void a(byte[] data, int size) {
		// Chunks are buffered only after start() has set recording and init supplied a queue;
		// otherwise they are dropped.
		if (MicArrayRecorder.isRecording(recorder) && data != null && data.length > 0 && recorder.dataQueue != null) {
			// The offset is bufferCount * data.length, so chunks land back to back; with 512-byte
			// chunks the third one ends exactly at byte 1536.
			System.arraycopy(data, 0, MicArrayRecorder.getBuffer(recorder), MicArrayRecorder.getBufferCount(recorder) * data.length, data.length);
			MicArrayRecorder.incrementBufferCount(recorder);

			if (MicArrayRecorder.getBufferCount(recorder) < 3) {
				return;
			}

			MicArrayRecorder.resetBufferCount(recorder);
			JTLog.d(MicArrayRecorder.getTag(), "[MicArrayRecorder] [OnVoiceReady] push vocie to dataqueue");
			// If the queue is full, offer fails and the oldest entry is dropped until the new
			// buffer fits, so the consumer keeps the newest audio.
			while (!recorder.dataQueue.offer(MicArrayRecorder.getBuffer(recorder))) {
				recorder.dataQueue.poll();
			}

			// A fresh array replaces the queued one, so later chunks never write into an array the
			// consumer already holds.
			MicArrayRecorder.setBuffer(recorder, new byte[1024 * 3 / 2]);
		}
	}
}
