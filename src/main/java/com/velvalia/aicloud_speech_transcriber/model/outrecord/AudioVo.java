package com.velvalia.aicloud_speech_transcriber.model.outrecord;

/**
 * 一个转写任务的音频；audioSource 1 录音笔，2 手机；audioDuration 以毫秒计
 */
public final class AudioVo {
    public String jobUid;
    public String taskNo;
    public String originalName;
    public String createdDt;
    /**
     * This is milliseconds, so a 90-second recording is 90000.
     */
    public long audioDuration;
    /**
     * 1 is the recording pen and 2 is the phone. Other values are not defined here.
     */
    public int audioSource;
    /**
     * This may be null when the server leaves it out.
     */
    public String resultContent;

    public String getJobUid() {
        return jobUid;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public String getResultContent() {
        return resultContent;
    }
}
