package com.velvalia.hcicloudsdk.common.asr;

/**
 * One recognition hypothesis, its text and score, fixed once built.
 */
public class AsrResult {
    public final String text;
    public final int score;

    public AsrResult(String text, int score) {
        this.text = text;
        this.score = score;
    }
}
