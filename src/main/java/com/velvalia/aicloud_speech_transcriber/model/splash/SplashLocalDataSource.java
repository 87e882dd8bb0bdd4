package com.velvalia.aicloud_speech_transcriber.model.splash;

import android.content.Context;

import app.common.util.AppContext;
import app.common.util.SpUtils;
import app.core.Constant;

/**
 * 启动页本地数据源，保存在SharedPreferences中
 */
public final class SplashLocalDataSource {
    /**
     * The context is fetched from AppContext on each call instead of being held by this class.
     */
    private Context context() {
        return AppContext.Companion.getInstance().getContext();
    }

    public final int getAgreePrivacyVersionCode() {
        // -1 means no version was saved yet, so it is lower than any real version code.
        return SpUtils.getInt(context(), Constant.INSTANCE.getAGREE_PRIVACY_VERSION_CODE(), -1);
    }

    public final void saveAgreePrivacyVersionCode(int code) {
        SpUtils.putInt(context(), Constant.INSTANCE.getAGREE_PRIVACY_VERSION_CODE(), code);
    }

    public final int getAppPermissionTipVersionCode() {
        return SpUtils.getInt(context(), Constant.INSTANCE.getAPP_PERMISSION_TIP_VERSION_CODE(), -1);
    }

    public final void saveAppPermissionTipVersionCode(int code) {
        SpUtils.putInt(context(), Constant.INSTANCE.getAPP_PERMISSION_TIP_VERSION_CODE(), code);
    }

    /**
     * This is 0 until a value is saved.
     */
    public final int getForceUpdate() {
        return SpUtils.getInt(context(), Constant.INSTANCE.getFORCE_UPDATE(), 0);
    }

    public final void saveForceUpdate(int forceUpdate) {
        SpUtils.putInt(context(), Constant.INSTANCE.getFORCE_UPDATE(), forceUpdate);
    }

    /**
     * This returns an empty string, not null, when no URL was saved.
     */
    public final String getForceUpdateUrl() {
        return SpUtils.getString(context(), Constant.INSTANCE.getFORCE_UPDATE_URL(), "");
    }

    public final void saveForceUpdateUrl(String url) {
        SpUtils.putString(context(), Constant.INSTANCE.getFORCE_UPDATE_URL(), url);
    }

    /**
     * This is 0L until the first save. The unit is whatever the caller passes to the save method.
     */
    public final long getRequetLastestAppVerisonInfoTime() {
        return SpUtils.getLong(context(), Constant.INSTANCE.getREQUET_LASTEST_APP_VERISON_INFO_TIME(), 0L);
    }

    public final void saveRequetLastestAppVerisonInfoTime(long time) {
        SpUtils.putLong(context(), Constant.INSTANCE.getREQUET_LASTEST_APP_VERISON_INFO_TIME(), time);
    }

    public final int getLastestAppVerisonCode() {
        // This is -1 until a version code from the server is saved.
        return SpUtils.getInt(context(), Constant.INSTANCE.getLASTEST_APP_VERISON_CODE(), -1);
    }

    public final void saveLastestAppVerisonCode(int code) {
        SpUtils.putInt(context(), Constant.INSTANCE.getLASTEST_APP_VERISON_CODE(), code);
    }

    public final int getLastCheckForceUpdateRequestVerisonCode() {
        // This is -1 until saved, which lets callers tell a first check from a repeated one.
        return SpUtils.getInt(context(), Constant.INSTANCE.getLAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE(), -1);
    }

    public final void saveLastCheckForceUpdateRequestVerisonCode(int code) {
        SpUtils.putInt(context(), Constant.INSTANCE.getLAST_CHECK_FORCE_UPDATE_REQUEST_VERISON_CODE(), code);
    }
}
