/*
 * Carries one order's details as a mutable record: flat public fields for the order plus a list of
 * AudioVoListBean elements. Each getter returns its field and each setter overwrites it, with no
 * checks, conversion or copying, so a direct field write and a setter call have the same effect.
 * Both classes implement Serializable so an instance, list included, can go through Java
 * serialization when the list's own runtime type supports it.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.orders;

import java.io.Serializable;
import java.util.List;

/**
 * On a fresh instance, strings and the list are null and numbers are zero, so readers must handle
 * a null audioVoList and null date strings.
 */
public class OrderDetailBean implements Serializable {

    public String orderNo;
    public String taskNo;
    /**
     * Timestamps here and in the other fields ending in Dt are plain strings; nothing in this
     * class parses or checks their format.
     */
    public String createdDt;
    public String name;
    /**
     * capkey and capkeyStr are independent fields; setting one never updates the other, and the
     * same holds for domain and domainStr.
     */
    public String capkey;
    public int domain;
    /**
     * status and commentStatus accept any int; no range or allowed-value check is made on set.
     */
    public int status;
    /**
     * Stored as a float, so decimal amounts may not be exact; for example, 0.1f is not exactly one
     * tenth.
     */
    public float money;
    public String updateDt;
    public int transSpendTime;
    /**
     * A long that can also be written through the int overload of setAudioLength, which widens the
     * value.
     */
    public long audioLength;
    public String cancelDt;
    public long discountDuration;
    public String cancelReason;
    public String capkeyStr;
    public String domainStr;
    public int commentStatus;
    /**
     * userUid, orderUid and uid are three separate identifiers stored as given; none is derived
     * from another here.
     */
    public String userUid;
    public String paymentDt;
    public String orderUid;
    public int channel;
    public String finishDt;
    public long paymentDuration;
    public String payType;
    public String uid;
    public long timeLicenseDuration;
    /**
     * Null until assigned; the getter hands back this same list reference, so changes made through
     * it affect this object.
     */
    public List<AudioVoListBean> audioVoList;

    public long getAudioLength() {
        return audioLength;
    }

    public List<AudioVoListBean> getAudioVoList() {
        return audioVoList;
    }

    public String getCancelDt() {
        return cancelDt;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCapkey() {
        return capkey;
    }

    public String getCapkeyStr() {
        return capkeyStr;
    }

    public int getChannel() {
        return channel;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public long getDiscountDuration() {
        return discountDuration;
    }

    public int getDomain() {
        return domain;
    }

    public String getDomainStr() {
        return domainStr;
    }

    public String getFinishDt() {
        return finishDt;
    }

    public float getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentDt() {
        return paymentDt;
    }

    public long getPaymentDuration() {
        return paymentDuration;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public long getTimeLicenseDuration() {
        return timeLicenseDuration;
    }

    public int getTransSpendTime() {
        return transSpendTime;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }

    /**
     * Stores the given list by reference without copying; null is accepted and makes
     * getAudioVoList return null.
     */
    public void setAudioVoList(List<AudioVoListBean> audioVoList) {
        this.audioVoList = audioVoList;
    }

    public void setCancelDt(String cancelDt) {
        this.cancelDt = cancelDt;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCapkey(String capkey) {
        this.capkey = capkey;
    }

    public void setCapkeyStr(String capkeyStr) {
        this.capkeyStr = capkeyStr;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setDiscountDuration(long discountDuration) {
        this.discountDuration = discountDuration;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public void setDomainStr(String domainStr) {
        this.domainStr = domainStr;
    }

    public void setFinishDt(String finishDt) {
        this.finishDt = finishDt;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentDt(String paymentDt) {
        this.paymentDt = paymentDt;
    }

    public void setPaymentDuration(long paymentDuration) {
        this.paymentDuration = paymentDuration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTimeLicenseDuration(long timeLicenseDuration) {
        this.timeLicenseDuration = timeLicenseDuration;
    }

    public void setTransSpendTime(int transSpendTime) {
        this.transSpendTime = transSpendTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    /**
     * Overload taking an int: Java picks it for int arguments, so setAudioLength(90) lands here
     * and stores 90L, while setAudioLength(90L) binds to the long version. Both write the same
     * field, and widening loses nothing.
     */
    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    /**
     * Element type of audioVoList; it must be Serializable too, or serializing an OrderDetailBean
     * that holds these elements would fail.
     */
    public static class AudioVoListBean implements Serializable {

        /**
         * oldToken, audioInfo and property are typed Object, so any value can be stored and
         * readers must check its type before casting.
         */
        public Object oldToken;
        /**
         * retryTimes, jobStatus, jobVersion and audioVersion are plain ints with no bounds or
         * transition checks in this class.
         */
        public int retryTimes;
        public String audioUid;
        public Object audioInfo;
        public String token;
        public String taskUid;
        /**
         * savedPath and savedName are kept separately; nothing here joins them into one path.
         */
        public String savedPath;
        public int jobVersion;
        public String originalName;
        public String jobUid;
        public String savedName;
        /**
         * A long with a single setter, unlike the outer audioLength, which also has an int
         * overload.
         */
        public long audioDuration;
        public int jobStatus;
        public int audioVersion;
        public Object property;

        public long getAudioDuration() {
            return audioDuration;
        }

        public Object getAudioInfo() {
            return audioInfo;
        }

        public String getAudioUid() {
            return audioUid;
        }

        public int getAudioVersion() {
            return audioVersion;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public String getJobUid() {
            return jobUid;
        }

        public int getJobVersion() {
            return jobVersion;
        }

        public Object getOldToken() {
            return oldToken;
        }

        public String getOriginalName() {
            return originalName;
        }

        public Object getProperty() {
            return property;
        }

        public int getRetryTimes() {
            return retryTimes;
        }

        public String getSavedName() {
            return savedName;
        }

        public String getSavedPath() {
            return savedPath;
        }

        public String getTaskUid() {
            return taskUid;
        }

        public String getToken() {
            return token;
        }

        public void setAudioDuration(long audioDuration) {
            this.audioDuration = audioDuration;
        }

        public void setAudioInfo(Object audioInfo) {
            this.audioInfo = audioInfo;
        }

        public void setAudioUid(String audioUid) {
            this.audioUid = audioUid;
        }

        public void setAudioVersion(int audioVersion) {
            this.audioVersion = audioVersion;
        }

        public void setJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
        }

        public void setJobUid(String jobUid) {
            this.jobUid = jobUid;
        }

        public void setJobVersion(int jobVersion) {
            this.jobVersion = jobVersion;
        }

        public void setOldToken(Object oldToken) {
            this.oldToken = oldToken;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public void setProperty(Object property) {
            this.property = property;
        }

        public void setRetryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
        }

        public void setSavedName(String savedName) {
            this.savedName = savedName;
        }

        public void setSavedPath(String savedPath) {
            this.savedPath = savedPath;
        }

        public void setTaskUid(String taskUid) {
            this.taskUid = taskUid;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
