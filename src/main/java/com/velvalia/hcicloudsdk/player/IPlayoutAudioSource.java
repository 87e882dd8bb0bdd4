package com.velvalia.hcicloudsdk.player;

/**
 * PCM fed to the playback thread; read returns the bytes copied, 0 when none are ready.
 */
public interface IPlayoutAudioSource {
    /**
     * channels, sampleRate and sampleBits describe the PCM that read returns.
     */
    int channels();

    int sampleRate();

    int sampleBits();

    int read(byte[] buffer);
}
