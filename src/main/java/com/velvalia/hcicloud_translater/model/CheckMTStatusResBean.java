package com.velvalia.hcicloud_translater.model;

public final class CheckMTStatusResBean {
    public int code;
    public String message;
    public Integer data;
}
