package app.prefs;

import android.content.Context;

import common.utils.SpUtils;

import p.e.a.d_2;

/**
 * 功能：获取录音记录是否已保存的记录
 **/
public final class RecordPrefs {
    public static final RecordPrefs INSTANCE = new RecordPrefs();
    @d_2
    public static String prefsName = "RecordSp";

    private RecordPrefs(){}

    @d_2
    public final String getPrefsName() {
        return prefsName;
    }

    /**
     * Each outId is its own boolean key in this file; marks are never removed here.
     */
    public final void markRecorded(@d_2 Context context, @d_2 String outId) {
        SpUtils.getInstance(context, prefsName).putBoolean(outId, true);
    }

    public final boolean isRecorded(@d_2 Context context, @d_2 String outId) {
        // Unknown ids read as not recorded.
        return SpUtils.getInstance(context, prefsName).getBoolean(outId, false);
    }
}
