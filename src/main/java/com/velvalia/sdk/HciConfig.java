/*
 * Base class of the config types here. It adds only a native isReadonly query to HciNative.
 */
package com.velvalia.sdk;

import hci.sys;

@SuppressWarnings("unused")
public class HciConfig extends HciNative {
	// ****** native methods ******
	
    public native boolean isReadonly();
    
    // ****** static block ******
    
	static { sys.load(HciConfig.class); }
}
