package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsHttpSource;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsRepository;

import app.viewmodel.ExchangeRightsViewModel;

import p.e.a.d_2;

public final class ExchangeRightsViewModelFactory implements Ba.b_2 {
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only ExchangeRightsViewModel or its supertypes are accepted; a new repository and HTTP
        // source are made per call.
        if (modelClass.isAssignableFrom(ExchangeRightsViewModel.class)) {
            return (T) new ExchangeRightsViewModel(new ExchangeRightsRepository(new ExchangeRightsHttpSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
