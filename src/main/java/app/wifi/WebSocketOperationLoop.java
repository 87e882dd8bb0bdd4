/*
 * Drives WebSocketOperation's send queue on the executor thread, polling every 30 ms. It exits
 * once the owner's executor is null or shut down. While the owner is connected, has queued
 * requests and has no current request, it takes one request and passes it to checkRequest. An
 * expired current request is cleared so the queue can advance, and any exception is logged without
 * stopping the loop.
 */
package app.wifi;

import app.request.BleRequest2;

import com.torsatec.penblesdk.utils.TntBleLog;

public class WebSocketOperationLoop implements Runnable{
        public final  WebSocketOperation  owner;
        public WebSocketOperationLoop(WebSocketOperation operation) {
            owner =operation;
        }
        @Override
        public void run() {

            for (;;) {
                try {

                    if (WebSocketOperation.getExecutor(owner) == null || WebSocketOperation.getExecutor(owner).isShutdown()) {
                        break;
                    }
                    if (owner.isConnected() && !WebSocketOperation.getRequestQueue(owner).isEmpty()) {
                        if (WebSocketOperation.getCurrentRequest(owner) == null) {
                            BleRequest2 operation;
                            operation = WebSocketOperation.getRequestQueue(owner).take();
                            // A successful send skips the sleep, so the next queued request goes
                            // out at once.
                            if (WebSocketOperation.checkRequest(owner, operation)) {
                                continue;
                            }

                        } else {

                            if (WebSocketOperation.getCurrentRequest(owner).isExpired()) {

                                WebSocketOperation.setCurrentRequest(owner, (BleRequest2)null);
                            }

                        }

                    }

                    Thread.sleep(30);
                } catch (Exception e) {
                    TntBleLog.e("WebSocketOperation", e);
                }
            }
        }
    }
