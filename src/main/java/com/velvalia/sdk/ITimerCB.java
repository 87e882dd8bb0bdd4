/*
 * Single-method callback that receives the HciTimer from HciSdk.newTimer; it can be a lambda.
 */
package com.velvalia.sdk;

public interface ITimerCB {
    public void run(HciTimer timer);
}
