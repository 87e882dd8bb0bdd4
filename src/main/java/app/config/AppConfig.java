/*
 * Build constants for the debug flag, package name, build type, flavor and version. They are
 * static final, so the compiler copies them into any code that uses them.
 */
package app.config;

/**
 * 记录应用打包的相关配置，包括版本号等
 */
public final class AppConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.example.recorder_pen";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 28010630;
  public static final String versionName = "1.6.3";
}
