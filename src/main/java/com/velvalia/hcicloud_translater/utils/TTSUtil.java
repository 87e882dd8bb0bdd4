/*
 * Maps a translation result's type string to a pair of cloud text-to-speech voice ids. It appends
 * one display entry for the result to a list the caller owns. It then returns the data needed to
 * speak the translated text. Both public methods are reached through the shared INSTANCE: one
 * serves the domestic client and one the foreign client. For a known type, each appends exactly
 * one MultiData and returns a TTSPlayData holding the translated text and the target-side voice; a
 * missing result or an unknown type leaves the list unchanged and yields null. The two tables
 * differ only for en2ar_common, which gets 2 in the domestic method and 1 in the foreign one.
 */
package com.velvalia.hcicloud_translater.utils;

import android.util.Log;

import com.velvalia.hcicloud_translater.TransResult;
import com.velvalia.hcicloud_translater.tts.TTSPlayData;
import com.velvalia.hcicloud_translater.view.MultiData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class holds no mutable state; the only object a call changes is the list passed in, so
 * callers that share one list across threads must coordinate access themselves.
 */
public final class TTSUtil {
    /**
     * Shared instance through which callers reach the two factory methods.
     */
    public static final TTSUtil INSTANCE = new TTSUtil();
    /**
     * Resolved from the class's simple name, so the tag reads "TTSUtil" and follows a rename of
     * the class.
     */
    public static final String TAG = TTSUtil.class.getSimpleName();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private TTSUtil() {
    }

