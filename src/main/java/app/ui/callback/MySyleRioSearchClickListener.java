/*
 * Opens MySyleRioSearchActivity from MySyleRioActivity through ActivityStack, then records the
 * my_trans_orders_search analytics event. Both calls use the context the activity exposes through
 * getContext, not the activity field itself.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import app.core.ActivityStack;
import app.core.UmengAnalytics;

public final class MySyleRioSearchClickListener implements android.view.View.OnClickListener{

    public final MySyleRioActivity activity;

    public MySyleRioSearchClickListener(MySyleRioActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        ActivityStack.getInstance().startActivityByClass(MySyleRioActivity.getContext(activity), MySyleRioSearchActivity.class);
        UmengAnalytics.INSTANCE.trackEvent("my_trans_orders_search", MySyleRioActivity.getContext(activity));
    }

}
