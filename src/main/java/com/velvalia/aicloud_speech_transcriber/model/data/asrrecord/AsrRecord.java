/*
 * Holds one record's plain values: title, user id, duration, timestamp, file path, two flags, an
 * asrProperty string, an int status and a uuid, plus an AsrSentenceList and a VolumeList. Every
 * field is public and also has a getter and setter, so callers can use either. No method checks or
 * derives any value.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

public class AsrRecord {

    /**
     * id is a boxed Long, so it stays null until it is assigned. The no-arg constructor leaves it
     * and the other object fields null.
     */
    public Long id;

    public String title;
    public String userId;
    public Long duration;
    public Long dateTimestamp;
    public String filePath;
    /**
     * With the no-arg constructor, isPenRecord and isContentMiss start as false and mtStatus
     * starts at 0. The full constructor sets all three from its arguments.
     */
    public boolean isPenRecord = false;
    public String asrProperty;
    public boolean isContentMiss = false;
    public int mtStatus = 0;


    public AsrSentenceList asrSentenceList;

    public VolumeList volumeList;

    public AsrRecord() {
    }

    /**
     * uuid comes eleventh in the argument list, between volumeList and isContentMiss, and not in
     * field order. Callers passing arguments by position must put it there.
     */
    public AsrRecord(Long id, String title, String userId, Long duration, Long dateTimestamp, String filePath,
                     boolean isPenRecord, String asrProperty, AsrSentenceList asrSentenceList,
                     VolumeList volumeList, String uuid, boolean isContentMiss, int mtStatus) {
        this.id = id;
        this.title = title;
        this.userId = userId;
        this.duration = duration;
        this.dateTimestamp = dateTimestamp;
        this.filePath = filePath;
        this.isPenRecord = isPenRecord;
        this.asrProperty = asrProperty;
        this.asrSentenceList = asrSentenceList;
        this.volumeList = volumeList;
        this.uuid = uuid;
        this.isContentMiss = isContentMiss;
        this.mtStatus = mtStatus;
    }

    /**
     * Declared after the constructors, but the full constructor still sets it from its uuid
     * argument.
     */
    public String uuid;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getDuration() {
        return this.duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDateTimestamp() {
        return this.dateTimestamp;
    }

    public void setDateTimestamp(Long dateTimestamp) {
        this.dateTimestamp = dateTimestamp;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Primitive accessor for isPenRecord. getPenRecord and setPenRecord below reach the same field
     * through a boxed Boolean.
     */
    public boolean getIsPenRecord() {
        return this.isPenRecord;
    }

    public void setIsPenRecord(boolean isPenRecord) {
        this.isPenRecord = isPenRecord;
    }

    public String getAsrProperty() {
        return this.asrProperty;
    }

    public void setAsrProperty(String asrProperty) {
        this.asrProperty = asrProperty;
    }

    public AsrSentenceList getAsrSentenceList() {
        return this.asrSentenceList;
    }

    public void setAsrSentenceList(AsrSentenceList asrSentenceList) {
        this.asrSentenceList = asrSentenceList;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Boolean getPenRecord() {
        return isPenRecord;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException and the field keeps its
     * old value.
     */
    public void setPenRecord(Boolean penRecord) {
        isPenRecord = penRecord;
    }

    public VolumeList getVolumeList() {
        return volumeList;
    }

    public void setVolumeList(VolumeList volumeList) {
        this.volumeList = volumeList;
    }

    public boolean getIsContentMiss() {
        return this.isContentMiss;
    }

    public void setIsContentMiss(boolean isContentMiss) {
        this.isContentMiss = isContentMiss;
    }

    public int getMtStatus() {
        return this.mtStatus;
    }

    public void setMtStatus(int mtStatus) {
        this.mtStatus = mtStatus;
    }
}
