package com.velvalia.aicloud_speech_transcriber.model.splash;

/**
 * Backend answer to the latest-version query; code and message are read by ResponseTransformers,
 * data is null when the server has no version.
 */
public final class LastestAppInfo {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        public String appVersion;
        /**
         * appVersionCode is the number to compare, while appVersion is only its display string.
         */
        public int appVersionCode;
        /**
         * This is an int flag as sent by the server. SplashLocalDataSource keeps a copy under
         * FORCE_UPDATE, with 0 when nothing was saved.
         */
        public int forceUpdate;
        public String url;

        public String getAppVersion() {
            return appVersion;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getUrl() {
            return url;
        }
    }
}
