package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryRepository;
import k.l.b.K;

/**
 * Builds only AiLabViewModel, each time with a fresh repository and HTTP data source.
 */
public final class AiLabViewModelFactory implements c.v.Ba.b_2 {
    @Override
    public <T extends c.v.ya> T create(@p.e.a.d_2 Class<T> cls) {
        K.f(cls, "modelClass");
        // Accepts AiLabViewModel or a supertype of it. Any other class throws
        // IllegalArgumentException.
        if (cls.isAssignableFrom(AiLabViewModel.class)) {
            return (T) new AiLabViewModel(new AiLaboratoryRepository(new AiLaboratoryHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
