package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

/**
 * Property reference to PlaybackViewModel's asrRecord. Get and set go straight to the receiver's
 * getter and setter.
 */
public final class AsrRecordProperty2 extends k.l.b.U {
    @Override
    public String getName() {
        return "asrRecord";
    }

    @Override
    public k.q.h_2 getOwner() {
        return k.l.b.la.b(PlaybackViewModel.class);
    }

    @Override
    public String getSignature() {
        // Must match the getter's name and return type.
        return "getAsrRecord()Lcom/velvalia/aicloud_speech_transcriber/model/data/asrrecord/AsrRecord;";
    }

    @Override
    @p.e.a.e_2
    public Object get() {
        return ((PlaybackViewModel) this.receiver).getAsrRecord();
    }

    /**
     * A value that is not an AsrRecord throws ClassCastException.
     */
    @Override
    public void set(@p.e.a.e_2 Object obj) {
        ((PlaybackViewModel) this.receiver).setAsrRecord((AsrRecord) obj);
    }

    public AsrRecordProperty2(PlaybackViewModel playbackViewModel) {
        super((Object) playbackViewModel);
    }
}
