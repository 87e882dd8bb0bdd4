/*
 * Exposes the outRecordHttpDataSource property of one PlaybackViewModel as a Kotlin mutable
 * property reference. get and set route through PlaybackViewModel's static accessors on the bound
 * receiver, while getName, getOwner and getSignature describe the property by name, declaring
 * class and JVM getter descriptor.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class OutRecordSourceReference extends MutablePropertyReference0 {
    public OutRecordSourceReference(PlaybackViewModel viewModel) {
        super(viewModel);
    }

    @Override
    @Nullable
    public Object get() {
        return PlaybackViewModel.getOutRecordHttpDataSource((PlaybackViewModel)super.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // The cast throws ClassCastException if value is not an OutRecordRepository.
        PlaybackViewModel.setOutRecordHttpDataSource((PlaybackViewModel)super.receiver, (OutRecordRepository)value);
    }

    @Override
    public String getName() {
        return "outRecordHttpDataSource";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlaybackViewModel.class);
    }

    @Override
    public String getSignature() {
        return "getOutRecordHttpDataSource()Lcom/velvalia/aicloud_speech_transcriber/model/outrecord/OutRecordRepository;";
    }
}
