package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;

import common.utils.SpUtils;

import f.e.e.p_2;

import p.e.a.d_2;
import p.e.a.e_2;

/**
 * 功能：广告SharedPrefs
 **/
public final class AdPrefs {
    public static final AdPrefs INSTANCE = new AdPrefs();
    @d_2
    public static String prefsName = "AdSp";

    private AdPrefs(){}

    @d_2
    public final String getPrefsName() {
        return prefsName;
    }

    public final long getHomeActivityLastShowTime(@d_2 Context context) {
        // -1 means the home activity time was never saved.
        return SpUtils.getInstance(context, prefsName).getLong("home_activity_last_show_time", -1L);
    }

    public final boolean isFirstStart(@d_2 Context context) {
        // Defaults to true until setFirstStart stores a value.
        return SpUtils.getInstance(context, prefsName).getBoolean("first_start", true);
    }

    public final void saveAdList(@d_2 Context context, @e_2 AdBean adBean) {
        // The bean is stored as JSON; a null bean is serialized as whatever the serializer returns
        // for null.
        SpUtils.getInstance(context, prefsName).putString("adList", new p_2().a(adBean));
    }

    @e_2
    public final AdBean getAdList(@d_2 Context context) {
        String json = SpUtils.getInstance(context, prefsName).getString("adList");

        // An empty or absent string yields null instead of a parse attempt.
        return TextUtils.isEmpty(json) ? null : new p_2().a(json, AdBean.class);
    }

    public final void setFirstStart(@d_2 Context context, boolean isFirstStart) {
        SpUtils.getInstance(context, prefsName).putBoolean("first_start", isFirstStart);
    }

    public final void setHomeActivityLastShowTime(@d_2 Context context, long time) {
        SpUtils.getInstance(context, prefsName).putLong("home_activity_last_show_time", time);
    }
}
