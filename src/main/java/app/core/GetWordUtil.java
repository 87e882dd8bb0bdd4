package app.core;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.WordGenerateRequestBean;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0002\u0010\u0011B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J6\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/GetWordUtil;", "", "()V", "retrofit", "Lretrofit2/Retrofit;", "generateWord", "", "baseUrl", "", "url", "destFileDir", "destFileName", "wordGenerateRequestBean", "Lcom/velvalia/aicloud_speech_transcriber/model/data/asrrecord/WordGenerateRequestBean;", "callBack", "Lcom/velvalia/aicloud_speech_transcriber/utils/GetWordUtil$CallBack;", "ApiService", "CallBack", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class GetWordUtil {

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016J\b\u0010\u0005\u001a\u00020\u0003H\u0016\u00a8\u0006\u0006", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/utils/GetWordUtil$CallBack;", "", "onCompleted", "", "onError", "onStart", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public interface CallBack {
        void onCompleted();

        void onError();

        void onStart();
    }

    private interface ApiService {
        @NotNull
        @Streaming
        @POST
        Observable<ResponseBody> requestWord(
                @Url @NotNull String url,
                @Body @NotNull WordGenerateRequestBean wordGenerateRequestBean
        );
    }

    public static final GetWordUtil INSTANCE = new GetWordUtil();
    public static Retrofit retrofit;

    /**
     * 导出文件
     *
     * @param baseUrl 基础url
     * @param url 访问url
     * @param destFileDir 保存的目标文件目录
     * @param destFileName 保存的目标文件名
     * @param wordGenerateRequestBean 请求参数
     * @param callBack 回调
     */
    public final void generateWord(@NotNull String baseUrl, @NotNull String url, @NotNull String destFileDir,
                                   @NotNull String destFileName, @NotNull WordGenerateRequestBean wordGenerateRequestBean,
                                   @NotNull CallBack callBack) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(destFileDir, "destFileDir");
        Intrinsics.checkNotNullParameter(destFileName, "destFileName");
        Intrinsics.checkNotNullParameter(wordGenerateRequestBean, "wordGenerateRequestBean");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        OkHttpClient okHttpClient = (new okhttp3.OkHttpClient.Builder()).connectTimeout(20L, TimeUnit.SECONDS).build();
        retrofit = (new retrofit2.Retrofit.Builder())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl).build();
        retrofit.create(ApiService.class).requestWord(url, wordGenerateRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new SaveFileConsumer(destFileDir, destFileName))
                .doOnComplete(new CompleteAction(callBack))
                .doOnError(new ErrorConsumer(callBack))
                .doOnSubscribe(new StartConsumer(callBack))
                .observeOn(AndroidSchedulers.mainThread())
                // A failed request or save reaches callBack through doOnError; the empty error
                // handler keeps it from being raised again as undelivered.
                .subscribe(body -> { }, error -> { });
    }
}
