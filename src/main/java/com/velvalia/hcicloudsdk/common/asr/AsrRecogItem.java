/*
 * Holds one recognition hypothesis: its text and integer score. AsrGrammar reads the first of
 * these to build its AsrResult.
 */
package com.velvalia.hcicloudsdk.common.asr;

/**
 * 识别结果类，用于记录识别结果返回信息和识别的分数。
 */
public class AsrRecogItem {
    public int score;        //识别结果的分数

    public String recogResult;        //识别结果文本
    
    /**
     * 构造函数
     */
    public AsrRecogItem() {
        super();
    }

    /**
     * 获取识别结果
     */
    public String getRecogResult() {
        return recogResult;
    }

    /**
     * 获取识别分数
     */
    public int getScore() {
        return score;
    }

    /**
     * 设置识别结果
     */
    public void setRecogResult(String sRecogResult) {
        recogResult = sRecogResult;
    }

    /**
     * 设置识别分数
     */
    public void setScore(int nScore) {
        score = nScore;
    }
    @Override
    public String toString() {
        // Joins text and score with a semicolon, so text "open" with score 85 gives "open;85". A
        // null text prints as "null".
        return recogResult + ";" + score;
    }
}
