/*
 * Runs a WebSocket server that tracks one client and matches outgoing requests to incoming replies
 * by an integer code. startServer opens port 8081 and submits WebSocketOperationLoop to a new
 * executor. The loop passes each queued request to trySendRequest, which sends its bytes and
 * records it in pendingResponses when it carries a callback. handleMessage reads the header code
 * of incoming bytes and hands them to the newest pending request registered for that code;
 * otherwise it parses them into a typed packet for the listener on a new thread. destroy shuts the
 * executor, which ends the loop, then clears both collections and stops the server.
 */
package app.wifi;

import app.request.BleRequest2;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.entity.bean.wifipkg.response.HeartbeatPing;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SayHelloRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.TipsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.UniversalErrRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.WifiCloseRsp;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.ota.ByteUtil;
import app.ota.ScanRecordParser;
import app.ota.ThreadUtil;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.server.WebSocketServer;

public class WebSocketOperation {

    /**
     * Set by startServer and nulled by stopServer; isConnected treats a null server as
     * disconnected.
     */
    public WebSocketServer server;
    /**
     * Unbounded FIFO of requests waiting to be sent: enqueueRequest adds to it, the loop takes
     * from it, and destroy clears it.
     */
    public final LinkedBlockingQueue<BleRequest2> requestQueue = new LinkedBlockingQueue<>();
    /**
     * Requests already sent that still expect replies, kept in send order. Only requests with a
     * non-null callback are added, and takeResponse prefers the one added last.
     */
    public final LinkedList<BleRequest2> pendingResponses = new LinkedList<>();
    /**
     * One loop instance per operation, submitted to each executor that startServer creates.
     */
    public final  Runnable loopTask = new WebSocketOperationLoop(this);
    /**
     * The loop keeps running only while this is non-null and not shut down, so destroy stops the
     * loop by shutting it down and nulling this reference.
     */
    public  ExecutorService executor;
    /**
     * The connected peer, assigned through setClient; both sending and isConnected depend on it.
     */
    public WebSocket client;

    /**
     * Volatile because the loop thread reads it. trySendRequest sets it and clears it again before
     * returning, and the loop also clears it once it has expired.
     */
    public volatile BleRequest2 currentRequest;
    public WebSocketListener listener;

    /**
     * Receives connection events and the typed packets that handleMessage decodes. The packet
     * methods are called on newly started threads, not on the thread that received the message.
     */
    interface WebSocketListener {
        void clientConnected();

        void clientDisconnect();

        void clientTips(@NonNull TipsRsp message);

        void onSayHello(@NonNull SayHelloRsp data);

        void onOtherMessage(@NonNull byte[] data);

        void onHeartbeat(@NonNull HeartbeatPing data);

        void onUniversalErr(@NonNull UniversalErrRsp pong);

        void onWifiClose(@NonNull WifiCloseRsp data);

        void onStopped();
    }

    /**
     * These static helpers let WebSocketOperationLoop and other package code reach the state and
     * the private send, message and logging methods through an instance.
     */
    public static ExecutorService getExecutor(WebSocketOperation operation) {
        return operation.executor;
    }

    public static LinkedBlockingQueue<BleRequest2> getRequestQueue(WebSocketOperation operation) {
        return operation.requestQueue;
    }

    public static WebSocketServer getServer(WebSocketOperation operation) {
        return operation.server;
    }

    public static BleRequest2 getCurrentRequest(WebSocketOperation operation) {
        return operation.currentRequest;
    }

    public static WebSocket getClient(WebSocketOperation operation) {
        return operation.client;
    }

