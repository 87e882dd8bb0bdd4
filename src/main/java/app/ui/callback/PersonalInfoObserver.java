/*
 * Fills the personal center screen from each UserInfo update. The phone number is set straight
 * into its TextView. Nickname and company go through applyFillText, and occupation, industry and
 * area go through applySelectText on the activity.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity;
import com.velvalia.common.model.UserInfo;
import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.R;

public final class PersonalInfoObserver<T> implements Observer<UserInfo> {

   public final PersonalCenterActivity activity;

   public PersonalInfoObserver(PersonalCenterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(UserInfo it) {
      TextView tv_phone_num = (TextView) activity.findViewById(R.id.tv_phone_num);
      // it and it.getData() are dereferenced directly, so both must be non-null.
      tv_phone_num.setText(it.getData().getMobile());
      PersonalCenterActivity.applyFillText(activity, (TextView) activity.findViewById(R.id.tv_nick_name), it.getData().getNickname());
      PersonalCenterActivity.applySelectText(activity, (TextView) activity.findViewById(R.id.tv_occupation), it.getData().getProfession());
      PersonalCenterActivity.applySelectText(activity, (TextView) activity.findViewById(R.id.tv_industry), it.getData().getIndustry());
      // Area is the province followed by the city with no separator; for example, province A and
      // city B give "AB". A null or empty province gives "" even when a city is set, and a null or
      // empty city gives just the province.
      PersonalCenterActivity.applySelectText(activity, (TextView) activity.findViewById(R.id.tv_area),
         (it.getData().getProvince() == null || it.getData().getProvince().length() == 0) ? (""
         ) : (it.getData().getProvince() + ((it.getData().getCity() == null || it.getData().getCity().length() == 0) ? ("") : (it.getData().getCity()))));
      PersonalCenterActivity.applyFillText(activity, (TextView) activity.findViewById(R.id.tv_company), it.getData().getCompanyName());
   }
}
