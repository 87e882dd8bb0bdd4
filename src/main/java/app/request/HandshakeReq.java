package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeReq extends WifiReq {
    public String token;

    public HandshakeReq(String token) {
        this.token = token;
    }

    @Override
    public int getCmd() {
        return 1;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // A null token leaves the key out, sending an empty {} body.
        json.put("token", token);
    }
}
