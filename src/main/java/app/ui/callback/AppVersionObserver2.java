/*
 * Reacts to the splash screen's app-version check. When the request starts, it records the request
 * time and shows the splash image. When the request ends, whether it succeeded or failed, it moves
 * on to the main page. A success that carries version data first stores the latest version code,
 * the force-update flag and its URL through the activity's view model.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import app.util.SplashPathHelper;
import org.jetbrains.annotations.Nullable;

/**
 *  SplashActivity链接  SplashActivity接收到 检查更新后的回调
 */
public final class AppVersionObserver2 implements Observer<Result<LastestAppInfo>> {
    public final SplashActivity activity;

    @Override
    public void onChanged(@Nullable Result<LastestAppInfo> result) {
        // A null result or any other Result type matches none of the branches, so nothing happens
        // and the main page is not opened.
        if (result instanceof Result.Success) {
            Logger.log(activity.getTAG(), result.toString());
            Result.Success<LastestAppInfo> result1 = (Result.Success<LastestAppInfo>) result;
            // Version data present means the prefs are refreshed and the main page opens; absent
            // data, or an Error, goes on with the values stored earlier.
            if (result1.getData().getData() != null) {
                int appVersionCode = result1.getData().getData().getAppVersionCode();
                activity.getViewModel().saveLatestAppVersion(appVersionCode);
                activity.getViewModel().saveForceUpdate(result1.getData().getData().getForceUpdate());
                activity.getViewModel().saveForceUpdateUrl(result1.getData().getData().getUrl());
                SplashActivity.gotoMainPage(activity);
            } else {
                SplashActivity.gotoMainPage(activity);
            }
        } else if (result instanceof Result.Error) {
            Logger.log(activity.getTAG(), result.toString());
            SplashActivity.gotoMainPage(activity);
        } else if (result instanceof Result.Subscribe){
            // Subscribe is the request-started signal: the request time is saved here, before the
            // splash image is shown.
            Logger.log(activity.getTAG(), "Result.Subscribe");
            /*
                请求在执行时更新启动页配置
             */
            activity.getViewModel().saveRequestLatestAppVersionInfoTime(System.currentTimeMillis());
            // The splash path is resolved from the activity's splash directory each time a request
            // starts.
            activity.showSplash(SplashPathHelper.getSplashPath(SplashActivity.getSplashDir(activity)));
        }
    }

    public AppVersionObserver2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
