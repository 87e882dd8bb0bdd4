/*
 * Plain holder for one event: its command, parameter string and byte buffer with offset and
 * length, plus a boolean flag.
 */
package app.asr.events;

public class EventMessage {

    public static final String ASR_MESSAGE_TAG = "ASRMessage";

    public String command = "";
    public String param = "";
    public byte[] data = null;
    public int offset = 0;
    public int length = 0;
    public boolean flag = false;

    /**
     * Leaves flag false; the six-argument constructor sets it from bSend.
     */
    public EventMessage(String nCommand, String nParam, byte[] nData, int nOffset, int nLength) {
        command = nCommand;
        param = nParam;
        data = nData;
        offset = nOffset;
        length = nLength;
        flag = false;
    }

    public EventMessage(String nCommand, String nParam, byte[] nData, int nOffset, int nLength, boolean bSend) {
        command = nCommand;
        param = nParam;
        data = nData;
        offset = nOffset;
        length = nLength;
        flag = bSend;
    }
}
