/*
 * Opens the contact screen from the order detail screen on click. The Intent is built with the
 * context that getMContext returns, the activity itself starts it, and no extras are added.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.ContactUsActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailContactClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderDetailContactClickListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(OrderDetailActivity.getMContext(activity), ContactUsActivity.class);
        activity.startActivity(intent);
    }
}
