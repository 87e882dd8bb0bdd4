/*
 * Static facade over a SpUtils2 key-value store. Each operation comes in two forms. One takes a
 * Context, resolves the store through getStore and forwards. The other takes the store explicitly
 * and makes the single matching call on SpUtils2. When the shared static store is set, it takes
 * precedence for every Context-based call; otherwise each such call asks SpUtils2.getInstance with
 * the given context. Results, defaults and errors come straight from SpUtils2.
 */
package app.common.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public final class SpUtils {

    /**
     * Shared override used by every Context-based overload; null means fall back to
     * SpUtils2.getInstance. Being public, it can also be assigned directly, bypassing setStore.
     */
    public static SpUtils2 store;

    /**
     * Affects every later Context-based call; passing null restores the getInstance fallback.
     */
    public static void setStore(SpUtils2 storage) {
        store = storage;
    }

    /**
     * Reads the field once into a local, so the null check and the returned value use the same
     * reference even if setStore runs in between. The context is consulted only when no store is
     * set.
     */
    public static SpUtils2 getStore(Context context) {
        SpUtils2 current = store;
        return current != null ? current : SpUtils2.getInstance(context);
    }

    /**
     * Resolves the store first, then delegates to the explicit-storage overload. The commit flag
     * is passed through untouched.
     */
    public static void putString(Context context, @NonNull String key, String value, boolean commit) {
        SpUtils2 storage = getStore(context);
        putString(key, value, commit, storage);
    }

    /**
     * No commit flag here, so SpUtils2's two-argument put decides how the write is applied.
     */
    public static void putString(Context context, @NonNull String key, String value) {
        putString(key, value, getStore(context));
    }

    /**
     * Forwards the switch to the resolved store; the effect of disabling is decided inside
     * SpUtils2.
     */
    public static void setEnabled(Context context, boolean enabled) {
        setEnabled(enabled, getStore(context));
    }

    /**
     * Every String write ends up in one of these two explicit-storage forms, so behaviour changes
     * for writes belong here.
     */
    public static void putString(@NonNull String key, String value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putString(@NonNull String key, String value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    /**
     * No caller default: a missing key yields whatever SpUtils2.getString(key) returns.
     */
    public static String getString(Context context, @NonNull String key) {
        return getString(key, getStore(context));
    }

    public static String getString(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getString(key);
    }

    /**
     * The default is handed to SpUtils2 unchanged and may be null.
     */
    public static String getString(Context context, @NonNull String key, String defaultVal) {
        return getString(key, defaultVal, getStore(context));
    }

    public static String getString(@NonNull String key, String defaultVal, @NonNull SpUtils2 storage) {
        return storage.getString(key, defaultVal);
    }

    /**
     * The int operations follow the same two-step shape as the String ones: resolve the store from
     * the context, then call put or getInt on it.
     */
    public static void putInt(Context context, @NonNull String key, int value, boolean commit) {
        putInt(key, value, commit, getStore(context));
    }

    public static void putInt(Context context, @NonNull String key, int value) {
        putInt(key, value, getStore(context));
    }

    public static void putInt(@NonNull String key, int value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putInt(@NonNull String key, int value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    /**
     * Without a default, the missing-key result is SpUtils2.getInt's own.
     */
    public static int getInt(Context context, @NonNull String key) {
        return getInt(key, getStore(context));
    }

    public static int getInt(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getInt(key);
    }

    public static int getInt(Context context, @NonNull String key, int defaultVal) {
        return getInt(key, defaultVal, getStore(context));
    }

    public static int getInt(@NonNull String key, int defaultVal, @NonNull SpUtils2 storage) {
        return storage.getInt(key, defaultVal);
    }

    /**
     * Values stay long through every hop, so no narrowing happens in this layer.
     */
    public static void putLong(Context context, @NonNull String key, long value, boolean commit) {
        putLong(key, value, commit, getStore(context));
    }

    public static void putLong(Context context, @NonNull String key, long value) {
        putLong(key, value, getStore(context));
    }

    public static void putLong(@NonNull String key, long value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putLong(@NonNull String key, long value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    /**
     * Missing keys follow SpUtils2.getLong(key).
     */
    public static long getLong(Context context, @NonNull String key) {
        return getLong(key, getStore(context));
    }

    public static long getLong(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getLong(key);
    }

    public static long getLong(Context context, @NonNull String key, long defaultVal) {
        return getLong(key, defaultVal, getStore(context));
    }

    public static long getLong(@NonNull String key, long defaultVal, @NonNull SpUtils2 storage) {
        return storage.getLong(key, defaultVal);
    }

    /**
     * The float operations mirror the int ones, forwarding to put, getFloat or getFloat with a
     * default.
     */
    public static void putFloat(Context context, @NonNull String key, float value, boolean commit) {
        putFloat(key, value, commit, getStore(context));
    }

    public static void putFloat(Context context, @NonNull String key, float value) {
        putFloat(key, value, getStore(context));
    }

    public static void putFloat(@NonNull String key, float value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putFloat(@NonNull String key, float value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    public static float getFloat(Context context, @NonNull String key) {
        return getFloat(key, getStore(context));
    }

    public static float getFloat(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getFloat(key);
    }

    public static float getFloat(Context context, @NonNull String key, float defaultVal) {
        return getFloat(key, defaultVal, getStore(context));
    }

    public static float getFloat(@NonNull String key, float defaultVal, @NonNull SpUtils2 storage) {
        return storage.getFloat(key, defaultVal);
    }

    /**
     * The commit flag is forwarded as given, like the other typed puts.
     */
    public static void putBoolean(Context context, @NonNull String key, boolean value, boolean commit) {
        putBoolean(key, value, commit, getStore(context));
    }

    public static void putBoolean(Context context, @NonNull String key, boolean value) {
        putBoolean(key, value, getStore(context));
    }

    public static void putBoolean(@NonNull String key, boolean value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putBoolean(@NonNull String key, boolean value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    /**
     * Unlike putBoolean, this calls the separate SpUtils2.putBooleanSync rather than put with a
     * commit flag.
     */
    public static void putBooleanSync(Context context, @NonNull String key, boolean value) {
        putBooleanSync(key, value, getStore(context));
    }

    public static void putBooleanSync(@NonNull String key, boolean value, @NonNull SpUtils2 storage) {
        storage.putBooleanSync(key, value);
    }

    /**
     * The default is passed to SpUtils2.getBoolean as given.
     */
    public static boolean getBoolean(Context context, @NonNull String key, boolean defaultVal) {
        return getBoolean(key, defaultVal, getStore(context));
    }

    public static boolean getBoolean(@NonNull String key, boolean defaultVal, @NonNull SpUtils2 storage) {
        return storage.getBoolean(key, defaultVal);
    }

    /**
     * The Set reference is handed to SpUtils2 as is; this layer neither copies nor checks it.
     */
    public static void putStringSet(Context context, @NonNull String key, Set<String> value, boolean commit) {
        putStringSet(key, value, commit, getStore(context));
    }

    public static void putStringSet(Context context, @NonNull String key, Set<String> value) {
        putStringSet(key, value, getStore(context));
    }

    public static void putStringSet(@NonNull String key, Set<String> value, boolean commit, @NonNull SpUtils2 storage) {
        storage.put(key, value, commit);
    }

    public static void putStringSet(@NonNull String key, Set<String> value, @NonNull SpUtils2 storage) {
        storage.put(key, value);
    }

    /**
     * Missing keys follow SpUtils2.getStringSet(key).
     */
    public static Set<String> getStringSet(Context context, @NonNull String key) {
        return getStringSet(key, getStore(context));
    }

    public static Set<String> getStringSet(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getStringSet(key);
    }

    public static Set<String> getStringSet(Context context, @NonNull String key, Set<String> defaultVal) {
        return getStringSet(key, defaultVal, getStore(context));
    }

    public static Set<String> getStringSet(@NonNull String key, Set<String> defaultVal, @NonNull SpUtils2 storage) {
        return storage.getStringSet(key, defaultVal);
    }

    /**
     * Lets callers tell a stored value apart from a default without choosing a sentinel.
     */
    public static boolean contains(Context context, @NonNull String key) {
        return contains(key, getStore(context));
    }

    public static boolean contains(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.contains(key);
    }

    /**
     * Returns the map straight from the store, with no filtering or copying in this layer.
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(getStore(context));
    }

    public static Map<String, ?> getAll(@NonNull SpUtils2 storage) {
        return storage.getAll();
    }

    /**
     * The only boolean read without a caller default; its missing-key value comes from
     * SpUtils2.getBoolean(key).
     */
    public static boolean getBoolean(Context context, @NonNull String key) {
        return getBoolean(key, getStore(context));
    }

    public static boolean getBoolean(@NonNull String key, @NonNull SpUtils2 storage) {
        return storage.getBoolean(key);
    }

    /**
     * When a shared store is set, this clears that store, not the one getInstance would give for
     * the context.
     */
    public static void clear(Context context) {
        clear(getStore(context));
    }

    public static void clear(@NonNull SpUtils2 storage) {
        storage.clear();
    }

    /**
     * Removes a single key from the resolved store; other keys are untouched.
     */
    public static void remove(Context context, @NonNull String key) {
        remove(key, getStore(context));
    }

    public static void remove(@NonNull String key, @NonNull SpUtils2 storage) {
        storage.remove(key);
    }

    /**
     * The explicit-storage end of both setEnabled overloads.
     */
    public static void setEnabled(boolean enabled, @NonNull SpUtils2 storage) {
        storage.setEnabled(enabled);
    }
}
