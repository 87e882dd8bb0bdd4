/*
 * Java front for a native Ogg writer that is loaded from the jni_ogg library when the class
 * initializes. Callers share one lazily created instance and reach the native init, putPkg and
 * destroy calls through it.
 */
package com.torsatec.penblesdk.utils;

import androidx.annotation.NonNull;

public class OggUtils {

    static {
        System.loadLibrary("jni_ogg");
    }

    public static OggUtils instance = null;

    @NonNull
    public static OggUtils getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if(instance == null){
            synchronized(OggUtils.class){
                if(instance == null){
                    instance = new OggUtils();
                }
            }
        }
        return instance;
    }

    public int initWithDefaults(String filePath,@Channel int channels){
        // Fixes the sample rate at 16000 and the packet size at 320, so only the output path and
        // the channel count come from the caller.
        return init(filePath, 16000, channels, 320);
    }

    public native int init(String filePath,int sampleRate, int channels,int packetSize);

    public native void destroy();

    public native int putPkg(byte[] data, int size);

}
