package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.data.audio.AudioTransRepository;

import app.viewmodel.AudioTransViewModel;

import p.e.a.d_2;

public final class AudioTransViewModelFactory implements Ba.b_2 {
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only AudioTransViewModel or its supertypes are accepted; a new repository is made for
        // each view model.
        if (modelClass.isAssignableFrom(AudioTransViewModel.class)) {
            return (T) new AudioTransViewModel(new AudioTransRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
