package com.velvalia.aicloud_speech_transcriber.ui.my;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.aicloud_speech_transcriber.model.data.main.MainRepository;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** 主页ViewModel：加载广告列表 */
public final class MainViewModel extends BaseViewModel {
    public final MainRepository mainRepository;
    public final MutableLiveData<Result<AdBean>> adLiveData = new MutableLiveData<>();

    public MainViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    public final LiveData<Result<AdBean>> getAdLiveData() {
        return adLiveData;
    }

    public final void loadAds() {
        mainRepository.getAdList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new Observer<AdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                        // postValue keeps only the latest value until the main thread runs. A fast
                        // Subscribe followed by Success can therefore reach observers as just
                        // Success.
                        adLiveData.postValue(Result.Subscribe.INSTANCE);
                    }

                    @Override
                    public void onNext(AdBean adBean) {
                        // Every emitted AdBean posts its own Success. After Subscribe, observers
                        // get these or a single Error.
                        adLiveData.postValue(new Result.Success<>(adBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        adLiveData.postValue(new Result.Error(e));
                    }

                    // Completion posts nothing, so the last Success or Error stays as the current
                    // state.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
