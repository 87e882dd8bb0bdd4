/*
 * Immutable code-and-message pair. Arrays of it appear in FreetalkSyncResult, IShortAudioCB and
 * IFreetalkHandler.onStart.
 */
package com.velvalia.sdk.asr;

@SuppressWarnings("unused")
public final class Warning {
    public final int code;
    public final String message;

    public Warning(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
