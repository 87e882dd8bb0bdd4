package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.data.home.HomeDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.home.HomeRepository;

import p.e.a.d_2;

public final class HomeViewModelFactory implements Ba.b_2 {

    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only HomeViewModel or its supertypes are accepted; a new repository and data source are
        // made per call.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(new HomeRepository(new HomeDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
