/*
 * Builds the request packet that asks the device for one websocket setting chosen by Type;
 * getPackBytes joins the inherited header, a length field and the type's ordinal.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.request;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class GetWebsocketReq extends FotaUidResolver {

    public GetWebsocketReq.Type type;

    public GetWebsocketReq(GetWebsocketReq.Type type) {
        this.type = type;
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
        // An empty header is returned unchanged, so no type check or payload is added in that
        // case.
        if (head.length <= 0) {
            return head;
        }
        byte[] len = TntBleCommUtils.getInstance().intToBytes(0x01);
        // The ordinal is the wire code: url 1, serToken 2, devToken 3.
        byte[] wType = TntBleCommUtils.getInstance().intToBytes(type.ordinal());

        // unknown (ordinal 0) throws instead of being sent.
        if (type == GetWebsocketReq.Type.unknown) {
            throw new IllegalArgumentException("websocket type must be url/serToken/devToken");
        }
        return concat(head, len, wType);
    }

    public enum Type {
        unknown,
        url,
        serToken,
        devToken
    }
}
