/*
 * Exposes the asrRecord property of one PlaybackViewModel as a Kotlin mutable property reference
 * bound to that instance. get and set cast the stored receiver back to PlaybackViewModel and
 * forward to getAsrRecord and setAsrRecord. getOwner, getName and getSignature supply the metadata
 * that Kotlin reflection reads.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsrRecordProperty extends MutablePropertyReference0 {

    @Override
    @Nullable
    public Object get() {
        return ((PlaybackViewModel) this.receiver).getAsrRecord();
    }

    @Override
    public void set(@Nullable Object value) {
        ((PlaybackViewModel) this.receiver).setAsrRecord((AsrRecord) value);
    }

    public AsrRecordProperty(PlaybackViewModel receiver) {
        super(receiver);
    }

    @Override
    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlaybackViewModel.class);
    }

    @Override
    @NotNull
    public String getName() {
        return "asrRecord";
    }

    @Override
    @NotNull
    public String getSignature() {
        // JVM descriptor of the getter: it takes no arguments and returns an AsrRecord, and it has
        // to match getAsrRecord for reflection lookups.
        return "getAsrRecord()Lcom/velvalia/aicloud_speech_transcriber/model/data/asrrecord/AsrRecord;";
    }
}
