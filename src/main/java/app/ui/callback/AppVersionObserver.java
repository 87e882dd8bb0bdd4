/*
 * Handles the latest app version result on the settings screen. On success it logs the result,
 * stores the version name and code, the force-update flag and the update URL through the
 * activity's view model, and then shows the update dialog. On error it only logs. The type
 * parameter T is not used by any member.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.AppVersionBean;
import com.velvalia.aicloud_speech_transcriber.model.splash.LastestAppInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;

public final class AppVersionObserver<T> implements Observer<Result<LastestAppInfo>> {

   public final SettingActivity activity;

   public AppVersionObserver(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Result<LastestAppInfo> result) {

      // Results that are neither Success nor Error reach neither branch and are ignored.
      if (result instanceof Result.Success) {

         Logger.log(SettingActivity.getLogTag(activity), result.toString());

         // Without version data nothing is saved; the dialog answers from the values stored
         // earlier.
         if (((Result.Success<LastestAppInfo>) result).getData().getData() == null) {
            SettingActivity.showUpdateDialog(activity);
            return;
         }

         // 更新数据
         int versionCode = ((Result.Success<LastestAppInfo>) result).getData().getData().getAppVersionCode();
         // The outer getData() unwraps the Success payload and the inner one reaches the version
         // record inside LastestAppInfo, which the check above has shown to be non-null. All four
         // values are saved before showUpdateDialog is called.
         String versionName = ((Result.Success<LastestAppInfo>) result).getData().getData().getAppVersion();
         SettingActivity.getViewModel(activity).saveLastestAppVersionCode(new AppVersionBean(versionName, versionCode));
         SettingActivity.getViewModel(activity).saveForceUpdate(((Result.Success<LastestAppInfo>) result).getData().getData().getForceUpdate());
         SettingActivity.getViewModel(activity).saveForceUpdateUrl(((Result.Success<LastestAppInfo>) result).getData().getData().getUrl());

         // 弹框提示更新
         SettingActivity.showUpdateDialog(activity);


      } else if (result instanceof Result.Error) {
         // 发生错误
         Logger.log(SettingActivity.getLogTag(activity), result.toString());
      }
   }
}
