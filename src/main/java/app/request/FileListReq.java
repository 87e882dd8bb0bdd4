package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class FileListReq extends WifiReq {
    public long lastUpdateTime;
    public long startTime;
    public boolean includeDel;

    public FileListReq(long lastUpdateTime, long startTime, boolean includeDel) {
        this.lastUpdateTime = lastUpdateTime;
        this.startTime = startTime;
        this.includeDel = includeDel;
    }

    @Override
    public int getCmd() {
        return 11;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // The last-update time is sent under the key "uid", and the include-deleted flag goes as 1
        // or 0.
        json.put("uid", lastUpdateTime).put("start", startTime).put("del", includeDel ? 1 : 0);
    }
}
