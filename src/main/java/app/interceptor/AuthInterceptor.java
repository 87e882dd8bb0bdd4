package app.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 已登录时把 UserInfoManager 保存的登录 token 放进请求头 x-token
 */
public class AuthInterceptor implements Interceptor {
  private final Context context;

  public AuthInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // Read on every request, so a login or logout applies to the next call; the login info and its
    // data are dereferenced even when logged out.
    String token = UserInfoManager.Companion.getInstance().getLoginInfo().getData().getToken();
    if (!TextUtils.isEmpty(token)) {
      // header() replaces any x-token already present; a null or empty token sends the request
      // unchanged.
      request = request.newBuilder().header("x-token", token).build();
    }
    return chain.proceed(request);
  }
}
