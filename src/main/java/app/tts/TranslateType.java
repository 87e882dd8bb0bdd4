/*
 * Persists the chosen translation direction. save stores the constant's name under one preference
 * key, and load reads it back. When nothing is stored, load returns CHINESE2ENGLISH.
 */
package app.tts;

import android.content.Context;

import app.common.util.Preferences;

public enum TranslateType {
    CHINESE2ENGLISH,
    ENGLISH2CHINESE,
    CHINESE2WEI,
    WEI2CHINESE;

    /**
     * Any string that matches no constant, null included, yields CHINESE2ENGLISH instead of an
     * exception.
     */
    public static TranslateType parse(String name) {
        try {
            return TranslateType.valueOf(name);
        } catch (Exception e) {
            return CHINESE2ENGLISH;
        }
    }

    static final String KEY_LAST_TRANSLATE_TYPE = "key_last_translate_type";

    public static void save(Context context, TranslateType type) {
        Preferences.getInstance(context).putString(KEY_LAST_TRANSLATE_TYPE, type.toString());
    }

    public static TranslateType load(Context context) {
        return parse(
                Preferences.getInstance(context).getString(
                        KEY_LAST_TRANSLATE_TYPE,
                        CHINESE2ENGLISH.toString())
        );
    }
}
