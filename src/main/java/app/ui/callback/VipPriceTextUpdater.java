/*
 * Runnable that writes the payable amount and the discount amount from a given VIP info object
 * into two text views on the VIP upgrade screen. Each price passes through the trailing-zero
 * formatter and is placed into a string resource format. Since it touches views, it must run on
 * the main thread.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipInfo;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import java.util.Arrays;

import app.common.util.PriceFormatter;

/**
 * VipUpgradeActivity 更新支付金额和优惠金额的文本
 */
public final class VipPriceTextUpdater implements Runnable {

    public final VipInfo info;

    public final VipUpgradeActivity activity;

    public VipPriceTextUpdater(VipUpgradeActivity vipUpgradeActivity, VipInfo vipInfo) {
        this.activity = vipUpgradeActivity;
        this.info = vipInfo;
    }

    @Override
    public final void run() {
        TextView tv_pay_money = (TextView) this.activity.findViewById(R.id.tv_pay_money);
        String format = this.activity.getResources().getString(R.string.pay_price);
        Object[] objArr = {PriceFormatter.trimTrailingZeros(this.info.getCommonDiscountPrice())};
        // The resource format gets exactly one argument, the formatted common discount price.
        String format2 = String.format(format, Arrays.copyOf(objArr, objArr.length));
        tv_pay_money.setText(format2);
        TextView tv_pay_discount = (TextView) this.activity.findViewById(R.id.tv_pay_discount);
        String format3 = this.activity.getResources().getString(R.string.pay_discount);
        // The discount line repeats the same steps, using the deduce price and the discount
        // format.
        Object[] objArr2 = {PriceFormatter.trimTrailingZeros(this.info.getCommonDeducePrice())};
        String format4 = String.format(format3, Arrays.copyOf(objArr2, objArr2.length));
        tv_pay_discount.setText(format4);
    }
}
