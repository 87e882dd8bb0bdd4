/*
 * Observer of the logout result on the settings screen: success runs the activity's logout-success
 * step, and an error result is passed on for display.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.settting.LogoutResBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class SettingLogoutObserver<T> implements Observer<Result<LogoutResBean>> {

  public final SettingActivity activity;

  public SettingLogoutObserver(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result<LogoutResBean> result) {

    // Loading is hidden before any check, so a null or other result type clears it too.
    SettingActivity.hideLoading(activity);

    if (result != null) {
      if (result instanceof Result.Success) {
        SettingActivity.onLogoutSuccess(activity);
      } else if (result instanceof Result.Error) {
        SettingActivity.showLogoutError(activity, result);
      }
    }
  }
}
