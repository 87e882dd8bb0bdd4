/*
 * Opens the duration card page from the order detail screen on click, passing no extra bundle.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MyDurationCardActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

/**
 * OrderDetailActivity链接 打开时长卡页面的回调
 */
public final class OpenDurationCardListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OpenDurationCardListener(final OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; every click calls the activity's start helper again, so
        // repeated taps each request the page.
        OrderDetailActivity.startActivityWithBundle(this.activity, MyDurationCardActivity.class, null);
    }
}
