package app.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名把 cookie 存在 SharedPreferences 中，过期的不再返回
 */
public class ContextCookieStore {
  private final SharedPreferences prefs;

  public ContextCookieStore(Context context) {
    // Cookies live in their own private prefs file, cookie_prefs.
    prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
  }

  public synchronized void add(HttpUrl url, List<Cookie> cookies) {
    SharedPreferences.Editor editor = prefs.edit();
    for (Cookie cookie : cookies) {
      // Key is host plus name, so a cookie of the same name for the same host replaces the stored
      // one, whatever its path.
      editor.putString(url.host() + "|" + cookie.name(), cookie.toString());
    }
    // apply() writes to disk asynchronously.
    editor.apply();
  }

  public synchronized List<Cookie> get(HttpUrl url) {
    List<Cookie> cookies = new ArrayList<>();
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      // Exact host prefix: cookies stored under another host, a parent domain included, are not
      // returned.
      if (!entry.getKey().startsWith(url.host() + "|")) {
        continue;
      }
      // Re-parsed from its string form; OkHttp gives a session cookie a far-future expiry, so it
      // passes the check. Expired entries are skipped but stay stored.
      Cookie cookie = Cookie.parse(url, String.valueOf(entry.getValue()));
      if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
        cookies.add(cookie);
      }
    }
    return cookies;
  }
}
