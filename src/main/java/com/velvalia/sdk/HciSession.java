/*
 * Common base for the ASR sessions. It keeps the owning HciSdk and declares native close, wait,
 * state and capability queries.
 */
package com.velvalia.sdk;

import hci.sys;

@SuppressWarnings("unused")
public class HciSession extends HciNative {
    /**
     * This is null when the no-argument constructor is used. Every session subclass here sets it
     * through the two-argument constructor instead.
     */
    public final HciSdk sdk;
    
    // ****** native methods ******
    
    public native void close();
    
    public native void waitForClosed(IVoidCB callback);
    
    public native void waitForClosed();
    
    public native int state();
    
    public native HciCapInfo capInfo();
    
    // ****** constructor ******
    
    public HciSession() { sdk = null; }
    
    /**
     * Each subclass here passes true for attach.
     */
    public HciSession(HciSdk sdk, boolean attach) {
        this.sdk = sdk;
    }
    
    // ****** static block ******
    
    static { sys.load(HciSession.class); }
}
