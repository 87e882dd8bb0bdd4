package com.velvalia.hcicloudsdk.common;

import java.util.ArrayList;

/**
 * 能力列表，由本地库填写。
 */
public class CapabilityResult {
    /**
     * Starts empty, so an unfilled result reads as no capabilities instead of null.
     */
    public ArrayList<CapabilityItem> capabilityList = new ArrayList<>();

    public ArrayList<CapabilityItem> getCapabilityList() {
        return capabilityList;
    }
}
