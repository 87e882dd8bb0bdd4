/*
 * Holds one sentence: start and end times, text, an outId, a line number and an mtResult string.
 * The class is Serializable. Equality and hashing use startTime alone, so two sentences with the
 * same start time count as duplicates in sets, maps and list lookups, whatever their text.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import java.io.Serializable;
import java.util.Objects;

public class AsrSentence implements Serializable {

    /**
     * outId starts as an empty string, not null. The three-argument constructor keeps that value,
     * and the other argument constructors overwrite it.
     */
    public String outId = "";
    public Long startTime;
    public Long endTime;
    public String content;
    /**
     * No constructor sets line, so it stays 0 until setLine is called.
     */
    public int line;
    public String mtResult;

    public AsrSentence() {
    }

    public AsrSentence(String outId, Long startTime, Long endTime, String content) {
        this.outId = outId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
    }

    public AsrSentence(Long startTime, Long endTime, String content) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
    }

    public AsrSentence(String outId, Long startTime, Long endTime, String content, String mtResult) {
        this.outId = outId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
        this.mtResult = mtResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so an instance of a subclass is never equal to an
        // AsrSentence.
        if (o == null || AsrSentence.class != o.getClass()) {
            return false;
        }
        AsrSentence asrSentence = (AsrSentence) o;
        // Example: (1000, 2000, "a") and (1000, 3000, "b") are equal. Two sentences whose
        // startTime is null are also equal, because Objects.equals treats two nulls as equal.
        return Objects.equals(startTime, asrSentence.startTime);
    }

    @Override
    public int hashCode() {
        // Hashes only startTime, to match equals. A null startTime hashes to 31.
        return Objects.hash(startTime);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public String getMtResult() {
        return mtResult;
    }

    public void setMtResult(String mtResult) {
        this.mtResult = mtResult;
    }
}
