package app.interceptor;

import java.io.IOException;

import common.util.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求与响应的概要
 */
public class LoggingInterceptor implements Interceptor {
  private static final String TAG = "LoggingInterceptor";

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Logger.d(TAG, request.method() + " " + request.url());
    // Timed around proceed, so it covers the rest of the chain; if proceed throws, no response
    // line is logged.
    long start = System.currentTimeMillis();
    Response response = chain.proceed(request);
    Logger.d(TAG, response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
    return response;
  }
}
