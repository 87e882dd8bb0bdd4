/*
 * Callback with no arguments. The waitForClosed overloads on HciSdk and HciSession accept it.
 */
package com.velvalia.sdk;

public interface IVoidCB {
    public void run();
}
