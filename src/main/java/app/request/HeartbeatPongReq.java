package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartbeatPongReq extends WifiReq {
    @Override
    public int getCmd() {
        return 3;
    }

    /**
     * No fields, so the body is {} and the length field reads 10.
     */
    @Override
    public void putJson(JSONObject json) throws JSONException {
    }
}
