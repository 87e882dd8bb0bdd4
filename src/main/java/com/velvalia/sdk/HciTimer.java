/*
 * Timer created by HciSdk.newTimer. Start, stop and close are native.
 */
package com.velvalia.sdk;

import hci.sys;

@SuppressWarnings("unused")
public class HciTimer extends HciNative {
    // ****** native methods ******
    
	public native int start(int timeout, int flags);
    
    /**
     * Convenience overload that passes 0 for flags.
     */
    public int start(int timeout) { return start(timeout, 0); }
    
    public native int stop();
    
    public native void close();
    
    // ****** static block ******
    
    static { sys.load(HciTimer.class); }
}
