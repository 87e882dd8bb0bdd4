/*
 * Holds the outcome of a fingerprint verification: an integer score and a status compared against
 * the two constants.
 */
package com.velvalia.hcicloudsdk.common.fpr;

public class FprVerifyResult {

    /** 分数 */
    public int score;
    /**
     * 验证结果，值为 {@link #FPR_VERIFY_STATUS_MATCH} 表示验证成功，为 {@link #FPR_VERIFY_STATUS_NOT_MATCH}
     * 表示验证失败
     */
    public int status;


    /**
     * 验证成功
     */
    public static final int FPR_VERIFY_STATUS_MATCH = 0;

    /**
     * 验证失败
     */
    public static final int FPR_VERIFY_STATUS_NOT_MATCH = 1;

    public int getScore() {
        return score;
    }

    /**
     * A new instance has status 0, which equals FPR_VERIFY_STATUS_MATCH before setStatus is
     * called.
     */
    public int getStatus() {
        return status;
    }

    public void setScore(int mScore) {
        this.score = mScore;
    }

    /**
     * Stores any int, so values other than 0 and 1 are kept as given.
     */
    public void setStatus(int mInStatus) {
        this.status = mInStatus;
    }

}
