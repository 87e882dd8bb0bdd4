/*
 * Base for audio sources. It holds the listener and the queue that recorders fill, declares init
 * and start, and gives stop, release and setConfig empty defaults. The notify helpers forward
 * events, errors and wake-ups to the listener and do nothing when it is null.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;
import com.velvalia.smasdk.api.MicArrayParam;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class RecorderBase implements Runnable
{
	public RecorderErrorListener listener;
	public LinkedBlockingQueue<byte[]> dataQueue;

	public abstract boolean init(RecorderErrorListener listener, AsrInitParam initParam, LinkedBlockingQueue<byte[]> dataQueue);

	public abstract boolean start();

	public void stop() {
	}

	public void release() {
	}
	
	public void setConfig(MicArrayParam key, String value) {
	}

	public final void notifyError(int errorCode, String acticityName) {
		if (listener != null) {
			listener.onRecorderError(errorCode, acticityName);
		}
	}

	public final void notifyEvent(RecorderEvent event) {
		if (listener != null) {
			listener.onRecorderEvent(event);
		}
	}

	public final void notifyWakeup(WakeUpData result) {
		if (listener != null) {
			listener.onWakeUp(result);
		}
	}

	/**
	 * Reports error code 27 after the device-error callback.
	 */
	public final void notifyFailure(String acticityName) {
        if (listener != null) {
            listener.onRecorderDeviceError2();
            listener.onRecorderError(27, acticityName);
        }
    }
}
