/*
 * Captures multichannel audio through the recorder SDK, routes it into a mic-array session for
 * processing, and reports the processed voice and wake-up events through the RecorderBase listener
 * helpers. init must run first: it loads both native libraries, opens the mic-array session from
 * the config path, then starts the recorder, whose callback feeds that session. start and stop
 * only toggle the recording flag that gates buffering in MicArrayEventListener, while release
 * stops the recorder and then the session. The handle and session are static, so every instance
 * shares one mic-array session.
 */
package asr.recorder;

import android.text.TextUtils;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;
import com.velvalia.jtandroiddevutil.log.JTLog;
import com.velvalia.recordersdk.api.RecorderCallback;
import com.velvalia.recordersdk.api.RecorderLibrary;
import com.velvalia.recordersdk.api.RecorderSDK;
import com.velvalia.smasdk.api.MicArrayCallback;
import com.velvalia.smasdk.api.MicArrayHandle;
import com.velvalia.smasdk.api.MicArrayLibrary;
import com.velvalia.smasdk.api.MicArrayParam;
import com.velvalia.smasdk.api.MicArraySDK;
import com.velvalia.smasdk.api.MicArraySession;

import java.util.concurrent.LinkedBlockingQueue;

public final class MicArrayRecorder extends RecorderBase
{
	public final static String TAG = "m";

	/**
	 * Static so that the static recorderCallback, which holds no recorder reference, can reach the
	 * session through getSession().
	 */
	public static final MicArrayHandle handle = new MicArrayHandle();

	public static final MicArraySession session = new MicArraySession();
	
	public MicArrayCallback micArrayCallback = null;
	
	/**
	 * Written by start and stop and read on the SDK callback thread through isRecording, hence
	 * volatile.
	 */
	public volatile boolean recording = false;
	
	/**
	 * Collects three chunks before being queued; 1024 * 3 / 2 is 1536 bytes.
	 */
	public byte[] buffer = new byte[1024 * 3 / 2];
	/**
	 * Number of chunks copied into buffer since the last push; between callbacks it stays in 0..2,
	 * because it is reset as soon as it reaches 3.
	 */
	public int bufferCount = 0;
	/**
	 * A single shared callback that forwards raw recorder channels into the session.
	 */
	public final static RecorderCallback recorderCallback = new RecorderDataFeeder();

	public MicArrayRecorder()
	{
		micArrayCallback = new MicArrayEventListener(this);
	}
	
