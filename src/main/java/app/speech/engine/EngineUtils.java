/*
 * Keeps the shared Android context and log directory for the engine code, and builds recognized
 * text from JSON results. parseSegment reads the first entry of the "Segment" array, stores its
 * trimmed text in the caller's map, then calls joinSegments to join the whole map. The context
 * field must be set before getDataPath, initLogPath or getResourceString-style lookups run;
 * HciEngineManager.init sets it.
 */
package app.speech.engine;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.CapabilityItem;
import com.velvalia.hcicloudsdk.common.CapabilityResult;

import app.speech.common.DebugConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.velvalia.aicloud_speech_transcriber.R;

public class EngineUtils {
    public static final String TAG = "f.j.c.a.d";
    public static final String LIB_PATH = "/system/lib";
    public static Context context;
    public static String logPath = "";

    public static String getDataPath() {
        return context.getFilesDir() + java.io.File.separator + "data";
    }

    public static String getAuthPath(Context context1) {
        return context1.getFilesDir().getAbsolutePath() + "/auth/";
    }

    /**
     * The map keeps earlier segments across calls, so each result adds to or replaces one entry;
     * for example SegmentIndex 3 with Text " hello " stores "hello" under key 2. Blank text is not
     * stored, and on a JSON error the existing map is joined unchanged.
     */
    public static String parseSegment(String string, Map<Integer, String> integerStringMap) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("Segment");
            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
            int key = jsonObject2.getInt("SegmentIndex");
            String value = jsonObject2.getString("Text");
            value = value.trim();

            if (!TextUtils.isEmpty(value)) {
                integerStringMap.put(key - 1, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return joinSegments(integerStringMap);
    }

    /**
     * Entries come out in the map's key iteration order, so the joined text follows index order
     * only if the map iterates its keys that way.
     */
    public static String joinSegments(Map<Integer, String> integerStringMap) {
        Iterator<Integer> iterator = integerStringMap.keySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            String e = integerStringMap.get(key);

            if (!TextUtils.isEmpty(e) && e.endsWith("。")) {
                if (iterator.hasNext()) {
                    // Every "。" in the entry is replaced, not only the last one; {0:"好。", 1:"是。"}
                    // gives "好，是。" because the final entry keeps its full stop.
                    e = e.replace("。", "，");
                }
            }

            sb.append(e);
        }
        return sb.toString();
    }

    public static String getLogPath() {
        return logPath;
    }


    public static void listCapabilities() {
        CapabilityResult capabilityResult = new CapabilityResult();
        HciCloudSys.hciGetCapabilityList(null, capabilityResult);
        ArrayList<CapabilityItem> capabilitys = capabilityResult.getCapabilityList();
        if (null != capabilitys && capabilitys.size() > 0) {
            // 能力项未被逐项处理
            for (CapabilityItem c : capabilitys) {
            }
        }
    }

    /**
     * External storage is used only when both the argument and the debug flag are true; the
     * log_path resource is appended with no separator, and the directories are created if missing.
     */
    public static void initLogPath(boolean useSdkPath) {
        if (useSdkPath && DebugConfig.isDebug()) {// 记录到sdcard
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + context.getResources().getString(R.string.log_path);
        } else {
            logPath = context.getFilesDir() + context.getResources().getString(R.string.log_path);
        }

        File file = new File(logPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
