package app.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 持有上下文的拦截器：请求原样放行
 */
public class ContextInterceptor implements Interceptor {
  private final Context context;

  public ContextInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Passes the request on unchanged and returns the response as it comes.
    return chain.proceed(chain.request());
  }
}
