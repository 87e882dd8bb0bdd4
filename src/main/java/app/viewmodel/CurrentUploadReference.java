/*
 * A Kotlin mutable property reference bound to one CreateOrderViewModel. It lets code handle that
 * view model's currentUpload as a KMutableProperty0. get and set go through the view model's
 * static accessors, and getName, getOwner and getSignature describe the property to Kotlin
 * reflection.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Reflection;

// Property reference to the view model's current upload.
public final class CurrentUploadReference extends MutablePropertyReference0 {
    public CurrentUploadReference(CreateOrderViewModel createOrderViewModel) {
        // The view model becomes the bound receiver, which get and set later cast back to
        // CreateOrderViewModel.
        super(createOrderViewModel);
    }

    @Override
    public String getName() {
        return "currentUpload";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CreateOrderViewModel.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: no arguments, returning FileUploadObserver.
        return "getCurrentUpload()Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/FileUploadObserver;";
    }

    @Override
    @Nullable
    public Object get() {
        return CreateOrderViewModel.getCurrentUpload((CreateOrderViewModel) this.receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // Any value that is neither null nor a FileUploadObserver fails here with
        // ClassCastException.
        CreateOrderViewModel.setCurrentUpload((CreateOrderViewModel) this.receiver, (FileUploadObserver) obj);
    }
}