    public static WebSocketListener getListener(WebSocketOperation operation) {
        return operation.listener;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static BleRequest2 setCurrentRequest(WebSocketOperation operation, BleRequest2 request) {
        operation.currentRequest = request;
        return request;
    }

    public static WebSocket setClient(WebSocketOperation operation, WebSocket client) {
        operation.client = client;
        return client;
    }

    /**
     * Returns true only when the request was actually sent.
     */
    public static boolean checkRequest(WebSocketOperation operation, BleRequest2 request) {
        return operation.trySendRequest(request);
    }

    public static void handleBytes(WebSocketOperation operation, byte[] bytes) {
        operation.handleMessage(bytes);
    }

    public static void logError(WebSocketOperation operation, String message) {
        operation.logError(message);
    }

    public static void logDebug(WebSocketOperation operation, String message) {
        operation.logDebug(message);
    }

    public static void logInfo(WebSocketOperation operation, String message) {
        operation.logInfo(message);
    }

    public static void logWarn(WebSocketOperation operation, String message) {
        operation.logWarn(message);
    }

    /**
     * Closes the client connection before stopping the server with a 1000 ms wait. Both references
     * are nulled even when the stop is interrupted, so isConnected reports false afterwards.
     */
    private void stopServer() {
        logInfo("---server stop---");
        if (client != null) {
            client.close();
        }
        client = null;
        if (server != null) {
            try {
                server.stop(1000);
            } catch (InterruptedException e) {
                logError("stopServer Error:" + e.getLocalizedMessage());
            }
        }
        server = null;
    }

    public void startServer() {
        logInfo("---server create start---");
        // Binds on all interfaces at port 8081.
        server = new WifiWebSocketServer(this, new InetSocketAddress(8081), 1);
        // Address reuse lets the port be bound again right after a previous server has closed.
        server.setReuseAddr(true);
        server.start();

        // A new executor is made on every start, and the loop task checks this reference to decide
        // when to exit.
        executor = ThreadUtil.createThreadPool("wifi-loops");

        executor.execute(loopTask);

    }

    /**
     * All three conditions must hold: a server exists, a client is known, and that client's socket
     * is in the OPEN state.
     */
    public boolean isConnected() {
        return server != null && client != null && client.getReadyState() == ReadyState.OPEN;
    }

    /**
     * Synchronized so that only one send runs at a time. Returns false without sending when
     * disconnected or when given null.
     */
    private synchronized boolean trySendRequest(BleRequest2 operation) {
        // 设备连接后才能执行请求
        if (isConnected() && operation != null) {
            // 前置标识当前请求
            currentRequest = operation;

            MessageCallback responseCallback = currentRequest.getCallback();
            TntBleLog.i("WebSocketOperation", (ByteUtil.bytesToHex(currentRequest.getData()) + "-checkRequest-" + Arrays.toString(currentRequest.getCodes())+"-response:"+(responseCallback!=null)));


            byte[] bytes = currentRequest.getData();
            // Sent as a single binary frame.
            client.send(bytes);

            // Requests without a callback are fire-and-forget and never enter pendingResponses.
            if (responseCallback != null) {
                pendingResponses.add(currentRequest);
            }

            // Cleared right after sending, so the loop can take the next request at once instead
            // of waiting for the reply; replies are matched through pendingResponses instead.
            currentRequest = null;

            return true;
        }
        return false;
    }

    /**
     * The queue is unbounded, so this never blocks; the request waits until the loop sees a
     * connected client.
     */
    public void enqueueRequest(BleRequest2 bleRequest2) {
        requestQueue.add(bleRequest2);
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /**
     * Shutting the executor first makes the loop exit at its next check. shutdown does not
     * interrupt the loop, so it may still finish its current 30 ms sleep.
     */
    public void destroy() {
        logWarn("---destroy---");
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        executor = null;
        // 清空请求队列
        requestQueue.clear();
        pendingResponses.clear();
        stopServer();

    }

    private void logError(String message) {
        TntBleLog.e("WebSocketOperation", message);
    }

    private void logDebug(String message) {
        TntBleLog.d("WebSocketOperation", message);
    }

    private void logInfo(String message) {
        TntBleLog.i("WebSocketOperation", message);
    }

    private void logWarn(String message) {
        TntBleLog.w("WebSocketOperation", message);
    }

    /**
     * Routes one incoming message. A pending request registered for the header code takes
     * priority, and the listener is then not told; otherwise the code selects a packet type.
     */
    private void handleMessage(byte[] bytes) {

        int code = ScanRecordParser.readHeaderInt(bytes);

        BleRequest2 responseCallback = takeResponse(code);
        if (responseCallback != null) {

            // codes 100, 101 and 11-13 keep their pending request for further packets
            if (code != 100 && code != 101) {
                if (code != 11 && code != 12 && code != 13) {

                    pendingResponses.remove(responseCallback);
                }
            }

            MessageCallback callback = responseCallback.getCallback();
            // Async requests get their callback on a new thread named clientResponse; all others
            // run it on the thread that called handleMessage.
            if (responseCallback.isAsync()) {
                ThreadUtil.runOnNewThread(() -> {
                    callback.onMessage(bytes);
                }, "clientResponse");
            } else {
                callback.onMessage(bytes);
            }
            return;
        }
        // Codes 3, 2, 0, 5 and 4 map to heartbeat, hello, error, tips and Wi-Fi close packets. Any
        // other code goes to onOtherMessage with the raw bytes.
        switch (code) {
            case 3: {
                logInfo("--- client Heartbeat Ping ---");
                HeartbeatPing heartbeatPing;

                // A packet that fails to parse is logged and dropped without notifying the
                // listener, and the other typed cases below behave the same way.
                try {
                    heartbeatPing = new HeartbeatPing(bytes);
                } catch (Exception e) {
                    logError("heartbeatPing pkg Error:" + e.getLocalizedMessage());
                    break;
                }

                // Delivery runs on a new thread, so listener code never delays message handling.
                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchHeartbeat(heartbeatPing), "clientHeartbeatPing");
                }


                break;
            }
            case 2: {
                logInfo("--- client SayHello ---");
                SayHelloRsp sayHelloRsp;

                try {
                    sayHelloRsp = new SayHelloRsp(bytes);
                } catch (Exception e) {
                    logError("clientSayHello pkg Error:" + e.getLocalizedMessage());
                    break;
                }

                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchSayHello(sayHelloRsp), "clientSayHello");
                }


                break;
            }
            case 0: {
                logInfo("--- client UniversalErr ---");
                UniversalErrRsp universalErrRsp;

                try {
                    universalErrRsp = new UniversalErrRsp(bytes);
                } catch (Exception e) {
                    logError("clientUniversalErr pkg Error:" + e.getLocalizedMessage());
                    break;
                }

                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchUniversalErr(universalErrRsp), "clientUniversalErr");
                }


                break;
            }
            case 5: {
                logInfo("--- client Tips ---");
                TipsRsp tipsRsp;

                try {
                    tipsRsp = new TipsRsp(bytes);
                } catch (Exception e) {
                    logError("clientTips pkg Error:" + e.getLocalizedMessage());
                    break;
                }

                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchTips(tipsRsp), "clientTips");
                }


                break;
            }
            case 4: {
                logInfo("--- client Wifi Close ---");
                WifiCloseRsp wifiCloseRsp;

                try {
                    wifiCloseRsp = new WifiCloseRsp(bytes);
                } catch (Exception e) {
                    logError("WifiCloseRsp pkg Error:" + e.getLocalizedMessage());
                    break;
                }

                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchWifiClose(wifiCloseRsp), "clientWifiClosing");
                }

                break;
            }
            default: {
                if (listener != null) {
                    ThreadUtil.runOnNewThread(() -> dispatchOther(bytes), "socketOtherMessage");
                }

                break;
            }

        }
    }

    /**
     * Removes every pending request whose codes include the given code, not just the first.
     * Walking from the end keeps index-based removal from skipping entries.
     */
    public void removeResponse(int code) {
        if (pendingResponses.size() > 0) {
            for (int i = pendingResponses.size() - 1; i >= 0; i--) {
                BleRequest2 it = pendingResponses.get(i);
                int[] codes = it.getCodes();
                if (containsCode(codes, code)) {
                    pendingResponses.remove(i);
                    TntBleLog.i("WebSocketOperation", ("removeResponseBean:" + Arrays.toString(codes)));
                }
            }
        }
    }

    /**
     * Scans from newest to oldest. The first match found is returned but left in the list, and
     * every older match for the same code is removed. Returns null when nothing matches or the
     * list is empty. Example: with [A{12}, B{7}, C{12,13}] and code 12, it returns C and leaves
     * [B, C].
     */
    private BleRequest2 takeResponse(int code) {
        BleRequest2 request = null;

        if (pendingResponses.size() > 0) {
            for (int i = pendingResponses.size() - 1; i >= 0; i--) {
                BleRequest2 request2 = pendingResponses.get(i);
                int[] codes = request2.getCodes();
                if (containsCode(codes, code)) {
                    if (request == null) {

                        request = pendingResponses.get(i);

                    } else {

                        pendingResponses.remove(i);

                    }

                }
            }
        }

        return request;
    }

    /**
     * Linear scan; an empty array matches nothing.
     */
    private boolean containsCode(int[] codes, int code) {
        for (int c : codes) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each dispatch helper runs on the thread started in handleMessage and forwards to one
     * listener method.
     */
    private void dispatchSayHello(SayHelloRsp data) {
        listener.onSayHello(data);
    }

    private void dispatchTips(TipsRsp data) {
        listener.clientTips(data);
    }

    private void dispatchHeartbeat(HeartbeatPing data) {
        listener.onHeartbeat(data);
    }

    private void dispatchWifiClose(WifiCloseRsp data) {
        listener.onWifiClose(data);
    }

    private void dispatchUniversalErr(UniversalErrRsp data) {
        listener.onUniversalErr(data);
    }

    private void dispatchOther(byte[] data) {
        listener.onOtherMessage(data);
    }


}
