package com.velvalia.hcicloudsdk.common;

/**
 * 授权到期时间（秒），由本地库填写。
 */
public class AuthExpireTime {
    /**
     * Seconds; stays 0 until hciGetAuthExpireTime fills it.
     */
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }
}
