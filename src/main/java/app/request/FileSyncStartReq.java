package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class FileSyncStartReq extends WifiReq {
    public long sessionId;
    public int syncType;
    public int offset;
    public int length;

    public FileSyncStartReq(long sessionId, int syncType, int offset, int length) {
        this.sessionId = sessionId;
        this.syncType = syncType;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int getCmd() {
        return 12;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // Session goes as a long, but offset and length are ints, so no range past
        // Integer.MAX_VALUE can be asked for.
        json.put("session", sessionId).put("type", syncType).put("offset", offset).put("length", length);
    }
}
