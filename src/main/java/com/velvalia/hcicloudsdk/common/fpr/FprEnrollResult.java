package com.velvalia.hcicloudsdk.common.fpr;

/**
 * 指纹注册结果类
 */
public final class FprEnrollResult {

    /**
     * 注册结果的用户 id
     */
    public String userId;

    /**
     * Null until set.
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * 设置用户 id
     *
     * @param strUserId 用户 id
     */
    public final void setUserId(String strUserId) {
        userId = strUserId;
    }

}
