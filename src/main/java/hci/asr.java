/*
 * Loads native library hci-asr at class initialization; load is native.
 */
package hci;

public final class asr {
    static {
        System.loadLibrary("hci-asr");
    }

    public static native void load(Class<?> clazz);
}
