/*
 * FreetalkResult returned by the blocking FreetalkShortAudio.recognize, carrying the code and
 * warnings with it.
 */
package com.velvalia.sdk.asr;

@SuppressWarnings("unused")
public class FreetalkSyncResult extends FreetalkResult {

    public final int code;
    public final Warning[] warnings;

    public FreetalkSyncResult(int code, Warning[] warnings) {
        // Uses the boolean FreetalkResult constructor.
        super(true);

        this.code = code;
        this.warnings = warnings;
    }
}
