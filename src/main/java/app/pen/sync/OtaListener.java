/*
 * Receives firmware push progress, an error that may be null, and completion.
 */
package app.pen.sync;

import com.torsatec.penblesdk.Constants;
import org.jetbrains.annotations.Nullable;

public interface OtaListener {
	void onProgress(double progress);

	void onError(@Nullable Constants.OtaPushError error);

	void onFinish();

}
