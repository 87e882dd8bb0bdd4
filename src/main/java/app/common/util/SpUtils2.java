package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** One SharedPreferences file per name ("spUtils" by default). */
public final class SpUtils2 {
    /**
     * One instance per file name, kept for the process's lifetime. Access is guarded by
     * getInstance's lock.
     */
    private static final Map<String, SpUtils2> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SpUtils2(Context context, String name) {
        // Using the application context means a cached instance never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils2 getInstance(Context context) {
        return getInstance(context, "spUtils");
    }

    /**
     * The first caller's context creates the instance. Later calls with the same name reuse it,
     * whatever context they pass.
     */
    public static synchronized SpUtils2 getInstance(Context context, String name) {
        SpUtils2 sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SpUtils2(context, name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    /**
     * commit writes to disk before returning and blocks the caller. apply returns at once and
     * writes in the background.
     */
    private static void apply(SharedPreferences.Editor editor, boolean commit) {
        if (commit) editor.commit();
        else editor.apply();
    }

    /**
     * Each put opens its own editor, so two puts are two separate writes rather than one atomic
     * change.
     */
    public void put(String key, String value) { put(key, value, false); }
    public void put(String key, String value, boolean commit) { apply(sp.edit().putString(key, value), commit); }
    public void put(String key, int value) { put(key, value, false); }
    public void put(String key, int value, boolean commit) { apply(sp.edit().putInt(key, value), commit); }
    public void put(String key, long value) { put(key, value, false); }
    public void put(String key, long value, boolean commit) { apply(sp.edit().putLong(key, value), commit); }
    public void put(String key, float value) { put(key, value, false); }
    public void put(String key, float value, boolean commit) { apply(sp.edit().putFloat(key, value), commit); }
    public void put(String key, boolean value) { put(key, value, false); }
    public void put(String key, boolean value, boolean commit) { apply(sp.edit().putBoolean(key, value), commit); }
    public void put(String key, Set<String> value) { put(key, value, false); }
    public void put(String key, Set<String> value, boolean commit) { apply(sp.edit().putStringSet(key, value), commit); }

    public void putString(String key, String value) { put(key, value); }
    public void putLong(String key, long value) { put(key, value); }
    public void putFloat(String key, float value) { put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    /**
     * This is the only shortcut that writes synchronously.
     */
    public void putBooleanSync(String key, boolean value) { put(key, value, true); }

    /**
     * Missing keys read as an empty string, -1, -1L, -1f or false. A stored -1 looks the same as a
     * missing number.
     */
    public String getString(String key) { return getString(key, ""); }
    public String getString(String key, String defaultValue) { return sp.getString(key, defaultValue); }
    public int getInt(String key) { return getInt(key, -1); }
    public int getInt(String key, int defaultValue) { return sp.getInt(key, defaultValue); }
    public long getLong(String key) { return getLong(key, -1L); }
    public long getLong(String key, long defaultValue) { return sp.getLong(key, defaultValue); }
    public float getFloat(String key) { return getFloat(key, -1f); }
    public float getFloat(String key, float defaultValue) { return sp.getFloat(key, defaultValue); }
    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean defaultValue) { return sp.getBoolean(key, defaultValue); }
    /**
     * Neither the immutable default nor a set returned by SharedPreferences should be changed in
     * place. Copy it first.
     */
    public Set<String> getStringSet(String key) { return getStringSet(key, Collections.<String>emptySet()); }
    public Set<String> getStringSet(String key, Set<String> defaultValue) { return sp.getStringSet(key, defaultValue); }

    public boolean contains(String key) { return sp.contains(key); }
    public Map<String, ?> getAll() { return sp.getAll(); }
    public void remove(String key) { apply(sp.edit().remove(key), false); }
    /**
     * Both remove and clear are written in the background, like the other non-commit puts.
     */
    public void clear() { apply(sp.edit().clear(), false); }

    /** Stores the switch SpUtils.setEnabled passes under the key "enabled". */
    public void setEnabled(boolean enabled) { put("enabled", enabled); }
}
