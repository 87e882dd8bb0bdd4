package com.velvalia.hcicloud_recorder.utils;

import java.util.ArrayList;

/** Progress of a PCM to WAV conversion: audio length so far (ms), volume per 100 ms, and whether it is done. */
public final class PcmInfo {
    private final long duration;
    /**
     * Stored as given, not copied: progress reports pass a fresh copy, while the final report
     * passes the converter's own list.
     */
    private final ArrayList<Integer> volumeData;
    private final boolean isFinal;

    public PcmInfo(long duration, ArrayList<Integer> volumeData, boolean isFinal) {
        this.duration = duration;
        this.volumeData = volumeData;
        this.isFinal = isFinal;
    }

    public long getDuration() {
        return duration;
    }

    public ArrayList<Integer> getVolumeData() {
        return volumeData;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
