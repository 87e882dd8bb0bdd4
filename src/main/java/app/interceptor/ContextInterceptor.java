package app.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 添加上下文参数：客户端渠道 x-channel（与 UploadManager 发的值相同）
 */
public class ContextInterceptor implements Interceptor {
  private final Context context;

  public ContextInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request().newBuilder().header("x-channel", "2").build());
  }
}
