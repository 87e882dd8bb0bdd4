/*
 * Holds process-wide network settings in static fields: application context, server base URL and
 * common request headers. The init overloads set all three at once, and the getters for context
 * and URL throw while unset, so init must run before any client is built.
 */
package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Util - Network Config.
 */
public class NetConfig {

  /**
   * Always throws, so only the static members are meant to be used.
   */
  public NetConfig() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * Application context.
   */
  @SuppressLint("StaticFieldLeak")
  public static Context appContext;

  /**
   * Server base url.
   */
  public static String baseUrl;

  /**
   * Request common-headers.
   */
  public static Map<String, String> commonHeaders;

  /**
   * This method must be called in application.
   */
  public static void init(@NonNull Context context) {
    init(context, null, null);
  }

  public static Map<String, String> getCommonHeaders() {
    // An empty header map is reported as null, the same as no map at all.
    return null == commonHeaders || commonHeaders.size() <= 0 ? null : commonHeaders;
  }

  public static Context getAppContext() {
    if (null == appContext) {
      throw new NullPointerException("should be initialized in application");
    }
    return appContext;
  }

  public static void init(@NonNull Context context, String baseUrl) {
    init(context, baseUrl, null);
  }

  public static void init(@NonNull Context context, String baseUrl, Map<String, String> commonHeaders) {
    // Stores the application context, so an Activity passed in is not held by this static field.
    NetConfig.appContext = context.getApplicationContext();
    NetConfig.baseUrl = baseUrl;
    NetConfig.commonHeaders = commonHeaders;
  }

  public static String getBaseUrl() {
    if (null == baseUrl) {
      throw new NullPointerException("baseUrl is null");
    }
    return baseUrl;
  }

  /**
   * Set common header
   *
   * @param headers Map
   */
  public static void setCommonHeaders(Map<String, String> headers) {
    commonHeaders = headers;
  }

  /**
   * Set base url
   *
   * @param baseUrl url
   */
  public static void setBaseUrl(String baseUrl) {
    // Null or empty URLs are rejected here and the old value stays, although init accepts a null
    // URL.
    if (TextUtils.isEmpty(baseUrl)) {
      throw new NullPointerException("baseUrl is null");
    }
    NetConfig.baseUrl = baseUrl;
  }
}
