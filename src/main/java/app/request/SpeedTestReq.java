package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestReq extends WifiReq {
    public boolean start;
    public int size;

    public SpeedTestReq(boolean start, int size) {
        this.start = start;
        this.size = size;
    }

    @Override
    public int getCmd() {
        return 100;
    }

    @Override
    public void putJson(JSONObject json) throws JSONException {
        // start is sent as 1 or 0, and size exactly as given, with no range check here.
        json.put("start", start ? 1 : 0).put("size", size);
    }
}
