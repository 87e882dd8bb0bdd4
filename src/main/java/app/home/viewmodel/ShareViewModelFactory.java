package app.home.viewmodel;

import c.v.Ba;
import c.v.ya;

import com.velvalia.aicloud_speech_transcriber.model.share.ShareHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareRepository;

import app.viewmodel.ShareViewModel;

import p.e.a.d_2;

public final class ShareViewModelFactory implements Ba.b_2{
    @d_2
    @Override
    public <T extends ya> T create(@d_2 Class<T> modelClass) {
        // Only ShareViewModel or its supertypes are accepted; each call builds a fresh repository
        // and data source.
        if (modelClass.isAssignableFrom(ShareViewModel.class)) {
            return (T) new ShareViewModel(new ShareRepository(new ShareHttpDataSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
