package com.velvalia.hcicloudsdk.api;

import android.content.Context;

import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.CapabilityResult;

/**
 * 灵云系统接口：初始化、授权和能力查询由本地库完成。
 */
public class HciCloudSys {
    static {
        // Loaded when the class initializes, so a missing library fails before any native call
        // here.
        System.loadLibrary("hci_sys");
    }

    public static native int hciInit(String config, Context context);

    public static native int hciRelease();

    public static native String hciGetErrorInfo(int errorCode);

    /**
     * Fills expireTime of the passed object instead of returning it.
     */
    public static native int hciGetAuthExpireTime(AuthExpireTime expireTime);

    public static native int hciGetCapabilityList(String capKeys, CapabilityResult result);
}
