/*
 * Parses one response frame from the device into header fields and a JSON object. The frame is
 * laid out as a 3-byte total length at offset 0, a 1-byte protocol version at offset 3, a 2-byte
 * confirm code at offset 4 and a 2-byte JSON length at offset 6. That many bytes of UTF-8 JSON
 * follow from offset 8. Each subclass supplies its expected confirm code, then reads its own
 * fields from json after this constructor returns, and some also read binary bytes that follow the
 * JSON.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRspPkgBean {
    public String className = getClass().getSimpleName();
    // 整包内容的长度
    public long totalLength;
    // 协议版本号 [1 Byte]
    public int pduVersion;
    // 该响应包pkgBytes的长度 [2 Byte]
    public int pkgLength;
    // JSON
    public JSONObject json;

    /**
     * parse calls the abstract getBleConfirmType while the subclass is still being constructed, so
     * an override must return a value that does not depend on subclass fields.
     */
    public BaseRspPkgBean(byte[] data) throws Exception {
        parse(data);
    }

    public void parse(byte[] data) throws Exception {
        // 整包内容的长度
        totalLength = TntBleCommUtils.getInstance().readUInt24(data, 0);
        // 协议版本号 [1 Byte]
        pduVersion = TntBleCommUtils.getInstance().readUInt8(data, 3);

        // 检查确认码
        int bleComID = getBleConfirmType();
        // 确认码 [2 Byte]
        int comID = TntBleCommUtils.getInstance().readUInt16(data, 4);
        // A frame whose confirm code differs from this subclass's value is rejected, so bytes
        // meant for one response type are never parsed as another.
        if (comID != bleComID) {
            throw new Exception(className + " Mismatch");
        }
        // 该响应包pkgBytes的长度 [2 Byte]
        pkgLength = TntBleCommUtils.getInstance().readUInt16(data, 6);

        byte[] pkgBytes = new byte[pkgLength];
        // If data holds fewer than 8 + pkgLength bytes, the copy fails and is rethrown with the
        // declared length in the message.
        try {
            System.arraycopy(data, 8, pkgBytes, 0, pkgLength);
        } catch (Exception e) {
            throw new Exception(className + " pkgBytes len:" + pkgLength + " Mismatch data length");
        }

        String jsonStr = new String(pkgBytes, StandardCharsets.UTF_8);
        // Malformed JSON is only logged. json keeps its previous value, which is null on the first
        // parse, and subclasses skip their own fields whenever json is null.
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            TntBleLog.e(className, e, "new response Json error");
        }
    }

    public int getPduVersion() {
        return pduVersion;
    }

    public abstract int getBleConfirmType();

    @Override
    @NonNull
    public String toString() {
        return "BaseRspPkgBean{" +
                "pduVersion=" + pduVersion +
                '}';
    }
}
