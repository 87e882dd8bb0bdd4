/*
 * Receives the outcome of a user info update after a rights exchange. On both success and error,
 * it hides the activity's loading indicator and shows the exchange success dialog with part of the
 * message highlighted. The activity is reached through the holder passed in.
 */
package app.ui.callback;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;
import com.velvalia.common.model.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VipExchangeListener implements UserInfoManager.OnUpdateUserInfoListener {
    public final ExchangeRightsHolder host;

    public VipExchangeListener(ExchangeRightsHolder context) {
        this.host = context;
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        ExchangeRightsActivity.hideActivityLoading(host.getActivity());
        // The message is wrapped in a SpannableString so that spans can be applied to it.
        SpannableString spanStr = new SpannableString(host.getActivity().getResources().getString(R.string.exchange_success_for_vip));
        // Characters at indices 13 to 16 get the title color and bold style.
        // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start. The string
        // must be at least 17 characters long, or setSpan throws IndexOutOfBoundsException.
        spanStr.setSpan(new ForegroundColorSpan(host.getActivity().getResources().getColor(R.color.main_title_color)), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        host.getActivity().showExchangeSuccessDialog(spanStr);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // The throwable is only null-checked and is not otherwise read.
        ExchangeRightsActivity.hideActivityLoading(host.getActivity());
        SpannableString spanStr = new SpannableString(host.getActivity().getResources().getString(R.string.exchange_success_for_vip));
        spanStr.setSpan(new ForegroundColorSpan(host.getActivity().getResources().getColor(R.color.main_title_color)), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 13, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        host.getActivity().showExchangeSuccessDialog(spanStr);
    }
}
