package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;

import app.common.util.AppContext;
import app.net.RetrofitClient;
import app.interceptor.AuthInterceptor;
import app.interceptor.HeaderInterceptor;
import app.interceptor.LoggingInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 上传文件管理器
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \n2\u00020\u0001:\u0001\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J!\u0010\u0003\u001a\u0002H\u0004\"\u0004\b\0\u0010\u00042\u000e\u0010\u0005\u001a\n\u0012\u0004\u0012\u0002H\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\b\u001a\u00020\t\u00a8\u0006\u000b"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadManager;", "", "()V", "create", "T", "service", "Ljava/lang/Class;", "(Ljava/lang/Class;)Ljava/lang/Object;", "init", "", "Companion", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class UploadManager {
    public static Retrofit retrofitClient;
    public static final UploadManager.Companion Companion = new UploadManager.Companion();
    public static UploadManager instance;
    public static final HashMap<java.lang.String, java.lang.String> headers = new HashMap<>();
    
    public UploadManager() {
        super();
    }
    
    public final <T extends java.lang.Object>T create(@org.jetbrains.annotations.Nullable()
    java.lang.Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofitClient.create(service);
    }
    
    public final void init() {
        headers.put("x-channel", "2");
        headers.put("x-token", UserInfoManager.Companion.getInstance().getLoginInfo().getData().getToken().toString());
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS).connectionPool(new ConnectionPool(8, 30L, TimeUnit.SECONDS))
                .retryOnConnectionFailure(true).addInterceptor(new LoggingInterceptor()).addInterceptor(new HeaderInterceptor(headers))
                .addInterceptor(new AuthInterceptor(AppContext.Companion.getInstance().getContext())).build();
        retrofitClient = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(RetrofitClient.baseUrl).build();
    }
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000f\u001a\u00020\bR*\u0010\u0003\u001a\u001e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00050\u0004j\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0005`\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0007\u001a\u0004\u0018\u00010\b8BX\u0082\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadManager$Companion;", "", "()V", "headers", "Ljava/util/HashMap;", "", "Lkotlin/collections/HashMap;", "instance", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadManager;", "getInstance", "()Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadManager;", "setInstance", "(Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/UploadManager;)V", "retrofitClient", "Lretrofit2/Retrofit;", "get", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public static final class Companion {
        
        private final com.velvalia.aicloud_speech_transcriber.model.data.createorder.UploadManager getInstance() {
            if (UploadManager.instance == null) {
                UploadManager.Companion.setInstance(new UploadManager());
            }
            UploadManager manager = UploadManager.instance;
            if (manager != null) {
                manager.init();
            }
            return UploadManager.instance;
        }
        
        private final void setInstance(com.velvalia.aicloud_speech_transcriber.model.data.createorder.UploadManager manager) {
            UploadManager.instance = manager;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.velvalia.aicloud_speech_transcriber.model.data.createorder.UploadManager get() {
            return getInstance();
        }
        
        public Companion() {
            super();
        }
    }
}
