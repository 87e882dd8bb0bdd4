/*
 * Implements RecognizeBase's per-chunk and final steps against the ASR engine. Each queued chunk
 * is sent to the engine, and in realtime mode partial results are reported as soon as they contain
 * items. Return codes decide whether realtime recognition ended, no voice was heard, or an error
 * occurred. The final step may first drain the remaining queue into the engine, then makes a call
 * with null data and reports that call's result as final.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.jtandroiddevutil.log.JTLog;

import java.util.concurrent.LinkedBlockingQueue;

public final class OnceRecognizer2 extends RecognizeBase
{
	public final static String TAG = "p";
	
	public OnceRecognizer2(RecorderErrorListener listener, LinkedBlockingQueue<byte[]> dataQueue)
	{
		super(listener, dataQueue);
	}

	@Override
	public final void recognizeChunk(Session session, AsrRecogResult asrRecogResult, byte[] data)
	{
		// asrRecogResult is the base class's lastResult, handed to the engine to be filled.
		int result = HciCloudAsr.hciAsrRecog(session, data, null, null, asrRecogResult);
		
		if (recognizeParams.contains("realtime=rt")) {
			if (asrRecogResult != null && asrRecogResult.getRecogItemList() != null && asrRecogResult.getRecogItemList().size() > 0) {
				// 识别有结果
				notifyResult(asrRecogResult);
				// Replaces only the base field, so the next call from run passes a new, empty
				// result object.
				lastResult = new AsrRecogResult();
			}
		}
		
		// 214 ends realtime recognition, 216 means no voice, and 0 and 211 are not treated as errors.
		if (result == 214) {
			// 实时识别结束
			JTLog.d(TAG, "[OnceRecognize] [recogni] asr realtime end");
			realtimeActive = false;
			notifyRealtimeEnd();
		} else if (result == 216) {
			// 没有语音数据
			JTLog.d(TAG, "[OnceRecognize] [recognize] no voice input");
			
			notifyNoVoice();
			notifyEvent(RecorderEvent.EVENT_RECORDER_NO_VOICE_INPUT);
		} else if (result != 0 && result != 211) {
			// 除 0 和 211 之外的返回码均按错误处理
			JTLog.e(TAG, "[OnceRecognize] [recognize] error , errorCode = " + result);
			notifyError(result, HciCloudSys.hciGetErrorInfo(result));
		}
	}

	@Override
	public final void recognizeFinal(Session session, AsrRecogResult asrRecogResult, boolean inbuilt)
	{
		// Setting stopped ends run's loop once this returns. With inbuilt false (paused without
		// stop()), the loop continues and calls this method again on each iteration while paused.
		setStopped(inbuilt);
		
	    // Draining is skipped once realtime recognition has already ended with code 214.
	    if (realtimeActive) {
	        JTLog.d(TAG, "[pushBufferDataToEngine] in");
	        // 将队列中剩余的数据送入引擎
	        AsrRecogResult result = new AsrRecogResult();

	        boolean state = true;
	        while (true) 
	        {
	            // Stops at an empty queue, at a null poll, or after the first chunk the engine
	            // answers with a non-zero code; any chunks left stay queued.
	            if (state) {
	                if (dataQueue == null || dataQueue.isEmpty()) {
	                    break;
	                }
	                byte[] piece = dataQueue.poll();
	                if (piece != null) {
	                	JTLog.d(TAG, "[pushBufferDataToEngine] get data length = " + piece.length);
	                    state = HciCloudAsr.hciAsrRecog(session, piece, null, null, result) == 0;
	                    continue;
	                }
	            }

	            JTLog.d(TAG, "[pushBufferDataToEngine] end");
	            break;
	        }
	    }

		// Reset so that the next final step drains again.
		realtimeActive = true;
		notifyEvent(RecorderEvent.EVENT_RECORDER_BEGIN_RECOG);
		
		long start = System.currentTimeMillis();
		// This null-data call is the one whose result is reported as final.
		int nRet = HciCloudAsr.hciAsrRecog(session, null, null, null, asrRecogResult);
		long end = System.currentTimeMillis();
		JTLog.d(TAG, "[OnceRecognize] [getResult] recognize time duration " + (end - start));
		notifyEvent(RecorderEvent.EVENT_RECORDER_COMPLETE_RECOG);
		
		if (nRet == 0) {
			notifyFinalResult(asrRecogResult);
			JTLog.i(TAG, "[OnceRecognize] [getResult] get recognize result success");
		} else {
			notifyError(nRet, HciCloudSys.hciGetErrorInfo(nRet));
			JTLog.e(TAG, "[OnceRecognize] [getResult] get result error , errorCode = " + nRet);
		}
	}
	
}
