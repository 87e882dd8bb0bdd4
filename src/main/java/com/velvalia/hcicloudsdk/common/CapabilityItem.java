package com.velvalia.hcicloudsdk.common;

/**
 * 一项能力，由本地库填写。
 */
public class CapabilityItem {
    /**
     * Null until the native capability query fills it.
     */
    public String capKey;
}
