/*
 * Holds one county record: a code, a name and a numeric id.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.model.address;

public class County {
    public String code;
    public String name;
    public int id;
}
