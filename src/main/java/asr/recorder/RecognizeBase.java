/*
 * Runs the recognition loop on a worker thread. start opens an engine session; run then polls the
 * shared queue every 100 ms and passes each chunk, with its computed volume, to the listener and
 * to recognizeChunk. While paused, run calls recognizeFinal until that marks the loop stopped, and
 * then stops the session. stop() only requests the end by setting stopRequested and paused, so the
 * worker finishes asynchronously; every listener call passes through the notify helpers, which
 * disableCallbacks can silence.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.jtandroiddevutil.log.JTLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class RecognizeBase implements Runnable
{
	/**
	 * Gets the session id appended in start, so each session logs under its own tag.
	 */
	public String TAG = RecognizeBase.class.getSimpleName();
	public String recognizeParams;
	public Session session;
	/**
	 * Result object passed to both recognize steps; subclasses may replace it between calls.
	 */
	public AsrRecogResult lastResult;
	public RecorderErrorListener listener;
	public LinkedBlockingQueue<byte[]> dataQueue;
	public final String realtimeFlag = "realtime=rt";
	public boolean stopped = false;
	public boolean paused = false;
	/**
	 * Passed to recognizeFinal as inbuilt; it becomes true only through stop().
	 */
	public boolean stopRequested = false;
	public boolean realtimeActive = true;

	public boolean callbacksEnabled = true;

	public RecognizeBase(RecorderErrorListener listener, LinkedBlockingQueue<byte[]> dataQueue)
	{
		this.listener = listener;
		this.dataQueue = dataQueue;
	}

	@Override
	public void run()
	{
		JTLog.d(TAG, "[RecognizeBase] [run] start");

		byte[] piece;

		while (!isStopped())
		{
			piece = null;
			try {
				// The 100 ms timeout lets the loop notice pause and stop even when no audio
				// arrives; an interrupt leaves piece null.
				piece = dataQueue.poll(100, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Pause takes priority: a chunk polled in the same iteration is not passed to
			// recognizeChunk.
			if (isPaused()) {
				recognizeFinal(session, lastResult, stopRequested);
			} else if (piece != null) {
				JTLog.d(TAG, "[RecognizeBase] [run] poll data from dataQueue, data size = " + piece.length);
				int volume = VoiceVolumeCalculator.computeVolume(piece);
				if (callbacksEnabled && listener != null) {
					listener.onRecording(piece, volume);
				}
				recognizeChunk(session, lastResult, piece);
			}
		}

		JTLog.d(TAG, "[RecognizeBase] [stopSession] stop session start");
		// 关闭session
		if (HciCloudAsr.hciAsrSessionStop(session) != 0)
		{
			if (HciCloudAsr.hciAsrSessionStop(session) != 0)
			{
				JTLog.e(TAG, "[RecognizeBase] [stopSession] session 关闭失败");
			}
		}
		JTLog.d(TAG, "[RecognizeBase] [stopSession] stop session end");
	}

	public final boolean start(String params)
	{
		this.recognizeParams = params;
		
		// Params without capKey fail before a session is created, though recognizeParams has
		// already been stored.
		if (!params.contains("capKey"))
		{			
			JTLog.e(TAG, "[RecognizeBase] [start] 识别参数中没有capkey相关的配置");
			return false;
		}
		// 初始化Session
		session = new Session();
		lastResult = new AsrRecogResult();
		int result = HciCloudAsr.hciAsrSessionStart(params, session);
		JTLog.d(TAG, "[RecognizeBase] [start] session start errorCode = " + result);
		// Runs even when the session start failed, so the tag changes either way.
		TAG = TAG + session.getSessionId();
		return result == 0;
	}

	public final void stop()
	{
		JTLog.d(TAG, "[RecognizeBase] [stop] stop recognize");
		stopRequested = true;
		// The worker sees the pause after its current poll or recognize step finishes.
		setPaused(true);
	}

	public final void release()
	{
		JTLog.d(TAG, "[RecognizeBase] [release] release recognize");
	}


	public abstract void recognizeChunk(
			Session session, AsrRecogResult result, byte[] data);

	public abstract void recognizeFinal(
			Session session, AsrRecogResult result, boolean inbuilt);

	private synchronized boolean isStopped() {
		return this.stopped;
	}
	
	private synchronized boolean isPaused() {
		return this.paused;
	}
	
	public final synchronized void setStopped(boolean state) {
		this.stopped = state;
	}
	
	public final synchronized void setPaused(boolean state) {
		this.paused = state;
	}

	public final void disableCallbacks() {
		this.callbacksEnabled = false;
	}
	
	public final void notifyEvent(RecorderEvent event) {
		if (callbacksEnabled && listener != null) {
			listener.onRecorderEvent(event);
		}
	}
	
	/**
	 * Fires onRecogError2 before onRecorderError for each error.
	 */
	public final void notifyError(int errorCode, String acticityName) {
		if (callbacksEnabled && listener != null) {
			listener.onRecogError2();
			listener.onRecorderError(errorCode, acticityName);
		}
	}

	public final void notifyResult(AsrRecogResult result) {
		if (callbacksEnabled && listener != null) {
			listener.onRecognizeProcess(result);
		}
	}
	
	public final void notifyFinalResult(AsrRecogResult result) {
		if (callbacksEnabled && listener != null) {
			listener.onRecognizeFinish(result);
		}
	}
	
	public final void notifyNoVoice() {
		if (callbacksEnabled && listener != null) {
			listener.onNoVoiceInput();
		}
	}

	public final void notifyRealtimeEnd() {
		if (callbacksEnabled && listener != null) {
			listener.onRecogRealTimeEnd();
		}
	}
}
