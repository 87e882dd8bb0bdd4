/*
 * Configuration passed to HciSdk.init. Each setter is native and stores one setting, such as
 * credentials, TLS options, paths, proxy details and service URLs. The constructor calls the
 * native ctor before any setter can be used. toString is also native, and no setter checks its
 * input on the Java side.
 */
package com.velvalia.sdk;

import hci.sys;

@SuppressWarnings("unused")
public final class HciSdkConfig extends HciConfig {
	// ****** native methods ******
	
    public native void setAppkey(String appkey);
    
    public native void setSecret(String secret);
    
    public native void setCaBundle(String ca_bundle);

    public native void setVerifySSL(boolean verifySSL);
    
    public native void setDataPath(String data_path);
    
    public native void setHttpProxy(String proxy);
    
    public native void setProxyUsername(String username);
    
    public native void setProxyPassword(String password);
    
    public native void setSysUrl(String sys_url);

    public native void setCapUrl(String cap_url);

    public native void setLocalAuthPath(String local_auth_path);

    /**
     * Takes a boolean flag rather than a token string.
     */
    public native void setCustomAccessToken(boolean customAccessToken);
    
    @Override
    public native String toString();
    
    // ****** constructor ******
    
    public HciSdkConfig() {
        ctor();
    }
    
    private native void ctor();
    
    // ****** static block ******
    
    static { sys.load(HciSdkConfig.class); }
}
