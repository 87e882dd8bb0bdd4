/*
 * Runs grammar (command word) recognition and reports each outcome to the inherited handler
 * through onResult or onError. recog sends one complete buffer. The streaming path is resetRecog,
 * then any number of recogStream calls, then recogStreamEnd. totalBytes links these calls, and
 * recogStreamEnd makes no engine call while it is zero. Every engine call uses the inherited
 * recogConfig and grammar.
 */
package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.Session;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 命令词识别实现
 */
public class AsrGrammar extends AsrCommon {

    /**
     * Bytes passed to recogStream since the last resetRecog. recogStreamEnd reads it to decide
     * whether there is anything to finish.
     */
    public int totalBytes = 0;

    public AsrGrammar(IAsrHandler asrHandler) {
        super(asrHandler);
    }

    @Override
    public final int resetRecog() {
        // Only clears the stream byte counter. It makes no engine call and always returns 0.
        totalBytes = 0;
        return 0;
    }

    @Override
    public final int recogStream(Session session, byte[] bAudioData, int nAudioLen) {

        // 不足一个完整缓冲区时只取有效长度
        if (nAudioLen < 320000) {
            // Trims the array to the valid length when nAudioLen is below 320000, so 6400 valid
            // bytes in a larger buffer send only 6400. At 320000 or more the array is sent as
            // given.
            bAudioData = Arrays.copyOf(bAudioData, nAudioLen);
        }

        int nRet;
        AsrRecogResult asrRecogResult = new AsrRecogResult();
        // Counted before the engine call, so a chunk that fails still makes totalBytes nonzero for
        // recogStreamEnd.
        totalBytes += nAudioLen;
        nRet = HciCloudAsr.hciAsrRecog(session, bAudioData, recogConfig, grammar, asrRecogResult);
        // Maps engine codes to return codes: 211 becomes 0, 216 becomes 3 and 214 becomes 4. Any
        // other nonzero code goes to onError and returns 2, and 0 passes through unchanged.
        if (nRet == 211) {
            nRet = 0;
        } else if (nRet == 216) {
            nRet = 3;
        } else if (nRet == 214) {
            nRet = 4;
        } else if (nRet != 0) {
            handler.onError(this, "流式识别", nRet);
            nRet = 2;
        }

        return nRet;
    }

    @Override
    public final int recogStreamEnd(Session session) {
        // Nothing was streamed since the reset, so it returns 0 without calling the engine or the
        // handler.
        if (totalBytes == 0) {
            return 0;
        }
        AsrRecogResult asrRecogResult = new AsrRecogResult();
        int nRet = HciCloudAsr.hciAsrRecog(session, null, recogConfig, grammar, asrRecogResult);

        if (nRet == 0) {
            ArrayList<AsrRecogItem> listRecogItem = asrRecogResult
                    .getRecogItemList();
            // Text "" with score 0 is reported when the item list is null or empty, or when the
            // first item's text is null or empty. Only the first item is ever used.
            AsrResult asrResult = new AsrResult("", 0);
            if (listRecogItem != null && listRecogItem.size() > 0) {
                AsrRecogItem recogItem = listRecogItem.get(0);
                String sRecogResult = recogItem.getRecogResult();
                if (sRecogResult != null && !sRecogResult.isEmpty()) {
                    asrResult = new AsrResult(sRecogResult, recogItem
                            .getScore());
                }
            }

            handler.onResult(this, asrResult);
            return 0;

        } else {
            handler.onError(this, "流式识别尾段", nRet);
            return 2;
        }
    }

    @Override
    public final int recog(Session session, byte[] bAudioData) {
        AsrRecogResult asrRecogResult = new AsrRecogResult();

        int nRet = HciCloudAsr.hciAsrRecog(session, bAudioData, recogConfig, grammar, asrRecogResult);
        if (nRet == 0) {

            AsrRecogItem asrRecogItem = null;
            // Unlike recogStreamEnd, a present first item is passed on even when its text is null
            // or empty.
            if (asrRecogResult.getRecogItemList() != null && asrRecogResult.getRecogItemList().size() > 0) {
                asrRecogItem = asrRecogResult.getRecogItemList().get(0);
            } else {
                asrRecogItem = new AsrRecogItem();
                asrRecogItem.setRecogResult("");
                asrRecogItem.setScore(0);
            }
            AsrResult asrResult = new AsrResult(asrRecogItem.getRecogResult(), asrRecogItem.getScore());
            handler.onResult(this, asrResult);

            return 0;
        } else {
            handler.onError(this, "非流式识别", nRet);
            return 2;
        }
    }
}
