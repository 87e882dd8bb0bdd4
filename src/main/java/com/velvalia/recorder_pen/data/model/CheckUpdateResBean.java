package com.velvalia.recorder_pen.data.model;

import java.io.Serializable;

/** The backend's latest pen firmware. */
public final class CheckUpdateResBean implements Serializable {
    private int code;
    private String message;
    private DataDTO data;

    /**
     * May be null; nothing here ensures data is set.
     */
    public DataDTO getData() { return data; }

    @Override
    public String toString() {
        return "CheckUpdateResBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }

    /**
     * Must stay Serializable, since the outer bean serializes this field along with itself.
     */
    public static final class DataDTO implements Serializable {
        private int appVersionCode;
        private String appVersion;
        private String description;
        private String url;

        public int getAppVersionCode() { return appVersionCode; }

        public String getAppVersion() { return appVersion; }

        public String getDescription() { return description; }

        public String getUrl() { return url; }

        @Override
        public String toString() {
            // description is left out of this string.
            return "DataDTO{appVersionCode=" + appVersionCode + ", appVersion=" + appVersion + ", url=" + url + "}";
        }
    }
}
