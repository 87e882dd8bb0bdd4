package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDeleteReq extends WifiReq {
    public long sessionId;
    public int mask;

    public FileDeleteReq(long sessionId, int mask) {
        this.sessionId = sessionId;
        this.mask = mask;
    }

    @Override
    public int getCmd() {
        return 14;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // The body matches FileSyncStopReq's; only the command number, 14 against 15, sets them
        // apart.
        json.put("session", sessionId).put("mask", mask);
    }
}
