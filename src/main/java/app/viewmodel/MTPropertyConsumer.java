/*
 * Posts each translation property response from an RxJava stream to the playback view model's MT
 * property LiveData, wrapped as Result.Success.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.hcicloud_translater.model.MTPropertyResBean;
import io.reactivex.functions.Consumer;

/**
 * 翻译功能设置属性的回调
 * */
public final class MTPropertyConsumer<T> implements Consumer<MTPropertyResBean> {
    public final PlaybackViewModel playbackViewModel;

    @Override
    public final void accept(MTPropertyResBean it) {
        // postValue lets accept run on whichever thread the stream emits on.
        this.playbackViewModel.getMtPropertyLiveData().postValue(new Result.Success(it));
    }

    public MTPropertyConsumer(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