	/**
	 * Returns false on any failure. A missing config, a failed session init and a failed recorder
	 * init or start are also reported to the listener. Library load exceptions are only printed,
	 * and an exception in the start step returns false without any report.
	 */
	@Override
	public final boolean init(RecorderErrorListener listener, AsrInitParam initParam, LinkedBlockingQueue<byte[]> dataQueue)
	{
		JTLog.d(TAG, "[MicArrayRecorder] [initRecord] ");

		this.listener = listener;
		this.dataQueue = dataQueue;
		
		try {
			JTLog.d(TAG, "[MicArrayRecorder] [initRecord] MicArrayLibrary init");
			MicArrayLibrary.init();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// 读取麦克风阵列配置文件路径
		String configPath = initParam.getParam("micarray_config_abs_path");
		// A missing or empty micarray_config_abs_path aborts before the mic-array SDK is
		// initialised.
		if (TextUtils.isEmpty(configPath)) {
			notifyError(3,
					HciCloudSys.hciGetErrorInfo(3));
			return false;
		}

		JTLog.d(TAG, "[MicArrayRecorder] [initRecord] MicArraySDK init start");
		// 初始化麦克风阵列
		int result = MicArraySDK.init(configPath, handle);

		if (result != 0) {
			notifyError(result, "Micarray init failed");
			return false;
		}

		// The session must exist before the recorder starts, because recorderCallback passes every
		// recorder buffer to this session.
		MicArraySDK.startSession(handle, micArrayCallback, session);
		JTLog.d(TAG, "[MicArrayRecorder] [initRecord] sessionId = " + session.getSessionId());

		JTLog.d(TAG, "[MicArrayRecorder] [initRecord] Recorder init start");
		try {
			JTLog.d(TAG, "[MicArrayRecorder] [initRecord] RecorderLibrary init");
			RecorderLibrary.init();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		String mic_channel 	= initParam.getParam("mic_channel");
        String ref_channel = initParam.getParam("ref_channel");
        String sample_rate 	= initParam.getParam("sample_rate");
        String voice_gain	= initParam.getParam("voice_gain");

		// Unset or non-numeric values fall back to 6 mic channels, 2 reference channels, 48000
		// sample rate and gain 1; the third argument is fixed at 16.
		boolean resultRecorder = RecorderSDK.init(parseIntOrDefault(mic_channel, 6),parseIntOrDefault(ref_channel, 2), 16, parseIntOrDefault(sample_rate, 48000), parseIntOrDefault(voice_gain, 1));
		if (!resultRecorder) {
			notifyError(3,
					HciCloudSys.hciGetErrorInfo(3));
			return false;
		}

		JTLog.d(TAG, "[MicArrayRecorder] [initRecord] Recorder start");
		String result_infinity = initParam.getParam("record_infinity");
		try {
			// record_infinity defaults to 0 when absent or non-numeric.
			int audioRecordInfinity = parseIntOrDefault(result_infinity, 0);
			resultRecorder = RecorderSDK.start(audioRecordInfinity, recorderCallback);
			if (resultRecorder) {
				// Set only when the recorder started; a false result from start fails init.
				setConfig(new MicArrayParam(11), "1");
			} else {
				notifyError(3,
						HciCloudSys.hciGetErrorInfo(3));
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		

		return true;
	}

	@Override
	public final void run()
	{
		JTLog.d(TAG, "[MicArrayRecorder] [run] MicArrayRecorder is running");
	}

	@Override
	public final void stop()
	{
		JTLog.d(TAG, "[MicArrayRecorder] [stop] push voice to recog");

		recording = false;
		// Discarding the partial buffer and the count means chunks gathered before stop are never
		// queued, and the next start fills an empty buffer.
		buffer = new byte[1024 * 3 / 2];
		bufferCount = 0;
		notifyEvent(RecorderEvent.EVENT_RECORDER_STOP_RECORD);
	}

	@Override
	public final void release()
	{
		JTLog.d(TAG, "[MicArrayRecorder] [release] ");

		// The recorder stops first, so its callback is no longer feeding the session when the
		// session is stopped and released.
		RecorderSDK.stop();
		RecorderSDK.uninit();
		
		MicArraySDK.stopSession(session);
		MicArraySDK.release(handle);
	}

	@Override
	public final boolean start()
	{
		JTLog.d(TAG, "[MicArrayRecorder] [start] push voice to recog ");

		// Only flips the flag, because the recorder was already started in init; buffering begins
		// with the next audio callback.
		recording = true;
		notifyEvent(RecorderEvent.EVENT_RECORDER_BEGIN_RECORD);
		return true;
	}
	
	@Override
	public final void setConfig(MicArrayParam key, String value)
	{
		JTLog.d(TAG, "[MicArrayRecorder] [setRecorderConfig] " + key.getValue() + " = " + value);
		MicArraySDK.setParam(session, key, value);
	}
	
	/**
	 * Accepts only non-empty all-digit strings: "48000" gives 48000, while "-1" or "" give the
	 * default. A digit string beyond int range makes Integer.valueOf throw NumberFormatException.
	 */
	public static int parseIntOrDefault(String value, int defaultValue) {
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return Integer.valueOf(value);
        }
        return defaultValue;
    }

	public static byte[] setBuffer(MicArrayRecorder recorder, byte[] buffer) {
		recorder.buffer = buffer;
		return buffer;
	}

	public static byte[] getBuffer(MicArrayRecorder recorder) {
		return recorder.buffer;
	}

	public static int getBufferCount(MicArrayRecorder recorder) {
		return recorder.bufferCount;
	}

	/**
	 * Returns the count from before the increment, as post-increment does.
	 */
	public static int incrementBufferCount(MicArrayRecorder recorder) {
		return recorder.bufferCount++;
	}

	public static int resetBufferCount(MicArrayRecorder recorder) {
		recorder.bufferCount = 0;
		return 0;
	}

	public static boolean isRecording(MicArrayRecorder recorder) {
		return recorder.recording;
	}

	public static MicArraySession getSession() {
		return session;
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * Maps an SDK event code to a readable name for logging; codes outside 1..12 give "UnKnown
	 * Event".
	 */
	public static String getEventName(int value) {
        switch (value) {
        	case 1:
        		return "MicArrayEventVADOutputStarted";
        	case 2:
        		return "MicArrayEventVADOutputStopped";
        	case 3:
        		return "MicArrayEventDeviceWakedup";
        	case 4:
        		return "MicArrayEventDeviceSlept";
        	case 5:
        		return "MicArrayEventAECModeEnabled";
        	case 6:
        		return "MicArrayEventAECModeDisabled";
        	case 7:
        		return "MicArrayEventAGCModeEnabled";
        	case 8:
        		return "MicArrayEventAGCModeDisabled";
        	case 9:
        		return "MicArrayEventDOAModeEnabled";
        	case 10:
        		return "MicArrayEventDOAModeDisabled";
        	case 11:
        		return "MicArrayEventDBFModeEnabled";
        	case 12:
        		return "MicArrayEventDBFModeDisabled";
        	default:
        		return "UnKnown Event";
        }
    }
}
