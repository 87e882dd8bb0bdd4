/*
 * Wraps named SharedPreferences files in cached instances with typed getters and setters.
 * getInstance keeps one Preferences per file name in a static map and maps a null or blank name to
 * "spUtils". The Context argument therefore only matters the first time a name is requested.
 * Writes go through apply(), which updates memory at once and writes to disk asynchronously. Reads
 * fall back to "" for strings, -1 for numbers and false for booleans.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import androidx.collection.ArrayMap;

/**
 * <pre>
 *     利用SharedPreference存储简单数据.
 * </pre>
 */

public final class Preferences {

    public SharedPreferences prefs;
    /**
     * Cache keyed by the resolved file name and filled by getInstance.
     */
    public static ArrayMap<String, Preferences> instances = new ArrayMap<>();

    public Preferences(String spName, Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return getInstance("", context);
    }

    public static Preferences getInstance(String spName, Context context) {
        // Example: getInstance("  ", ctx) and getInstance(ctx) both return the "spUtils" instance.
        if (isBlank(spName)) {
            spName = "spUtils";
        }
        Preferences spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new Preferences(spName, context);
            instances.put(spName, spUtils);
        }
        return spUtils;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A stored -1 looks the same as a missing key here; use contains to tell them apart.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> set) {
        prefs.edit().putStringSet(key, set).apply();
    }

    public Set<String> getStringSet(String key) {
        // The fallback is an immutable empty set.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    /**
     * 返回所有的键值对
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 移除某个key值已经对应的值
     */
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * 查询某个key是否已经存在
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Empties only this file; the cached instance stays usable afterwards.
        prefs.edit().clear().apply();
    }

    /**
     * True for null, for "" and for strings made only of whitespace, such as " \t".
     */
    public static boolean isBlank(String content) {
        if (content == null) {
            return true;
        }

        int len = content.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(content.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
