package app.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头（headers 可为 null）
 */
public class HeaderInterceptor implements Interceptor {
  private final Map<String, String> headers;

  public HeaderInterceptor(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    // A null map adds no headers.
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        // header() replaces a same-named header already on the request; OkHttp rejects a null name
        // or value.
        builder.header(entry.getKey(), entry.getValue());
      }
    }
    return chain.proceed(builder.build());
  }
}
