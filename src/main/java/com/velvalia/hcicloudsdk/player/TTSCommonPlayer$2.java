/*
 * Mono audio source that feeds the playback thread from the owning TTSCommonPlayer's SynthBuffer
 * and turns each read into listener events. While the player is paused, every read returns 0. An
 * empty read stops playback once synthesis has finished, and before that it raises a single
 * BUFFERING event. A non-empty read reports position progress and the current syllable, but only
 * when the position differs from the player's lastProgress, which suppresses repeat events.
 */
package com.velvalia.hcicloudsdk.player;

public final class TTSCommonPlayer$2 implements IPlayoutAudioSource {
    public boolean buffering;

    public TTSCommonPlayer$2(TTSCommonPlayer ttsCommonPlayer, int sampleBits, int sampleRate) {
        this.player = ttsCommonPlayer;
        this.sampleBits = sampleBits;
        this.sampleRate = sampleRate;
    }

    @Override
    public final int channels() {
        return 1;
    }

    @Override
    public final int read(byte[] buffer) {
        int progress;
        int len;
        if (TTSCommonPlayer.isPaused(this.player)) {
            // A 0 result makes the playback thread write a full chunk of silence.
            return 0;
        }
        int noData = 0;
        try {
            len = TTSCommonPlayer.getSynthBuffer(this.player).read(buffer);
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            // An interrupted read counts as no data.
            len = noData;
        }
        if (0 == len) {
            if (TTSCommonPlayer.getSynthBuffer(this.player).finished) {
                // The final PROGRESS event and the stop happen only once, because lastProgress
                // then equals the total.
                if (this.player.lastProgress != TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength()) {
                    TTSCommonPlayer.getListener(this.player).onPlayerEventProgressChange(PlayerEvent.PROGRESS, TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength(), TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength(), TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength());
                    TTSCommonPlayer ttsCommonPlayer = this.player;
                    progress = TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength();
                    ttsCommonPlayer.lastProgress = progress;
                    // This runs on the playback thread, so AudioPlayer.stop closes the device
                    // without waiting on itself.
                    this.player.stop();
                }
            } else if (!this.buffering) {
                // The flag keeps BUFFERING from firing on every empty read during one underrun;
                // the next non-empty read clears it.
                this.buffering = true;
                TTSCommonPlayer.getListener(this.player).onPlayerEventStateChange(PlayerEvent.BUFFERING);
            }
            return len;
        } else {
            if (this.buffering) {
                this.buffering = false;
            }
            SyllableInfo syllableInfo = TTSCommonPlayer.getSynthBuffer(this.player).getSyllableInfo();
            SyllableChunk syllableChunk = TTSCommonPlayer.getSynthBuffer(this.player).getSyllableChunk();
            if (syllableInfo == null) return len;
            if (syllableChunk == null) return len;
            if (this.player.lastProgress == TTSCommonPlayer.getSynthBuffer(this.player).getPosition()) return len;
            TTSCommonPlayer ttsCommonPlayer = this.player;
            progress = TTSCommonPlayer.getSynthBuffer(this.player).getPosition();
            ttsCommonPlayer.lastProgress = progress;
            TTSCommonPlayer.getListener(this.player).onPlayerEventProgressChange(PlayerEvent.PROGRESS, TTSCommonPlayer.getSynthBuffer(this.player).getPosition(), TTSCommonPlayer.getSynthBuffer(this.player).getSynthesizedLength(), TTSCommonPlayer.getSynthBuffer(this.player).getTotalLength());
            // A second PROGRESS event carries the syllable's position range, its text and the
            // synthesis syllable.
            TTSCommonPlayer.getListener(this.player).onPlayerEventProgressChange(PlayerEvent.PROGRESS, syllableInfo.startPosition, syllableInfo.startPosition + syllableInfo.length, syllableInfo.text, syllableChunk.syllable);
        }
        return len;
    }

    @Override
    public final int sampleRate() {
        return this.sampleRate;
    }

    @Override
    public final int sampleBits() {
        return this.sampleBits;
    }

    public int sampleBits;
    public int sampleRate;
    public TTSCommonPlayer player;
}
