package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.splash.SplashHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashLocalDataSource;
import com.velvalia.aicloud_speech_transcriber.model.splash.SplashRepository;

import app.viewmodel.SplashViewModel;

import p.e.a.d_2;

public final class SplashViewModelFactory implements Ba.b_2 {
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only SplashViewModel or its supertypes are accepted; each call builds a repository from
        // new HTTP and local sources.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(new SplashRepository(new SplashHttpDataSource(),new SplashLocalDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
