/*
 * Parses the device's websocket reply (confirm type 0x11) for both reading and writing the
 * setting. The type code at offset 3 sets the field width, and content is the zero-terminated text
 * starting at offset 4.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.entity.bean.blepkg.request.GetWebsocketReq;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * 设置和获取 Websocket
 * 字节数：3+1+64
 */
public class GetSetWebsocketRsp extends BaseRspPkgBean {

    public GetWebsocketReq.Type type;
    public String content;

    public GetSetWebsocketRsp(byte[] data) throws Exception {
        super(data);

        int wType = TntBleCommUtils.getInstance().read1ByteInt(data, 3);
        int len;
        // Codes 1–3 match the GetWebsocketReq.Type ordinals; url uses a 64-byte field and the
        // tokens use 16 bytes. Any other code leaves type null and scans 16 bytes.
        switch (wType) {
            case 0x01:
                type = GetWebsocketReq.Type.url;
                len = 64;
                break;
            case 0x02:
                type = GetWebsocketReq.Type.serToken;
                len = 16;
                break;
            case 0x03:
                type = GetWebsocketReq.Type.devToken;
                len = 16;
                break;
            default:
                len = 16;
                break;
        }

        int endIndex = -1;
        //遍历取内容
        for (int i = 4; i < (len + 4); i++) {
            if (data[i] == 0) {
                //遇到数组末尾取得字符串
                endIndex = i;
                break;
            }
        }
        // With no zero byte found, the content fills the whole field.
        if (endIndex == -1) {
            endIndex = (len + 4);
        }
        content = new String(data, 4, endIndex - 4);
    }

    public String getContent() {
        return content;
    }

    public GetWebsocketReq.Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "GetSetWebsocketRsp{" +
                "type=%d, " +
                "content=%s}", type.ordinal(), content);
    }

    @Override
    public int getBleConfirmType() {
        return 0x11;
    }
}
