package app.lib.common.ui.voiceview.animation;

/** Callbacks of the RecognitionProgressView animations. */
public interface ProgressCallbacks {
    interface FinishCallback {
        /**
         * Told when an animation of the view has finished.
         */
        void onFinished();
    }
}
