package com.velvalia.hcicloud_translater.model;

/**
 * Reply of starting MT: same code and message as the status reply, with string data.
 */
public final class StartMTResBean {
    public int code;
    public String message;
    public String data;
}
