/*
 * Loads native libraries hci-common, then hci-sys, at initialization; load is native.
 */
package hci;

public final class sys {
    static {
        System.loadLibrary("hci-common");
        System.loadLibrary("hci-sys");
    }

    public static native void load(Class<?> clazz);
}
