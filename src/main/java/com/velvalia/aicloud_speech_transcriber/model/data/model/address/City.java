/*
 * Holds one city record: a numeric id, a name and a code.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.model.address;

public class City {
    public int id;
    public String name;
    public String code;
}
