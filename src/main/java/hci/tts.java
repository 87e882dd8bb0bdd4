/*
 * Loads native library hci-tts at class initialization; load is native.
 */
package hci;

public final class tts {
    static {
        System.loadLibrary("hci-tts");
    }

    public static native void load(Class<?> clazz);
}
