package com.velvalia.hcicloudsdk.common.tts;

import com.velvalia.hcicloudsdk.api.tts.HciCloudTts;
import com.velvalia.hcicloudsdk.common.Session;

import java.util.ArrayList;

/**
 * 在工作线程上合成一段文本；stop 之后的回调被丢弃。
 */
public class TtsSynthesizer implements ITtsSynthHandler {
    public final ITtsSynthHandler handler;
    /**
     * Volatile so the worker thread sees stop() from another thread without locking.
     */
    public volatile boolean stopped;

    public TtsSynthesizer(ITtsSynthHandler handler) {
        this.handler = handler;
    }

    public void start(final String text, final String config) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                onSynthStart();
                Session session = new Session();
                int ret = HciCloudTts.hciTtsSessionStart(config, session);
                if (ret == 0) {
                    // Passes itself as handler, so every native callback goes through the stopped
                    // check.
                    ret = HciCloudTts.hciTtsSynth(session, text, config, TtsSynthesizer.this);
                    HciCloudTts.hciTtsSessionStop(session);
                }
                if (ret != 0) onSynthError(ret);
                // finished is true only when session start and synth both returned 0; the stop
                // call's result is ignored.
                onSynthFinish(ret == 0);
            }
        }, "tts-synth").start();
    }

    public void stop() {
        // Does not interrupt native synthesis; callbacks after this are only dropped.
        stopped = true;
    }

    @Override
    public void onSynthStart() {
        if (!stopped) handler.onSynthStart();
    }

    @Override
    public void onSynthAudioData(byte[] audioData) {
        if (!stopped) handler.onSynthAudioData(audioData);
    }

    @Override
    public void onSynthSyllables(String syllableText, ArrayList<TtsSynthSyllable> syllables) {
        if (!stopped) handler.onSynthSyllables(syllableText, syllables);
    }

    @Override
    public void onSynthError(int error) {
        if (!stopped) handler.onSynthError(error);
    }

    @Override
    public void onSynthFinish(boolean finished) {
        if (!stopped) handler.onSynthFinish(finished);
    }
}
