package com.velvalia.hcicloudsdk.common.tts;

import java.util.ArrayList;

/**
 * In TtsSynthesizer a failure calls onSynthError before onSynthFinish(false).
 */
public interface ITtsSynthHandler {
    void onSynthStart();

    void onSynthAudioData(byte[] audioData);

    void onSynthSyllables(String syllableText, ArrayList<TtsSynthSyllable> syllables);

    void onSynthError(int error);

    void onSynthFinish(boolean finished);
}
