/*
 * Parses each incoming packet as a TestWebsocketRsp and passes it to the stored callback. If
 * parsing throws, the stack trace is printed and the callback receives null. With a null callback
 * the packet is parsed and dropped.
 */
package app.ble.agent;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.TestWebsocketRsp;
import agent.BleAgent;

public class TestWebsocketHandler implements DataCallback {
    public final AgentCallback.OnResponse callback;

    public TestWebsocketHandler(BleAgent agent, AgentCallback.OnResponse callback) {
        this.callback = callback;
    }

    @Override
    public void onBytes(byte[] data) {
        TestWebsocketRsp rsp = null;
        try {
            rsp = new TestWebsocketRsp(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.callback != null) {
            this.callback.onCallback(rsp);
        }
    }
}
