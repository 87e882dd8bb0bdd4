/*
 * Runnable that fills the price and discount labels of BuyDurationCardActivity from a
 * duration-card Info, choosing figures by the VIP status read from UserInfoManager. Status 1 shows
 * the VIP discount badge and the VIP discount price, and a discount that adds two deduction
 * amounts. Status 0 or 2 hides the badge and shows the common price and common deduction. Both
 * paths format through string resources and PriceFormatter.trimTrailingZeros. A null Info, a null
 * status or any other status leaves every view unchanged.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.Info;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.PriceFormatter;

public final class DurationCardPriceUpdater implements Runnable {

    public final BuyDurationCardActivity activity;
    /**
     * May be null; run then does nothing.
     */
    public final Info info;

    @Override
    public final void run() {
        if (info != null) {
            // The user-info chain up to getData must be non-null. The status itself may be null,
            // which fails this test and also matches neither 0 nor 2 below.
            Integer vipStatus = UserInfoManager.Companion.getInstance().getUserInfo().getData().getVipStatus();
            if (vipStatus != null && vipStatus.intValue() == 1) {
                // The badge is made visible only in the VIP case.
                TextView vipDiscountView = (TextView) activity.findViewById(R.id.tv_vip_pay_discount);
                Intrinsics.checkNotNullExpressionValue(vipDiscountView, "tv_vip_pay_discount");
                vipDiscountView.setVisibility(View.VISIBLE);
                TextView moneyView = (TextView) activity.findViewById(R.id.tv_pay_money);
                Intrinsics.checkNotNullExpressionValue(moneyView, "tv_pay_money");
                String format = activity.getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.pay_price);
                Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.string.pay_price)");
                // pay_price takes one argument: the VIP discount price string after
                // trimTrailingZeros.
                Object[] priceArgs = new Object[]{PriceFormatter.trimTrailingZeros(info.getVipDiscountPrice())};
                String price = String.format(format, Arrays.copyOf(priceArgs, priceArgs.length));
                Intrinsics.checkNotNullExpressionValue(price, "java.lang.String.format(format, *args)");
                moneyView.setText(price);
                // Both amounts start at zero, so an empty or null string adds nothing. A non-empty
                // string must parse as a decimal, or the BigDecimal constructor throws
                // NumberFormatException.
                BigDecimal pay = BigDecimal.ZERO;
                BigDecimal vip = BigDecimal.ZERO;
                if (!TextUtils.isEmpty(info.getCommonDeducePrice())) {
                    pay = new BigDecimal(info.getCommonDeducePrice());
                }
                if (!TextUtils.isEmpty(info.getVipDeducePrice())) {
                    vip = new BigDecimal(info.getVipDeducePrice());
                }
                TextView discountView = (TextView) activity.findViewById(R.id.tv_pay_discount);
                Intrinsics.checkNotNullExpressionValue(discountView, "tv_pay_discount");
                String discountFormat = activity.getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.pay_discount);
                Intrinsics.checkNotNullExpressionValue(discountFormat, "resources.getString(R.string.pay_discount)");
                // The discount shown is the common deduction plus the VIP deduction. For example,
                // "5.00" and "3.50" give BigDecimal 8.50, whose toString "8.50" is passed to
                // trimTrailingZeros before formatting.
                Object[] discountArgs = new Object[]{PriceFormatter.trimTrailingZeros(pay.add(vip).toString())};
                String discount = String.format(discountFormat, Arrays.copyOf(discountArgs, discountArgs.length));
                Intrinsics.checkNotNullExpressionValue(discount, "java.lang.String.format(format, *args)");
                discountView.setText(discount);
            } else {
                Integer commonStatus = UserInfoManager.Companion.getInstance().getUserInfo().getData().getVipStatus();
                // The status is read again. Integer.valueOf(2).equals handles a null status
                // without unboxing it, so null matches neither case.
                if (commonStatus != null && commonStatus.intValue() == 0 || Integer.valueOf(2).equals(UserInfoManager.Companion.getInstance().getUserInfo().getData().getVipStatus())) {
                    TextView vipDiscountView = (TextView) activity.findViewById(R.id.tv_vip_pay_discount);
                    Intrinsics.checkNotNullExpressionValue(vipDiscountView, "tv_vip_pay_discount");
                    // GONE removes the badge from the layout, not just from sight.
                    vipDiscountView.setVisibility(View.GONE);
                    TextView moneyView = (TextView) activity.findViewById(R.id.tv_pay_money);
                    Intrinsics.checkNotNullExpressionValue(moneyView, "tv_pay_money");
                    String format = activity.getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.pay_price);
                    Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.string.pay_price)");
                    Object[] priceArgs = new Object[]{PriceFormatter.trimTrailingZeros(info.getCommonDiscountPrice())};
                    String price = String.format(format, Arrays.copyOf(priceArgs, priceArgs.length));
                    Intrinsics.checkNotNullExpressionValue(price, "java.lang.String.format(format, *args)");
                    moneyView.setText(price);
                    TextView discountView = (TextView) activity.findViewById(R.id.tv_pay_discount);
                    Intrinsics.checkNotNullExpressionValue(discountView, "tv_pay_discount");
                    String discountFormat = activity.getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.pay_discount);
                    Intrinsics.checkNotNullExpressionValue(discountFormat, "resources.getString(R.string.pay_discount)");
                    // Here the discount is the common deduction alone, passed as its raw string
                    // rather than summed through BigDecimal.
                    Object[] discountArgs = new Object[]{PriceFormatter.trimTrailingZeros(info.getCommonDeducePrice())};
                    String discount = String.format(discountFormat, Arrays.copyOf(discountArgs, discountArgs.length));
                    Intrinsics.checkNotNullExpressionValue(discount, "java.lang.String.format(format, *args)");
                    discountView.setText(discount);
                }
            }
        }

    }

    public DurationCardPriceUpdater(BuyDurationCardActivity activity, Info info) {
        this.activity = activity;
        this.info = info;
    }
}
