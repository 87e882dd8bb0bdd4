package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.vip.VipHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRepository;

import app.viewmodel.VipViewModel;

import p.e.a.d_2;

public final class VipViewModelFactory implements Ba.b_2{
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only VipViewModel or its supertypes are accepted; each call builds a fresh repository.
        if (modelClass.isAssignableFrom(VipViewModel.class)) {
            return (T) new VipViewModel(new VipRepository(new VipHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
