/*
 * Java front for native Opus functions that are loaded from the opusJni library when the class
 * initializes. Each create method returns a long handle. That handle is passed to the matching
 * encode or decode method and finally to the matching destroy method. The Ms methods form a
 * parallel set with their own create, code and destroy calls. One shared instance is created
 * lazily under a class lock.
 */
package com.torsatec.penblesdk.utils;

import androidx.annotation.NonNull;

public class OpusUtils {

    static {
        System.loadLibrary("opusJni");
    }

    public static OpusUtils instance = null;

    @NonNull
    public static OpusUtils getInstance() {
        // Double-checked locking: after the first call the lock is skipped, and the inner null
        // test keeps two racing threads from building two instances.
        if(instance == null){
            synchronized(OpusUtils.class){
                if(instance == null){
                    instance = new OpusUtils();
                }
            }
        }
        return instance;
    }

    public native long createEncoder(int sampleRate, int channels, int application);

    public native void destroyEncoder(long encoder);

    /**
     * Writes into the opus array the caller supplies, so that array must be large enough for one
     * encoded frame.
     */
    public native int encode(long encoder, short[] pcm, int length, byte[] opus);

    public native long createDecoder(int sampleRate, int channels);

    public native void destroyDecoder(long decoder);

    public native int decode(long decoder, byte[] opus, short[] pcm);

    public native long createMsEncoder(int sampleRate, int channels, int application);

    public native void destroyMsEncoder(long encoder);

    public native int encodeMs(long encoder, short[] pcm, int length, byte[] opus);

    public native long createMsDecoder(int sampleRate, int channels);

    public native void destroyMsDecoder(long decoder);

    public native int decodeMs(long decoder, byte[] opus, short[] pcm);

}
