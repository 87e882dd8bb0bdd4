package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;

import p.e.a.e_2;

/**
 * Property reference that reads and writes outRecordHttpDataSource on an AsrRecordViewModel
 * through its static accessors.
 */
public final class OutRecordSourceReference extends k.l.b.U {
    public OutRecordSourceReference(AsrRecordViewModel viewModel) {
        super(viewModel);
    }

    @Override
    @e_2
    public Object get() {
        return AsrRecordViewModel.readOutRecordHttpDataSource((AsrRecordViewModel)super.receiver);
    }

    @Override
    public void set(@e_2 Object value) {
        // The value must be an OutRecordRepository; any other type throws ClassCastException at
        // the cast.
        AsrRecordViewModel.writeOutRecordHttpDataSource((AsrRecordViewModel)super.receiver, (OutRecordRepository)value);
    }

    @Override
    public String getName() {
        return "outRecordHttpDataSource";
    }

    @Override
    public k.q.h_2 getOwner() {
        return k.l.b.la.b(AsrRecordViewModel.class);
    }

    @Override
    public String getSignature() {
        // JVM-style getter descriptor; must match the property's getter name and return type.
        return "getOutRecordHttpDataSource()Lcom/velvalia/aicloud_speech_transcriber/model/outrecord/OutRecordRepository;";
    }
}
