/*
 * Kotlin reflection object for PlaybackViewModel's outRecordHttpDataSource property, bound to the
 * view model given to the constructor. get and set forward to PlaybackViewModel's static accessors
 * on that receiver, while the name, owner and signature methods describe the property to Kotlin
 * reflection.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.Nullable;

public final class OutRecordRepositoryProperty extends MutablePropertyReference0 {
    @Nullable
    @Override
    public Object get() {
        return PlaybackViewModel.getOutRecordHttpDataSource((PlaybackViewModel)this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // The value is cast to OutRecordRepository, so passing any other type throws
        // ClassCastException.
        PlaybackViewModel.setOutRecordHttpDataSource((PlaybackViewModel)this.receiver, (OutRecordRepository)value);
    }

    @Override
    public String getName() {
        return "outRecordHttpDataSource";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlaybackViewModel.class);
    }

    public OutRecordRepositoryProperty(PlaybackViewModel playbackViewModel) {
        super(playbackViewModel);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: its name, an empty parameter list and the
        // OutRecordRepository return type.
        return "getOutRecordHttpDataSource()Lcom/velvalia/aicloud_speech_transcriber/model/outrecord/OutRecordRepository;";
    }
}
