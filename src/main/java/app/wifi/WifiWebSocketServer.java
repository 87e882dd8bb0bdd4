/*
 * Runs a WebSocket server that keeps one current client in the WebSocketOperation manager and
 * passes each binary frame to the manager's byte handler. Text frames are only logged. Connects
 * and disconnects are reported to the manager's listener, and a failure to bind the port is
 * reported as a stop. Every callback reaches shared state only through WebSocketOperation's static
 * accessors, using the manager given at construction.
 */
package app.wifi;

import android.util.Log;

import com.torsatec.penblesdk.utils.TntBleLog;

import app.ota.ByteUtil;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class WifiWebSocketServer extends WebSocketServer {
    /**
     * Shared holder for the client, listener, server and logging; set once and read by every
     * callback.
     */
    public final   WebSocketOperation manager ;

    /**
     * decodercount goes to WebSocketServer as the number of decoder threads, so the callbacks may
     * run on several threads.
     */
    public WifiWebSocketServer(WebSocketOperation manager , InetSocketAddress address, int decodercount) {
        super(address, decodercount);
        this.manager = manager;

    }

    @Override
    public void onOpen( WebSocket conn,  ClientHandshake handshake) {
        WebSocketOperation.logInfo(manager ,"new client wifiConnected:" + conn.getRemoteSocketAddress().getHostString());
        // The newest connection overwrites the stored client without closing the old one, which is
        // why onClose and onError compare against the current client.
        WebSocketOperation.setClient(manager ,conn);

        if (WebSocketOperation.getListener(manager) != null) {
            WebSocketOperation.getListener(manager).clientConnected();

        }

    }

    @Override
    public void onClose( WebSocket conn, int code,  String reason, boolean remote) {
        WebSocketOperation.logWarn(manager ,"client socket close " + conn.getRemoteSocketAddress().getHostString() + " code:" + code + " reason:" + reason + " remote:" + remote);
        // A close from an older connection must not clear a newer live client. With no client
        // stored (the server closed it itself) the disconnect is still reported.
        WebSocket current = WebSocketOperation.getClient(manager);
        if (current != null && current != conn) {
            return;
        }
        WebSocketOperation.setClient(manager ,null);

        if (WebSocketOperation.getListener(manager) != null) {
            WebSocketOperation.getListener(manager).clientDisconnect();
        }
    }

    @Override
    public void onMessage( WebSocket conn,  String message) {
        WebSocketOperation.logDebug(manager ,"new String Message " + conn.getRemoteSocketAddress().getHostString() + " :" + message);
    }

    @Override
    public void onMessage( WebSocket conn, ByteBuffer message) {
        super.onMessage(conn, message);
        // The backing array is taken as a whole and handed to handleBytes; the hex dump is built
        // only when debug logging is on.
        byte[] bytes = message.array();
            if (TntBleLog.printLog && TntBleLog.logLevel <= Log.DEBUG) {
                WebSocketOperation.logDebug(manager ,"new bytes Message " + conn.getRemoteSocketAddress().getHostString()  + " :" + ByteUtil.bytesToHex(bytes));
            }
            WebSocketOperation.handleBytes(manager ,bytes);

    }

    @Override
    public void onStart() {
        WebSocketOperation.logInfo(manager ,"server create success:" + WebSocketOperation.getServer(manager ).getAddress().toString());

    }

    @Override
    public void onError( WebSocket conn,  Exception ex) {
        // The address stays empty when conn is null, as for server-level errors such as a bind
        // failure.
        String address ="";
        if (conn != null) {
            address=conn.getRemoteSocketAddress().getHostString();
        }
        String message = ex.getLocalizedMessage();
        WebSocketOperation.logError(manager ,"server Error " + address+" Exception:"+message);
        // server地址端口占用
        if (message != null && message.contains("Address already in use")) {
            WebSocketOperation.logWarn(manager ,"webSocketServer Address already in use");

            if (WebSocketOperation.getListener(manager ) != null) {
                WebSocketOperation.getListener(manager).onStopped();

            }
            return;
        }

        // An error on an older connection leaves the newer live client alone.
        WebSocket current = WebSocketOperation.getClient(manager);
        if (conn != null && current != null && current != conn) {
            return;
        }

        // The current client is closed before being cleared, so its later onClose finds no stored
        // client and reports the disconnect a second time.
        if (WebSocketOperation.getClient(manager) != null) {
            WebSocketOperation.getClient(manager).close();

        }

        WebSocketOperation.setClient(manager,null);

        if (WebSocketOperation.getListener(manager) != null) {
            WebSocketOperation.getListener(manager).clientDisconnect();

        }

    }

}
