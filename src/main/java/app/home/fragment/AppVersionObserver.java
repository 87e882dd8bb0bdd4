/*
 * Reacts to the result of a latest-app-version request for the host fragment. A success whose
 * payload carries version data writes the version name and code, the force-update flag and the
 * download URL into the host's version cache. Only after those writes does it ask the host to show
 * the update dialog, so the dialog reads this response's values. An error result is only logged,
 * and any other result kind is ignored.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.AppVersionBean;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import common.util.Logger;

public final class AppVersionObserver<T> implements Observer<Result<LastestAppInfo>> {
    public final MineFragment host;

    public AppVersionObserver(MineFragment viewModel) {
        host = viewModel;
    }

    @Override
    public final void onChanged(Result<LastestAppInfo> result) {
        if (result instanceof Result.Success) {
            String tag = MineFragment.getTag(host);
            Logger.log(tag, result.toString());
            com.velvalia.aicloud_speech_transcriber.model.data.Result.Success success = (com.velvalia.aicloud_speech_transcriber.model.data.Result.Success) result;
            // Without version data nothing is saved; the dialog answers from the values stored
            // earlier.
            if (((LastestAppInfo) success.getData()).getData() == null) {
                MineFragment.showUpdateDialog(host);
                return;
            }
            int appVersionCode = ((LastestAppInfo) success.getData()).getData().getAppVersionCode();
            String appVersion = ((LastestAppInfo) success.getData()).getData().getAppVersion();
            // Name and code are saved together as one bean; the flag and the URL each go through
            // their own save call.
            MineFragment.getAppVersionCache(host).saveLastestAppVersionCode(new AppVersionBean(appVersion, appVersionCode));
            MineFragment.getAppVersionCache(host).saveForceUpdate(((LastestAppInfo) success.getData()).getData().getForceUpdate());
            MineFragment.getAppVersionCache(host).saveForceUpdateUrl(((LastestAppInfo) success.getData()).getData().getUrl());
            MineFragment.showUpdateDialog(host);
            return;
        }
        if (result instanceof Result.Error) {
            String tag2 = MineFragment.getTag(host);
            Logger.log(tag2, result.toString());
        }
    }
}
