/*
 * Carries three strings from a push message so they can travel between Android components inside a
 * Parcel, such as an Intent extra. The fields are public and also reachable through getters and
 * setters. The Parcel constructor rebuilds an object by reading the strings back in the same order
 * that writeToParcel wrote them.
 */
package com.velvalia.aicloud_speech_transcriber.model.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushIntentData implements Parcelable{
    public String msgEvtId;
    public String target;
    public String taskid;

    public PushIntentData() {
        super();
    }

    public String getMsgEvtId() {
        return msgEvtId;
    }

    public String getTarget() {
        return target;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setMsgEvtId(String msgEvtId) {
        this.msgEvtId = msgEvtId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order taskid, msgEvtId, target must match the reads in the Parcel constructor, or
        // values land in the wrong fields.
        dest.writeString(this.taskid);
        dest.writeString(this.msgEvtId);
        dest.writeString(this.target);
    }

    public static final Creator<PushIntentData> CREATOR = new Creator<PushIntentData>() {
        @Override
        public PushIntentData createFromParcel(Parcel source) {
            return new PushIntentData(source);
        }

        @Override
        public PushIntentData[] newArray(int size) {
            return new PushIntentData[size];
        }
    };

    public PushIntentData(Parcel in) {
        this.taskid = in.readString();
        this.msgEvtId = in.readString();
        this.target = in.readString();
    }
}
