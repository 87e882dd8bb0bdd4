package com.velvalia.aicloud_speech_transcriber.service;

import java.util.ArrayList;

/** The files of a sync run and the expected remaining seconds. */
public final class FileSyncTaskData {
    /**
     * Final and filled in copy order, so entry i belongs to the i-th file of the run.
     */
    private final ArrayList<FileSyncData> fileSyncList = new ArrayList<>();
    /**
     * This is the remaining-time estimate in seconds, set to 0 once every file is copied.
     */
    private long expertTime;

    public ArrayList<FileSyncData> getFileSyncList() { return fileSyncList; }

    public long getExpertTime() { return expertTime; }

    public void setExpertTime(long expertTime) { this.expertTime = expertTime; }
}
