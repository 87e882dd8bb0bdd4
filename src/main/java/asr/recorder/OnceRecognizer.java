/*
 * Recognizer used when RECOG_CONTINUE is "yes". It feeds each audio chunk to the ASR engine with
 * hciAsrRecog, and fetches the final result with a closing call whose data is null. Partial
 * results are pushed only when the recognition parameters contain "realtime=rt". The engine's
 * return codes decide whether the session pauses, is only logged, or reports an error.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.jtandroiddevutil.log.JTLog;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 一次识别
 *
 */
public final class OnceRecognizer extends RecognizeBase {

    public static final String TAG = "l";

    public OnceRecognizer(RecorderErrorListener listener, LinkedBlockingQueue<byte[]> audioQueue) {
        super(listener, audioQueue);
    }

    @Override
    public void recognizeChunk(Session recogSession, AsrRecogResult asrRecogResult, byte[] data) {
        int ret = HciCloudAsr.hciAsrRecog(recogSession, data , null, null, asrRecogResult);
        // A partial result is delivered only when it holds at least one item; lastResult then gets
        // a fresh object for the next round.
        if(recognizeParams.contains("realtime=rt") && asrRecogResult!=null && asrRecogResult.getRecogItemList() != null && asrRecogResult.getRecogItemList().size() > 0) {
            notifyResult(asrRecogResult);
            lastResult = new AsrRecogResult();
        }
        // 0 and 211 are ignored. 214 pauses the session. 216 is only logged, and every other code
        // is reported as an error.
        if (ret == 0 || ret == 211) {
            // 211 不做处理
        } else if (ret == 214) {
            JTLog.d(TAG, "[OnceRecognize] [recogni] asr realtime end");
            setPaused(true);
        } else if (ret == 216) {
            JTLog.d(TAG, "[OnceRecognize] [recognize] no voice input");
        } else {
            JTLog.e(TAG, "[OnceRecognize] [recognize] error , errorCode = " + ret);
            notifyError(ret, HciCloudSys.hciGetErrorInfo(ret));
        }
    }

    @Override
    public void recognizeFinal(Session recogSession, AsrRecogResult asrRecogResults, boolean isAppend) {
        setStopped(isAppend);
        notifyEvent(RecorderEvent.EVENT_RECORDER_BEGIN_RECOG);
        long startTime = System.currentTimeMillis();
        // Passing null data asks the engine for the final result of the session; the time the call
        // takes is logged.
        int ret = HciCloudAsr.hciAsrRecog(recogSession, null, null, null, asrRecogResults);
        long endTime = System.currentTimeMillis();
        JTLog.d(TAG, "[OnceRecognize] [getResult] recognize time duration " + (endTime - startTime));
        notifyEvent(RecorderEvent.EVENT_RECORDER_COMPLETE_RECOG);
        // Clears the pause set by a 214 return in recognizeChunk, so a later session starts
        // unpaused.
        setPaused(false);
        if (ret == 0) {
            notifyFinalResult(asrRecogResults);
            // On success the result is delivered and lastResult is reset; any other code is
            // reported through notifyError with the engine's error text.
            lastResult = new AsrRecogResult();
            JTLog.i(TAG, "[OnceRecognize] [getResult] get recognize result success");
        } else {
            notifyError(ret, HciCloudSys.hciGetErrorInfo(ret));
            JTLog.e(TAG, "[OnceRecognize] [getResult] get result error , errorCode = " + ret);
        }
    }
}
