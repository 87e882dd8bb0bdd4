/*
 * Handles the copy icon of the export sheet: logs a copy_export analytics event, passes code 4 to
 * the sheet's result callback when one is set, and then closes the sheet.
 */
package app.dialog;

import android.content.Context;

import app.common.util.ResultConsumer;
import app.core.UmengAnalytics;

public final class ExportCopyClickListener implements android.view.View.OnClickListener {
    public final LoadingDialog exportDialog;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = exportDialog.getContext();
        analytics.trackEvent("copy_export", context);
        ResultConsumer<Integer> callack = exportDialog.getCallack();
        if (callack != null) {
            callack.onResult(4);
        }
        // This is the only export listener here that dismisses the sheet itself.
        exportDialog.dismiss();
    }
    
    public ExportCopyClickListener(LoadingDialog exportDialog) {
        this.exportDialog = exportDialog;
    }
}
