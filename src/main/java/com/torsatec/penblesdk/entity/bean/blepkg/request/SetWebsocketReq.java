/*
 * Builds the request packet that writes one websocket setting. It holds the inherited header, a
 * length field, the type ordinal, then the content in a zero-padded field whose width depends on
 * the type. It uses the same command type as GetWebsocketReq.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.request;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

import java.util.Arrays;

public class SetWebsocketReq extends FotaUidResolver {

    public GetWebsocketReq.Type type;
    public String content;

    public SetWebsocketReq(GetWebsocketReq.Type type, String content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public int getVersion() {
        return 0x01;
    }

    @Override
    public int getBleCmdType() {
        return 0x10;
    }

    @Override
    public byte[] getPackBytes() {
        byte[] head = getHeadBytes();
        if (head.length <= 0) {
            return head;
        }
        byte[] len = TntBleCommUtils.getInstance().intToBytes(0x02);
        byte[] wType = TntBleCommUtils.getInstance().intToBytes(type.ordinal());
        // getBytes() uses the platform default charset, so the limits below count encoded bytes,
        // not characters.
        byte[] data = content.getBytes();
        byte[] buffer;

        switch (type) {
            case url:
                // The limit of 63 keeps at least one trailing zero in the 64-byte url field; a
                // 63-byte url fills bytes 0–62 and byte 63 stays 0.
                if (data.length > 63) {
                    throw new IllegalArgumentException("url length must be < 64");
                }
                buffer = new byte[64];
                break;
            case serToken:
            case devToken:
                // Tokens may fill all 16 bytes with no terminating zero.
                if (data.length > 16) {
                    throw new IllegalArgumentException("token length must be <= 16");
                }
                buffer = new byte[16];
                break;
            default:
                throw new IllegalArgumentException("websocket type must be url/serToken/devToken");
        }
        Arrays.fill(buffer, (byte) 0x00);
        // Only data.length bytes are copied and the rest of the field stays zero, e.g. a 5-byte
        // token fills bytes 0–4 and bytes 5–15 are 0.
        System.arraycopy(data, 0, buffer, 0, data.length);

        return concat(head, len, wType, buffer);
    }
}
