package com.velvalia.hcicloudsdk.common.tts;

/**
 * 一个音节：文本、读音和其音频字节数，由本地库填写。
 */
public class TtsSynthSyllable {
    public String text;
    public String pronounciationText;
    /**
     * Audio bytes of this syllable; SynthBuffer sums them into byte offsets.
     */
    public int bytes;

    public String getText() {
        return text;
    }

    public String getPronounciationText() {
        return pronounciationText;
    }

    public int getBytes() {
        return bytes;
    }
}
