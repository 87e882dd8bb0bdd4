package com.velvalia.sdk;

import hci.sys;

/**
 * Root of every native-backed object; native_context holds the native pointer and is read by
 * native code, so it must not be renamed or retyped.
 */
@SuppressWarnings("unused")
public class HciNative {
    public long native_context; // used by native code
    public Object object_context;
    
    // ****** native methods ******
    
    public native void dispose();
    
    /**
     * Finalization is native, so subclasses that override finalize must call super.finalize or the
     * native side is never released.
     */
    @Override
    public native void finalize() throws Throwable;
    
    // ****** static block ******
    
    static { sys.load(HciNative.class); }
}
