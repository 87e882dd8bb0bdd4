/*
 * Wraps a list of AsrSentence and provides a greenDAO PropertyConverter that stores the whole
 * wrapper as one JSON string using fastjson. Convert turns null into null in both directions.
 * Otherwise it writes with JSON.toJSONString and reads back with JSON.parseObject into an
 * AsrSentenceList.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AsrSentenceList implements Serializable {

    /**
     * Starts as an empty list, but the list constructor and setData can replace it with any list,
     * including null.
     */
    public List<AsrSentence> data = new ArrayList<>();


    public AsrSentenceList() {
    }

    public AsrSentenceList(List<AsrSentence> data) {
        this.data = data;
    }

    public List<AsrSentence> getData() {
        return data;
    }

    public void setData(List<AsrSentence> data) {
        this.data = data;
    }

    public static class Convert implements PropertyConverter<AsrSentenceList, String>, Serializable {

        @Override
        public AsrSentenceList convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return JSON.parseObject(databaseValue, AsrSentenceList.class);
            }
        }

        @Override
        public String convertToDatabaseValue(AsrSentenceList entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return JSON.toJSONString(entityProperty);
            }
        }
    }
}
