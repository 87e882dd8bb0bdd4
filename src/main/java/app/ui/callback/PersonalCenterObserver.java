/*
 * Observer of a user-info update result on the personal-center screen: loading is shown while the
 * request subscribes, and on success or error it is hidden and a toast appears. On success, the
 * field being edited, chosen by the activity's current-update code, is refreshed from the returned
 * user data.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity;
import com.velvalia.common.model.UserInfo;

import app.common.util.ToastUtils;

public final class PersonalCenterObserver<T> implements androidx.lifecycle.Observer<Result<UserInfo>> {
  public final PersonalCenterActivity activity;

  public PersonalCenterObserver(PersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Result<UserInfo> t) {
    Result<UserInfo> result = t;
    // A null emission is ignored and leaves the loading state as it was.
    if (result != null) {
      boolean isSuccess = result instanceof Result.Success;
      if (isSuccess) {
        PersonalCenterActivity.onLoadingHidden(this.activity);
        ToastUtils.showToast(
                this.activity, this.activity.getString(R.string.update_success));
        // Codes 1 to 5 pick nickname, occupation, industry, area and company; any other code
        // updates no field after the toast.
        int i = PersonalCenterActivity.getCurrentUpdate(this.activity);
        if (i == 1) {
          // Nickname and company use the fill helper, while the three pick-list fields use the
          // select helper.
          PersonalCenterActivity.applyFillText(this.activity, (TextView) activity.findViewById(R.id.tv_nick_name), ((UserInfo) ((Result.Success) result).getData()).getData().getNickname());
        } else if (i == 2) {
          PersonalCenterActivity.applySelectText(this.activity, (TextView) activity.findViewById(R.id.tv_occupation), ((UserInfo) ((Result.Success) result).getData()).getData().getProfession());
        } else if (i == 3) {
          PersonalCenterActivity.applySelectText(this.activity, (TextView) activity.findViewById(R.id.tv_industry), ((UserInfo) ((Result.Success) result).getData()).getData().getIndustry());
        } else if (i == 4) {
          // Area text is province followed by city, an empty city being left off; e.g. province A
          // and city B give AB, while a null or empty province gives an empty string even when a
          // city is set.
          PersonalCenterActivity.applySelectText(this.activity, (TextView) activity.findViewById(R.id.tv_area), (((UserInfo) ((Result.Success) result).getData()).getData().getProvince() == null || ((UserInfo) ((Result.Success) result).getData()).getData().getProvince().length() == 0) ? "" : ((UserInfo) ((Result.Success) result).getData()).getData().getProvince() + ((((UserInfo) ((Result.Success) result).getData()).getData().getCity() == null || ((UserInfo) ((Result.Success) result).getData()).getData().getCity().length() == 0) ? "" : ((UserInfo) ((Result.Success) result).getData()).getData().getCity()));
        } else if (i == 5) {
          PersonalCenterActivity.applyFillText(this.activity, (TextView) activity.findViewById(R.id.tv_company), ((UserInfo) ((Result.Success) result).getData()).getData().getCompanyName());
        }
      } else if (result instanceof Result.Error) {
        // Every error, whatever its cause, is shown with the network-check message.
        PersonalCenterActivity.onLoadingHidden(this.activity);
        ToastUtils.showToast(
                this.activity, this.activity.getString(R.string.please_check_network));
      } else if (result instanceof Result.Subscribe) {
        PersonalCenterActivity.onLoadingShown(this.activity);
      }
    }
  }
}
