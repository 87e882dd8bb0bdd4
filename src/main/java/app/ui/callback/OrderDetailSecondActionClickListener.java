/*
 * Click listener that starts payment of the order shown on the order detail activity, whichever
 * view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

public final class OrderDetailSecondActionClickListener implements View.OnClickListener {

    public final OrderDetailActivity activity;

    public OrderDetailSecondActionClickListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        OrderDetailActivity.payOrderOf(activity);
        return;
    }
}
