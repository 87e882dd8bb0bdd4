/*
 * Click listener that finishes the modify-or-forget-password activity on any click, which closes
 * that screen and returns to the activity beneath it.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;

public final class ModifyOrForgetCloseClickListener implements android.view.View.OnClickListener {
    public final ModifyOrForgetPwdActivity activity;

    public ModifyOrForgetCloseClickListener(ModifyOrForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
