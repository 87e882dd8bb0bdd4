/*
 * Builds a Retrofit instance backed by an OkHttp client with cookies, a disk cache, request
 * interceptors, a custom TLS setup and 20-second timeouts. Every constructor reads its defaults
 * from NetConfig, so NetConfig.init must have run before this class is loaded or instantiated. The
 * disk cache is created once and shared through a static field, while each construction replaces
 * the static client. Callers get service proxies from create or createService, and subscribeAsync
 * runs Rx requests with results delivered on the main thread.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import app.net.cookie.ContextCookieStore;
import app.net.cookie.CookieJarImpl;
import app.interceptor.AuthInterceptor;
import app.interceptor.ContextInterceptor;
import app.interceptor.HeaderInterceptor;
import app.interceptor.LoggingInterceptor;
import app.net.util.SslHelper;
import common.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.velvalia.aicloud_speech_transcriber.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 增加了cookie和cache，使用了添加上下文参数的拦截器
 */
public class RetrofitClient {

  /**
   * Used in milliseconds for connect, write and read, so each phase may take up to 20 seconds.
   */
  public static final int CONNECT_TIMEOUT = 20000;

  /**
   * Caching
   */
  public static final int MAX_CACHE_SIZE = 10 * 1024 * 1024; // 10MB
  /**
   * Evaluated once when the class loads; getBaseUrl throws if NetConfig has no URL yet, which
   * makes class initialization fail.
   */
  public static String baseUrl = NetConfig.getBaseUrl();
  public static Map<String, String> headers = NetConfig.getCommonHeaders();
  public Retrofit retrofit;
  public static OkHttpClient okHttpClient;
  public final String tag = RetrofitClient.class.getSimpleName();
  /**
   * Read for each instance; this throws when NetConfig.init has not stored a context.
   */
  public Context context = NetConfig.getAppContext();
  public File cacheDir;
  /**
   * Static, so the first constructor that succeeds creates the cache and later clients reuse it.
   */
  public static Cache cache = null;

  /**
   * The options argument is ignored and this behaves like the no-argument constructor; the
   * singleton holder's new RetrofitClient(null) resolves to this overload.
   */
  public RetrofitClient(NetworkOptions options) {
    this();
  }

  /**
   * @param isCert true - using certificate, false - using the default trust manager and hostname verifier.
   */
  public static RetrofitClient create(Boolean isCert) {
    // isCert is unboxed, so passing null throws NullPointerException.
    return new RetrofitClient(NetConfig.getBaseUrl(),
      NetConfig.getCommonHeaders(),
      isCert);
  }

  public static RetrofitClient getDefault() {
    return new RetrofitClient();
  }

  public static RetrofitClient getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public <T> T create(Class<T> cls) {
    return createService(cls);
  }

  public RetrofitClient() {
    this(NetConfig.getBaseUrl(), NetConfig.getCommonHeaders());
  }

  /**
   * get api service.
   *
   * @param cls Class
   * @param <T> <T>
   * @return T
   */
  public <T> T createService(Class<T> cls) {
    if (null == cls) {
      throw new RuntimeException("Api service is null!");
    }
    return retrofit.create(cls);
  }

  public RetrofitClient(String url, Map<String, String> headers) {
    if (TextUtils.isEmpty(url)) {
      // An empty or null url falls back to the static baseUrl field, which NetConfig.setBaseUrl
      // does not update.
      url = baseUrl;
    }
    if (null == cacheDir) {
      cacheDir = new File(context.getCacheDir(), "velvalia_cache");
    }
    try {
      // A failure here is only logged and leaves cache null, so OkHttp then runs without a disk
      // cache.
      if (null == cache) {
        cache = new Cache(cacheDir, MAX_CACHE_SIZE);
      }
    } catch (Exception e) {
      Logger.error(tag, "Could not create http cache", e);
    }
    SslHelper.SslConfig sslConfig = SslHelper.createConfig(context.getResources().openRawResource(R.raw.tingyu));
    // Application interceptors run in the order they are added, so logging sees each request after
    // the header, context and auth interceptors have run. The static okHttpClient is overwritten
    // on each construction, while each Retrofit keeps the client it was built with.
    okHttpClient = new OkHttpClient.Builder()
      .cookieJar(new CookieJarImpl(new ContextCookieStore(context))).cache(cache)
      // Requests
      .addInterceptor(new HeaderInterceptor(headers))
      .addInterceptor(new ContextInterceptor(context))
      // certificate
      .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
      // Responses
      .addInterceptor(new AuthInterceptor(context))
      // LOGS
      .addInterceptor(new LoggingInterceptor())
      // TIMEOUTS
      .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .writeTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .readTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      //Connection UseCount
      .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
      .build();
    retrofit = new Retrofit.Builder()
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .baseUrl(url)
      .build();
  }

  /**
   * perform asynchronous network requests.
   */
  public static <T> T subscribeAsync(Observable<T> request, Observer<T> mj) {
    // Subscribes on the io scheduler and delivers callbacks on the Android main thread. The return
    // value is always null, so results reach the caller only through the observer.
    request.subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mj);
    return null;
  }

  /**
   * Clean http cache.
   */
  public void deleteCache() throws IOException {
    if (null != cache) {
      // The cache is static, so this clears the disk cache shared by all instances.
      cache.delete();
    }
  }

  public static String bodyToString(final RequestBody request) {
    try {
      final Buffer buffer = new Buffer();
      // A null body yields an empty string and a write failure yields the fixed text "did not
      // work", so callers never get null.
      if (request != null)
        request.writeTo(buffer);
      else
        return "";
      return buffer.readUtf8();
    } catch (final IOException e) {
      return "did not work";
    }
  }

  /**
   * SingletonHolder
   */
  private static class SingletonHolder {
    /**
     * Built lazily on the first getInstance call, using NetConfig's URL and headers through the
     * NetworkOptions constructor.
     */
    public static RetrofitClient INSTANCE = new RetrofitClient(null);
  }

  public RetrofitClient(String url, Map<String, String> headers, Boolean isCert) {
    if (TextUtils.isEmpty(url)) {
      url = baseUrl;
    }
    if (null == cacheDir) {
      cacheDir = new File(context.getCacheDir(), "velvalia_cache");
    }
    try {
      if (null == cache) {
        cache = new Cache(cacheDir, MAX_CACHE_SIZE);
      }
    } catch (Exception e) {
      Logger.error(tag, "Could not create http cache", e);
    }
    SslHelper.SslConfig sslConfig;
    if (isCert) {
      sslConfig = SslHelper.createConfig(context.getResources().openRawResource(R.raw.tingyu));
    } else {
      // Without the certificate, the helper's default trust manager is used, and the hostname
      // verifier is then swapped by rebuilding the client.
      sslConfig = SslHelper.createConfig(SslHelper.defaultTrustManager);
    }
    // Same chain as the two-argument constructor, except that no AuthInterceptor is added.
    okHttpClient = new OkHttpClient.Builder()
      .cookieJar(new CookieJarImpl(new ContextCookieStore(context))).cache(cache)
      // Requests
      .addInterceptor(new HeaderInterceptor(headers))
      .addInterceptor(new ContextInterceptor(context))
      // certificate
      .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
      // LOGS
      .addInterceptor(new LoggingInterceptor())
      // TIMEOUTS
      .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .writeTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      .readTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
      //Connection UseCount
      .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
      .build();
    if (!isCert) {
      okHttpClient = okHttpClient.newBuilder().hostnameVerifier(SslHelper.defaultHostnameVerifier).build();
    }
    retrofit = new Retrofit.Builder()
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .baseUrl(url)
      .build();
  }
}
