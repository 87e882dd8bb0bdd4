package app.speech.common;

import app.speech.engine.BuildConfig;

public class DebugConfig {
    /**
     * Follows the speech engine module's BuildConfig, not the app's own.
     */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
