/*
 * Singleton over the "RecordSp" preferences store that keeps one boolean per outId, marking which
 * records have been saved; an id never marked reads as false.
 */
package app.prefs;

import android.content.Context;

import app.common.util.SpUtils2;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：获取录音记录是否已保存的记录
 **/
public final class RecordPrefs {
    public static final RecordPrefs INSTANCE = new RecordPrefs();
    @NotNull
    public static String prefsName = "RecordSp";

    private RecordPrefs(){}

    @NotNull
    public final String getPrefsName() {
        return prefsName;
    }

    public final void markRecorded(@NotNull Context context, @NotNull String outId) {
        // Entries are only ever set to true; this class never clears them.
        SpUtils2.getInstance(context, prefsName).putBoolean(outId, true);
    }

    public final boolean isRecorded(@NotNull Context context, @NotNull String outId) {
        return SpUtils2.getInstance(context, prefsName).getBoolean(outId, false);
    }
}
