package app.core;

/** SharedPreferences keys. */
public final class SpKeys {
    public static String getBannerDataKey() {
        // Changing this key orphans the values already stored under the old one.
        return "banner_data";
    }
}
