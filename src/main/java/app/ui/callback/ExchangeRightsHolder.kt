/*
 * Observes the result of a rights exchange and updates the exchange screen for each state.
 * Subscribe shows a loading indicator. Success branches on the gift type: type 1 shows a success
 * dialog with part of its text highlighted, and type 2 reloads user info from the server, passing
 * this holder to VipExchangeListener. Error hides the loading indicator and clears the code field
 * when the error message matches one of two known strings.
 */
package app.ui.callback

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.EditText
import androidx.lifecycle.Observer
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager
import com.velvalia.aicloud_speech_transcriber.model.data.Result
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightsResult
import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity
import app.net.response.ApiException
import common.util.Logger

class ExchangeRightsHolder(val activity: ExchangeRightsActivity): Observer<Result<ExchangeRightsResult>> {
    override fun onChanged(result: Result<ExchangeRightsResult>?) {
        when {
            // A null result matches no branch and is ignored.
            result is Result.Subscribe -> ExchangeRightsActivity.showActivityLoading(activity)
            result is Result.Success -> {
                Logger.logs(ExchangeRightsActivity.getActivityTag(activity), result.toString())
                // Gift types other than 1 and 2 leave the loading indicator visible and show
                // nothing.
                if (result.data.data.giftType == 1) {
                    ExchangeRightsActivity.hideActivityLoading(activity)
                    val spanStr = SpannableString(activity.resources.getString(R.string.exchange_success_for_duration_card));
                    // Fixed character positions in the localized string, so the span is correct
                    // only while each translation keeps its target text at characters 12 to 16.
                    val cardHourStartIndex = 12;
                    val cardHourEndIndex = 17;
                    val foregroundColorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.main_title_color))
                    // INCLUSIVE_EXCLUSIVE covers positions 12 through 16, five characters, and the
                    // bold span below uses the same range.
                    spanStr.setSpan(foregroundColorSpan, cardHourStartIndex, cardHourEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    spanStr.setSpan(styleSpan, cardHourStartIndex, cardHourEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    activity.showExchangeSuccessDialog(spanStr);

                } else if (result.data.data.giftType == 2) {
                    // This path does not hide loading here, so the listener is expected to finish
                    // the UI update.
                    UserInfoManager.getInstance().updateUserInfoFromServer(VipExchangeListener(this))
                }
            }
            result is Result.Error -> {
                ExchangeRightsActivity.hideActivityLoading(activity)
                Logger.logs(ExchangeRightsActivity.getActivityTag(activity), result.toString())
                // 校验码已失效
                val code = (result.exception as ApiException).message
                // Exact string equality against resources, so a server message that differs in
                // wording or language clears nothing.
                if (TextUtils.equals(activity.resources.getString(R.string.exchange_code_yet_invalid), code)) {
                    activity.findViewById<EditText>(R.id.edit_exchange_code).setText("")
                } else if (TextUtils.equals(activity.resources.getString(R.string.exchange_code_yet_expired), code)) {  // 校验码已过期
                    activity.findViewById<EditText>(R.id.edit_exchange_code).setText("")
                }
            }
        }
    }

}
