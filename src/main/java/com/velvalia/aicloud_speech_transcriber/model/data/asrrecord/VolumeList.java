package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * The volume bars of a record, stored as one JSON column.
 */
public class VolumeList {

    public ArrayList<Integer> data;

    public VolumeList(ArrayList<Integer> data) {
        this.data = data;
    }

    public static class Convert implements PropertyConverter<VolumeList, String> {

        @Override
        public VolumeList convertToEntityProperty(String databaseValue) {
            // A NULL column stays null. The parsed List is copied into an ArrayList because the
            // field requires that type.
            return databaseValue == null ? null : new VolumeList(new ArrayList<>(JSON.parseArray(databaseValue, Integer.class)));
        }

        @Override
        public String convertToDatabaseValue(VolumeList entityProperty) {
            // Only the data list is stored, and a null entity becomes a NULL column.
            return entityProperty == null ? null : JSON.toJSONString(entityProperty.data);
        }
    }
}
