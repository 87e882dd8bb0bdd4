package com.velvalia.hcicloud_translater.model;

import java.util.List;

/**
 * Reply of the MT status check: code, message, a boxed data and a result list.
 */
public final class CheckMTStatusResBean {
    public int code;
    public String message;
    /**
     * Boxed, so an absent data stays null instead of becoming 0.
     */
    public Integer data;
    public List<String> results;
}
