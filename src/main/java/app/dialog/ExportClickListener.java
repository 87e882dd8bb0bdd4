/*
 * Handles the export button of the loading dialog. It logs an "audio_export" analytics event with
 * the dialog's context, then passes result code 3 to the dialog's callback, and leaves the dialog
 * open.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.core.UmengAnalytics;
import app.common.util.ResultConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class ExportClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = this.dialog.getContext();
        // A dialog without a context throws NullPointerException here, so neither the event nor
        // the callback happens.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        analytics.trackEvent("audio_export", (Context)context);
        ResultConsumer<Integer> callback = this.dialog.getCallack();
        if (callback != null) {
            // Code 3 sets export apart from the -1 that the cancel, back and dismiss listeners
            // send.
            callback.onResult(Integer.valueOf(3));
        }

    }

    public final LoadingDialog dialog;


    public ExportClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }
}
