/*
 * Backs the settings screen with login state, logout requests and app-update data. Update data is
 * kept in the shared SpUtils2 store under Constant keys. The save methods write the latest version
 * code and name, the force-update flag and the force-update URL, and the getters read back what
 * was last saved under those keys. The logout and latest-app-info server calls return ApiService
 * Observables unchanged.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginOutRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.AppVersionBean;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;

import app.core.Constant;

import app.net.RetrofitClient;
import app.common.util.AppContext;
import app.common.util.SpUtils2;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 设置界面数据源
 *
 */
public final class SettingDataSource {
    // 判断用户是否登录
    public final boolean isLogin() {
        // A null token and an empty token both count as logged out, since TextUtils.isEmpty is
        // true for either.
        String token = UserInfoManager.Companion.getInstance().getLoginInfo().getData().getToken();
        return !TextUtils.isEmpty(token);
    }

    // 获取最新的版本号
    public final int getLastestAppVerisonCode() {
        AppContext appContext = AppContext.Companion.getInstance();
        SpUtils2 spUtils = SpUtils2.getInstance(appContext.getContext());
        // -1 is passed as the fallback, so this returns -1 until a version code has been saved
        // under this key.
        return spUtils.getInt(Constant.INSTANCE.getLASTEST_APP_VERISON_CODE(), -1);
    }


    // 获取最新的版本号字符串
    @NotNull
    public final String getLastestAppVerison() {
        AppContext appContext = AppContext.Companion.getInstance();
        SpUtils2 spUtils = SpUtils2.getInstance(appContext.getContext());
        // No default is given here, so the stored string when the key is missing depends on
        // SpUtils2.
        String appVersionCode = spUtils.getString(Constant.INSTANCE.getLASTEST_APP_VERISON());
        // Throws if SpUtils2 returns null, so the method never returns null.
        Intrinsics.checkExpressionValueIsNotNull(appVersionCode, "SPUtils.getInstance(Cont…tant.LASTEST_APP_VERISON)");
        return appVersionCode;
    }

    @NotNull
    public final String getForceUpdateUrl() {
        AppContext appContext = AppContext.Companion.getInstance();
        SpUtils2 spUtils = SpUtils2.getInstance(appContext.getContext());
        // Read with no default, as the version string is; the check below throws instead of
        // returning null.
        String forceUpdate = spUtils.getString(Constant.INSTANCE.getFORCE_UPDATE_URL());
        Intrinsics.checkExpressionValueIsNotNull(forceUpdate, "SPUtils.getInstance(Cont…onstant.FORCE_UPDATE_URL)");
        return forceUpdate;
    }

    public final void saveForceUpdateUrl(@NotNull String updateUrl) {
        Intrinsics.checkParameterIsNotNull(updateUrl, "updateUrl");
        AppContext appContext = AppContext.Companion.getInstance();
        SpUtils2 spUtils = SpUtils2.getInstance(appContext.getContext());
        // Replaces any earlier URL under the same key, which is the key getForceUpdateUrl reads.
        spUtils.put(Constant.INSTANCE.getFORCE_UPDATE_URL(), updateUrl);
    }

    // 存储最新的版本号
    public final void saveLastestAppVerisonCode(@NotNull AppVersionBean lastestAppVerison) {
        Intrinsics.checkParameterIsNotNull(lastestAppVerison, "lastestAppVerison");
        AppContext appContext = AppContext.Companion.getInstance();
        Context context = appContext.getContext();
        SpUtils2 spUtils = SpUtils2.getInstance(context);
        // The code goes under LASTEST_APP_VERISON_CODE and the name under LASTEST_APP_VERISON, the
        // same keys that getLastestAppVerisonCode and getLastestAppVerison read.
        spUtils.put(Constant.INSTANCE.getLASTEST_APP_VERISON_CODE(), lastestAppVerison.getAppVersionCode());
        SpUtils2 spUtils2 = SpUtils2.getInstance(context);
        spUtils2.put(Constant.INSTANCE.getLASTEST_APP_VERISON(), lastestAppVerison.getAppVersion());
    }

    @NotNull
    public final Observable<LogoutResBean> logout(@NotNull LoginOutRequestBean loginOutRequestBean) {
        Intrinsics.checkParameterIsNotNull(loginOutRequestBean, "loginOutRequestBean");
        // Only builds the logout request; this method clears no stored token or user data itself.
        return RetrofitClient.getInstance().create(ApiService.class).logout(loginOutRequestBean);
    }

    // 保存是否强制更新
    public final void saveForceUpdate(int forceUpdate) {
        AppContext appContext = AppContext.Companion.getInstance();
        SpUtils2 spUtils = SpUtils2.getInstance(appContext.getContext());
        // Stored as an int under FORCE_UPDATE; no method in this class reads it back.
        spUtils.put(Constant.INSTANCE.getFORCE_UPDATE(), forceUpdate);
    }


    @NotNull
    public final Observable<LastestAppInfo> getLastestAppInfo(@NotNull String appVersion, int appVersionCode) {
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        // Sends both the version name and the numeric code. Only the name is null-checked, since
        // an int cannot be null.
        return RetrofitClient.getInstance().create(ApiService.class).getLastestAppInfo(appVersion, appVersionCode);
    }
}
