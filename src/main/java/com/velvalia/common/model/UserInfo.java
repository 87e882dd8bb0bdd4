package com.velvalia.common.model;

/**
 * 用户信息接口返回
 */
public final class UserInfo {
    public int code;
    /**
     * May be null; this class does not check it.
     */
    public UserData data;
    public String message;

    public UserInfo(int code, UserData data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public UserData getData() {
        return data;
    }
}
