/*
 * Lets ViewModelProvider build AiLabViewModel, which has no no-argument constructor, by wiring
 * AiLaboratoryRepository over a new AiLaboratoryHttpDataSource.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class AiLabViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
        // falls through to the IllegalArgumentException, and the cast to T is unchecked.
        if (cls.isAssignableFrom(AiLabViewModel.class)) {
            return (T) new AiLabViewModel(new AiLaboratoryRepository(new AiLaboratoryHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
