package app.request;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import base.FotaUidResolver;

/** WiFi request: [u24 LE total length][u8 pdu version][u16 LE cmd][u16 LE json length][UTF-8 JSON]. */
public abstract class WifiReq {

    public abstract int getCmd();

    public abstract void putJson(JSONObject json) throws JSONException;

    public byte[] toBytes() {
        JSONObject json = new JSONObject();
        try {
            putJson(json);
        } catch (JSONException e) {
            // A JSON error from a subclass surfaces unchecked, so toBytes declares no exception.
            throw new IllegalArgumentException(e);
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The length field counts the 8-byte header plus the body; a 2-byte {} body gives 10.
        return FotaUidResolver.concat(u.toBytes3(8 + body.length), u.intToBytes(1), u.toBytes2(getCmd()), u.toBytes2(body.length), body);
    }
}
