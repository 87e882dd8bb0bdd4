/*
 * Recorder callback that passes each pair of channel buffers, with their size, straight to the
 * shared mic-array session for processing.
 */
package asr.recorder;

import com.velvalia.recordersdk.api.RecorderCallback;
import com.velvalia.smasdk.api.MicArraySDK;

public final class RecorderDataFeeder implements RecorderCallback {
	@Override
	public final void a(byte[] firstChannelData, byte[] secondChannelData, int size) {
		MicArraySDK.process(MicArrayRecorder.getSession(), firstChannelData, secondChannelData, size);
	}
}
