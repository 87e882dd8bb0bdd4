/*
 * One identification candidate: the matched user id and its integer score.
 */
package com.velvalia.hcicloudsdk.common.fpr;

public class FprIdentifyResultItem {

    /**
     * 分数
     */
    public int score;

    /**
     * 辨认出的用户 id
     */
    public String userId;

    public int getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public void setScore(int mScore) {
        this.score = mScore;
    }

    public void setUserId(String strUserId) {
        this.userId = strUserId;
    }

    @Override
    public String toString() {
        // Formats as id, semicolon, score, so user "u1" with score 90 gives "u1;90".
        return userId + ";" + score;
    }
}
