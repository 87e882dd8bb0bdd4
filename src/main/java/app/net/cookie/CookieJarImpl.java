package app.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 把 OkHttp 的 cookie 交给 ContextCookieStore 保存
 */
public class CookieJarImpl implements CookieJar {
  private final ContextCookieStore cookieStore;

  public CookieJarImpl(ContextCookieStore cookieStore) {
    this.cookieStore = cookieStore;
  }

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    // Every cookie OkHttp accepted from a response is stored.
    cookieStore.add(url, cookies);
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    // Only unexpired cookies that match the url come back.
    return cookieStore.get(url);
  }
}
