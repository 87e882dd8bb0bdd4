package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class FileSyncStopReq extends WifiReq {
    public long sessionId;
    public int mask;

    public FileSyncStopReq(long sessionId, int mask) {
        this.sessionId = sessionId;
        this.mask = mask;
    }

    @Override
    public int getCmd() {
        return 15;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // The body matches FileDeleteReq's; only the command number, 15 against 14, sets them
        // apart.
        json.put("session", sessionId).put("mask", mask);
    }
}
