/*
 * Click listener that asks the order detail activity to show its cancel dialog, whichever view was
 * clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailActionClickListener implements View.OnClickListener {

    public final OrderDetailActivity activity;

    public OrderDetailActionClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        OrderDetailActivity.showCancelDialogOf(activity);
        return;
    }
}
