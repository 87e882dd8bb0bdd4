package com.velvalia.recorder_pen.data.model;

import java.util.Map;

/** Pen settings kept as JSON: "delete pen files after sync" per user phone number, then per pen SN. */
public final class BleSetting {
    /**
     * The map is kept as given, not copied; changes to it show through the getter.
     */
    private final Map<String, Map<String, Boolean>> deviceClearFileAfterSync;

    public BleSetting(Map<String, Map<String, Boolean>> deviceClearFileAfterSync) {
        this.deviceClearFileAfterSync = deviceClearFileAfterSync;
    }

    public Map<String, Map<String, Boolean>> getDeviceClearFileAfterSync() {
        return deviceClearFileAfterSync;
    }
}
