package app.asr.events;

/**
 * Callback for engine events; the payload lies in data from nOffset for nLength bytes.
 */
public interface EventSink {
    /**
     * @param strEventName 事件名
     * @param strParam     参数
     * @param data         数据
     * @param nOffset      数据偏移量
     * @param nLength      数据长度
     */
    void onEvent(String strEventName, String strParam, byte[] data, int nOffset, int nLength);

    /**
     * @param strEventName 事件名
     * @param strParam     参数
     * @param data         数据
     * @param nOffset      数据偏移量
     * @param nLength      数据长度
     * @param bSyncSend    是否同步发送
     */
    void onEventWithFlag(String strEventName, String strParam, byte[] data, int nOffset, int nLength, boolean bSyncSend);
}
