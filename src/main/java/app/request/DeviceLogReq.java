package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLogReq extends WifiReq {
    public boolean full;

    public DeviceLogReq(boolean full) {
        this.full = full;
    }

    @Override
    public int getCmd() {
        return 101;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // The full flag goes on the wire as 1 or 0, not as a JSON boolean.
        json.put("full", full ? 1 : 0);
    }
}
