/*
 * Kotlin property reference bound to one PlaybackViewModel, describing its asrRecord property. get
 * and set forward to getAsrRecord and setAsrRecord on the bound receiver, while getName, getOwner
 * and getSignature give the Kotlin runtime the name, declaring class and getter signature.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.Nullable;

public final class AsrRecordProperty2 extends MutablePropertyReference0 {
    @Override
    public String getName() {
        return "asrRecord";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlaybackViewModel.class);
    }

    @Override
    public String getSignature() {
        // Must match the getter's JVM name and return type exactly, or reflective lookups of the
        // property will not line up.
        return "getAsrRecord()Lcom/velvalia/aicloud_speech_transcriber/model/data/asrrecord/AsrRecord;";
    }

    @Override
    @Nullable
    public Object get() {
        return ((PlaybackViewModel) this.receiver).getAsrRecord();
    }

    /**
     * The cast lets null through, but any value that is not an AsrRecord throws
     * ClassCastException.
     */
    @Override
    public void set(@Nullable Object obj) {
        ((PlaybackViewModel) this.receiver).setAsrRecord((AsrRecord) obj);
    }

    public AsrRecordProperty2(PlaybackViewModel playbackViewModel) {
        super((Object) playbackViewModel);
    }
}
