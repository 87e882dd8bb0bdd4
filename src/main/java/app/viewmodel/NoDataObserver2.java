/*
 * RxJava observer for calls whose NoDataResult carries nothing the caller needs: it only gives the
 * subscription's Disposable to the AsrRecordsViewModel, and ignores results, errors and
 * completion.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * 无数据的返回
 */
public final class NoDataObserver2 implements Observer<NoDataResult> {

    public final AsrRecordsViewModel viewModel;

    public NoDataObserver2(AsrRecordsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // This static bindSubscription call is the observer's only effect, so an error here is
        // silently dropped.
        AsrRecordsViewModel.bindSubscription(viewModel, d);
    }

    @Override
    public void onNext(@NotNull NoDataResult t) {
        // 结果不需要处理
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // 错误不需要处理
    }

    @Override
    public void onComplete() {

    }
}
