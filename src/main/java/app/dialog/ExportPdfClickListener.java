/*
 * Handles the PDF icon of the export sheet: logs a pdf_export analytics event, then passes code 1
 * to the sheet's result callback when one is set.
 */
package app.dialog;

import android.content.Context;

import app.common.util.ResultConsumer;
import app.core.UmengAnalytics;

public final class ExportPdfClickListener implements android.view.View.OnClickListener {
    public final LoadingDialog exportDialog;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = exportDialog.getContext();
        analytics.trackEvent("pdf_export", context);
        // Nothing here dismisses the sheet, unlike the copy listener.
        ResultConsumer<Integer> callack = exportDialog.getCallack();
        if (callack != null) {
            callack.onResult(1);
        }
    }
    
    public ExportPdfClickListener(LoadingDialog exportDialog) {
        this.exportDialog = exportDialog;
    }
}
