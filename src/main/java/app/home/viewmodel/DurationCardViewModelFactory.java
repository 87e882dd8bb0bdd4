package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRepository;

import app.viewmodel.DurationCardViewModel;

import p.e.a.d_2;

public final class DurationCardViewModelFactory implements Ba.b_2{
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only DurationCardViewModel or its supertypes are accepted; a new repository and HTTP
        // source are made per call.
        if (modelClass.isAssignableFrom(DurationCardViewModel.class)) {
            return (T) new DurationCardViewModel(new DurationCardRepository(new DurationCardHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
