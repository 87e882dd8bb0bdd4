/*
 * Success callback for a translation request: stores the text captured at construction, then posts
 * the StartMTResBean as Result.Success on PlaybackViewModel's translation LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.hcicloud_translater.model.StartMTResBean;
import io.reactivex.functions.Consumer;

public final class TranslationSuccessConsumer<T> implements Consumer<StartMTResBean> {
    public final String text;
    public final PlaybackViewModel viewModel;

    @Override
    public final void accept(StartMTResBean startMTResBean) {
        // Saving comes first, so observers reacting to Success see the text already handed to
        // saveTranslation. The saved text is the captured one, not read from the response.
        PlaybackViewModel.saveTranslation(this.viewModel, this.text);
        (viewModel.getTranslationLiveData()).postValue(new Result.Success(startMTResBean));
    }

    public TranslationSuccessConsumer(PlaybackViewModel playbackViewModel, String str) {
        this.viewModel = playbackViewModel;
        this.text = str;
    }
}
