package app.pen.sync;

/** Receives a pen recording: its file save start/stop and its live PCM. */
public interface RecordCallback {
    void startFileSave(long sessionId);

    /**
     * Called with each chunk of live PCM.
     */
    void onRecording(byte[] data, long time);

    void stopFileSave(long sessionId);
}
