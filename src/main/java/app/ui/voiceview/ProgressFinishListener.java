/*
 * Finish callback for a recognition progress animation. When the animation ends, it resets the
 * view's animation and then clears the view's animating flag through the static setter.
 */
package app.ui.voiceview;

import com.velvalia.common.ui.voiceview.RecognitionProgressView;

import app.lib.common.ui.voiceview.animation.ProgressCallbacks;

public class ProgressFinishListener implements ProgressCallbacks.FinishCallback {
    public final RecognitionProgressView progressView;

    public ProgressFinishListener(RecognitionProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onFinished() {
        progressView.resetAnimation();
        RecognitionProgressView.setAnimating(progressView, false);
    }
}
