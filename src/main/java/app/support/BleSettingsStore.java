/*
 * Reads and writes a flag that says whether files are cleared after sync, kept for each user and
 * each pen. The flag lives in SpUtils2 under "key_ble_settings" as BleSetting JSON, nested as
 * phone number to (device serial number to Boolean). The phone number comes from the UserInfo JSON
 * under "user_info" in "userinfo_sp", and the serial comes from the pen currently connected
 * through PenConnectManager. Reads answer false whenever any link is missing, and writes need both
 * a connected pen and a non-empty phone number.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.common.model.UserInfo;
import com.velvalia.recorder_pen.data.model.BleSetting;
import com.torsatec.penblesdk.entity.BleDevice;

import app.common.util.SpUtils2;
import app.pen.sync.PenConnectManager;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import org.jetbrains.annotations.NotNull;

public final class BleSettingsStore {

    public static final BleSettingsStore instance = new BleSettingsStore();

    public final boolean isClearFileAfterSync(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // With nothing stored, the answer is false before the connection or the user record is
        // touched.
        String bleSettings = SpUtils2.getInstance(context).getString("key_ble_settings");
        if (TextUtils.isEmpty(bleSettings)) {
            return false;
        }

        // Without a connected pen there is no serial to look up, so the result falls through to
        // false.
        BleDevice bleDevice = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();

        if (bleDevice != null) {
            BleSetting bleSetting = new Gson().fromJson(bleSettings, BleSetting.class);
            UserInfo userInfo = (new Gson()).fromJson(SpUtils2.getInstance(context, "userinfo_sp").getString("user_info"), UserInfo.class);
            String phonenumber = userInfo.getData().getMobile();
            if (TextUtils.isEmpty(phonenumber)) {
                return false;
            }

            // The outer map is keyed by phone number; a user with no entry, or a serial with no
            // entry in that user's inner map, ends in false.
            Map<String, Boolean> clearFileAfterSyncMap = (Map)bleSetting.getDeviceClearFileAfterSync().get(phonenumber);
            if (clearFileAfterSyncMap != null) {
                Boolean clearFileAfterSync = (Boolean)clearFileAfterSyncMap.get(bleDevice.getSerialNumber());
                if (clearFileAfterSync != null) {
                    return clearFileAfterSync;
                }
            }
        }

        return false;
    }

    /**
     * Returns true only after writing. It returns false when no pen is connected, when the phone
     * number is empty, or when stored JSON fails to parse (JsonSyntaxException, printed); other
     * exceptions propagate.
     */
    public final boolean saveClearFileAfterSync (@NotNull Context context, boolean clearFileAfterSync) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Gson gson = new Gson();

            BleDevice bleDevice = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();

            if (bleDevice != null) {
                Map deviceClearFileAfterSyncMap;
                BleSetting bleSetting;
                UserInfo userInfo = new Gson().fromJson(SpUtils2.getInstance(context, "userinfo_sp").getString("user_info"), UserInfo.class);

                CharSequence phonenumber = userInfo.getData().getMobile();

                // Without a phone number there is no outer key, so nothing is written and false is
                // returned.
                if (phonenumber != null && phonenumber.length() != 0) {
                    String bleSettings = SpUtils2.getInstance(context).getString("key_ble_settings");
                    String bleSettingsStr;

                    if (TextUtils.isEmpty(bleSettings)) {
                        // First write: builds a fresh two-level map holding only this user and
                        // this pen.
                        deviceClearFileAfterSyncMap = MapsKt.mapOf(TuplesKt.to(phonenumber, MapsKt.mapOf(TuplesKt.to(bleDevice.getSerialNumber(), Boolean.valueOf(clearFileAfterSync)))));
                        bleSettingsStr = gson.toJson(new BleSetting(deviceClearFileAfterSyncMap));
                        SpUtils2.getInstance(context).putString("key_ble_settings", bleSettingsStr);
                    } else {
                        bleSetting = gson.fromJson(bleSettings, BleSetting.class);
                        Map pairs = (Map) bleSetting.getDeviceClearFileAfterSync().get(phonenumber);

                        // A user not yet stored gets an inner map with only this pen, and other
                        // users' entries stay as they were.
                        if (pairs == null) {
                            ((Map) bleSetting.getDeviceClearFileAfterSync()).put(phonenumber, MapsKt.mapOf(TuplesKt.to(bleDevice.getSerialNumber(), Boolean.valueOf(clearFileAfterSync))));
                        } else {
                            String serialNumber = bleDevice.getSerialNumber();
                            Intrinsics.checkNotNullExpressionValue(serialNumber, "bleDevice.serialNumber");
                            // A known user has this pen's entry added or overwritten, and the
                            // user's other pens are left unchanged.
                            pairs.put(serialNumber, clearFileAfterSync);
                        }

                        // The whole settings object is serialized again and replaces the old
                        // string, so every user's entries are written back together.
                        bleSettingsStr = gson.toJson(bleSetting);
                        SpUtils2.getInstance(context).putString("key_ble_settings", bleSettingsStr);
                    }
                    return true;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
