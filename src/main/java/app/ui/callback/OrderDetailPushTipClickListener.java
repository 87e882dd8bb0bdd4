/*
 * On a click of the push tip, records an order_detail_push_tip analytics event and then opens the
 * system notification settings. Both calls use the order detail activity's context.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import app.core.NotificationHelper;
import app.core.UmengAnalytics;

public final class OrderDetailPushTipClickListener implements View.OnClickListener {

    public final OrderDetailActivity activity;

    public OrderDetailPushTipClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        UmengAnalytics.INSTANCE.trackEvent("order_detail_push_tip", OrderDetailActivity.getMContext(activity));
        NotificationHelper.openNotificationSettings(OrderDetailActivity.getMContext(activity));
        return;
    }
}
