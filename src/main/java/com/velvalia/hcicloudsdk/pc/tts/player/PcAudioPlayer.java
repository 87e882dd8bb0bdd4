/*
 * Plays PCM audio through a Java Sound SourceDataLine and supplies the open, write and close steps
 * that AudioPlayer calls. open builds a signed little-endian PCM format from the source's rate,
 * sample size and channel count, then obtains and starts the line and keeps its master gain
 * control. write hands each chunk to the line, and close drains and releases it. The volume
 * methods go through that gain control; before open or after close they do nothing or return 0.
 */
package com.velvalia.hcicloudsdk.pc.tts.player;

import com.velvalia.hcicloudsdk.player.AudioPlayer;
import com.velvalia.hcicloudsdk.player.IPlayoutAudioSource;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public class PcAudioPlayer extends AudioPlayer {
    public SourceDataLine line;
    public FloatControl volumeControl;

    @Override
    public final void open(IPlayoutAudioSource audio) {
        float frameRate = audio.sampleRate();
        int bitsPerSample = audio.sampleBits();
        // Bytes per frame; for example, 16 bits and 1 channel give 2 bytes.
        int frameSize = bitsPerSample / 8 * audio.channels();

        AudioFormat format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, frameRate, bitsPerSample, audio.channels(),
                frameSize, frameRate, false);

        DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);
        try {
            line = (SourceDataLine) AudioSystem.getLine(info);
            line.open(format);

            volumeControl = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
            line.start();
        } catch (LineUnavailableException e) {
            // An unavailable line becomes an unchecked exception, so it surfaces from start.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void write(byte[] data) {
        line.write(data, 0, data.length);
    }

    @Override
    public final void close() {
        volumeControl = null;
        // drain waits for queued audio to finish, so the tail is not cut off by stop and close.
        line.drain();
        line.stop();
        line.close();
        line = null;
    }

    public float getMaxVolume() {
        if (volumeControl != null) {
            return volumeControl.getMaximum();
        }
        return 0;
    }

    public float getMinVolume() {
        if (volumeControl != null) {
            return volumeControl.getMinimum();
        }
        return 0;
    }

    /**
     * Overrides the flag-based pause, so the playback thread keeps reading and writing while only
     * the line is stopped.
     */
    @Override
    public void pause() {
        if (line != null) {
            line.stop();
        }
    }

    @Override
    public void resume() {
        if (line != null) {
            line.start();
        }
    }

    /**
     * set volume
     * @param volume value to [getMinVolume(), getMaxVolume()]
     */
    public void setVolume(float volume) {
        if (volumeControl != null) {
            volumeControl.setValue(volume);
        }
    }
}
