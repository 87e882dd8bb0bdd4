/*
 * Singleton over the "AdSp" preferences store, reached through SpUtils2, holding the first-start
 * flag, the home screen's last show time and the ad list stored as Gson JSON. Each accessor looks
 * the store up again by context and prefsName.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;

import app.common.util.SpUtils2;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能：广告SharedPrefs
 **/
public final class AdPrefs {
    public static final AdPrefs INSTANCE = new AdPrefs();
    @NotNull
    public static String prefsName = "AdSp";

    private AdPrefs(){}

    @NotNull
    public final String getPrefsName() {
        return prefsName;
    }

    public final long getHomeActivityLastShowTime(@NotNull Context context) {
        // -1 comes back when no time has been saved yet.
        return SpUtils2.getInstance(context, prefsName).getLong("home_activity_last_show_time", -1L);
    }

    public final boolean isFirstStart(@NotNull Context context) {
        return SpUtils2.getInstance(context, prefsName).getBoolean("first_start", true);
    }

    public final void saveAdList(@NotNull Context context, @Nullable AdBean adBean) {
        // Gson writes a null bean as the text "null", which fromJson later reads back as null.
        SpUtils2.getInstance(context, prefsName).putString("adList", new Gson().toJson(adBean));
    }

    @Nullable
    public final AdBean getAdList(@NotNull Context context) {
        String json = SpUtils2.getInstance(context, prefsName).getString("adList");

        // An empty or null stored string returns null without any parse attempt.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AdBean.class);
    }

    public final void setFirstStart(@NotNull Context context, boolean isFirstStart) {
        SpUtils2.getInstance(context, prefsName).putBoolean("first_start", isFirstStart);
    }

    public final void setHomeActivityLastShowTime(@NotNull Context context, long time) {
        SpUtils2.getInstance(context, prefsName).putLong("home_activity_last_show_time", time);
    }
}
