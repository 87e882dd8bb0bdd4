package com.velvalia.hcicloudsdk.player;

import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;

/**
 * Player callbacks; progress comes as overall counts or per syllable.
 */
public interface TTSPlayerListener {
    void onPlayerEventStateChange(PlayerEvent event);

    void onPlayerEventProgressChange(PlayerEvent event, int position, int synthesized, int total);

    void onPlayerEventProgressChange(PlayerEvent event, int start, int end, String text, TtsSynthSyllable syllable);

    void onPlayerEventSeek(PlayerEvent event, int position);

    void onPlayerEventPlayerError(PlayerEvent event, int error);
}
