/*
 * Base class of the result and info types. It adds only a native isPrimary query to HciNative.
 */
package com.velvalia.sdk;

import hci.sys;

public class HciResult extends HciNative {
    // ****** native methods ******
    
    public native boolean isPrimary();
    
    // ****** static block ******
    
	static { sys.load(HciResult.class); }
}