    /**
     * 国内客户端
     * @return TTSPlayData
     */
    @Nullable
    public final TTSPlayData createTtsPlayData(@Nullable TransResult transResult, @NotNull ArrayList<MultiData> mDatas) {
        // Fails before anything is logged when the list is null; transResult, by contrast, may be
        // null.
        Intrinsics.checkNotNullParameter(mDatas, "mDatas");
        // String concatenation prints "null" when no result was given, so this line is safe to
        // reach with a null result.
        Log.d(TAG, "createTtsPlayData: TransResult:" + transResult);
        // A null result and a null type both skip the switch and reach the null return below
        // without touching mDatas.
        String str = transResult != null ? transResult.getType() : null;
        if (str != null) {
            // Matching is exact and case-sensitive. Each known type appends one MultiData and
            // returns at once, so the list grows by one for every successful call, even when the
            // same result is passed again. The last voice id given to MultiData is always the one
            // handed to TTSPlayData, so the recorded entry and the playback agree.
            switch (str) {
                case "cn2en_common":
                case "ar2en_common":
                    // Two types share this branch, and the ternary picks only the first voice id
                    // by type; both types record 1 and the same second voice, and both speak with
                    // that voice.
                    mDatas.add(new MultiData(1, transResult, str.equals("cn2en_common") ? "tts.cloud.xumengjuan" : "tts.cloud.maged", "tts.cloud.cameal"));
                    // getAfterTrans supplies the text to speak; transResult is known to be
                    // non-null here because its type was already read.
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.cameal");
                case "cn2ar_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.maged"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.maged");
                case "en2ar_common":
                    // Passes 2, unlike the cn2ar_common case just above and unlike the foreign
                    // method, which passes 1 for this same type.
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.cameal", "tts.cloud.maged"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.maged");
                // This case and ar2cn_common follow the X2cn pattern described below: flag 2,
                // source voice first, target voice returned.
                case "en2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.cameal", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "ar2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.maged", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                // From here on, types come in mirrored pairs. For cn2ko_common the code records
                // MultiData(1, result, A, B) and returns TTSPlayData(text, B). For ko2cn_common it
                // records MultiData(2, result, B, A) and returns TTSPlayData(text, A), with the
                // same two ids reversed.
                case "cn2ja_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.kyoko"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.kyoko");
                case "ja2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.kyoko", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ko_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.narae"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.narae");
                case "ko2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.narae", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2de_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.anna"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.anna");
                case "de2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.anna", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ru_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.milena"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.milena");
                case "ru2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.milena", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2fr_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.audrey-ml"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.audrey-ml");
                case "fr2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.audrey-ml", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2it_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.alice-ml"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.alice-ml");
                case "it2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.alice-ml", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2es_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.monica"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.monica");
                case "es2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.monica", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ug_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.uyghur"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.uyghur");
                case "ug2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.uyghur", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2vi_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.vi"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.vi");
                case "vi2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.vi", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
            }
        }
        // Reached for a null result, a null type or any type not listed above; mDatas is left
        // exactly as it was.
        return null;
    }

    /**
     * 国外客户端
     * @return TTSPlayData
     */
    @Nullable
    public final TTSPlayData createForeignTtsPlayData(@Nullable TransResult transResult, @NotNull ArrayList<MultiData> mDatas) {
        // Same null contract as createTtsPlayData: mDatas must be non-null and transResult may be
        // null.
        Intrinsics.checkNotNullParameter(mDatas, "mDatas");
        Log.d(TAG, "createTtsPlayData: TransResult:" + transResult);
        String str = transResult != null ? transResult.getType() : null;
        if (str != null) {
            // Uses the same table as the domestic method except for en2ar_common; any type not
            // listed here falls through to null, as it does there.
            switch (str) {
                case "cn2en_common":
                case "ar2en_common":
                    // The type is read again rather than reusing str; the case labels already
                    // limit it to two values, so this check only decides which first voice id is
                    // recorded. areEqual compares with equals and tolerates null.
                    if (Intrinsics.areEqual((Object) transResult.getType(), (Object) "cn2en_common")) {
                        mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.cameal"));
                    } else {
                        mDatas.add(new MultiData(1, transResult, "tts.cloud.maged", "tts.cloud.cameal"));
                    }
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.cameal");
                // Grouping en2ar_common with cn2ar_common gives it 1 rather than the 2 the
                // domestic method uses; both types return the same target voice.
                case "cn2ar_common":
                case "en2ar_common":
                    // As in the branch above, only the first voice id depends on which of the two
                    // grouped types matched.
                    if (Intrinsics.areEqual((Object) transResult.getType(), (Object) "cn2ar_common")) {
                        mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.maged"));
                    } else {
                        mDatas.add(new MultiData(1, transResult, "tts.cloud.cameal", "tts.cloud.maged"));
                    }
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.maged");
                // The remaining cases match the domestic method entry for entry, so keeping the
                // two clients aligned means editing both tables together.
                case "en2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.cameal", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "ar2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.maged", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                // Same mirrored pattern as in the domestic method: cn2X_common records 1 with the
                // target voice last, and X2cn_common records 2 with the two ids swapped.
                case "cn2ja_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.kyoko"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.kyoko");
                case "ja2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.kyoko", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ko_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.narae"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.narae");
                case "ko2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.narae", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2de_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.anna"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.anna");
                case "de2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.anna", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ru_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.milena"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.milena");
                case "ru2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.milena", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2fr_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.audrey-ml"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.audrey-ml");
                case "fr2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.audrey-ml", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2it_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.alice-ml"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.alice-ml");
                case "it2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.alice-ml", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2es_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.monica"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.monica");
                case "es2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.monica", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2ug_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.uyghur"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.uyghur");
                case "ug2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.uyghur", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
                case "cn2vi_common":
                    mDatas.add(new MultiData(1, transResult, "tts.cloud.xumengjuan", "tts.cloud.vi"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.vi");
                case "vi2cn_common":
                    mDatas.add(new MultiData(2, transResult, "tts.cloud.vi", "tts.cloud.xumengjuan"));
                    return new TTSPlayData(transResult.getAfterTrans(), "tts.cloud.xumengjuan");
            }
        }
        // No match: returns null and adds nothing to mDatas, as the domestic method does.
        return null;
    }

    /**
     * Returns the static TAG through the instance, for callers that hold INSTANCE rather than the
     * class.
     */
    public final String getTAG() {
        return TAG;
    }
}
