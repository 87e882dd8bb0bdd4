/*
 * Download progress dialog that shows a bar, a whole-number percentage and current and total sizes
 * formatted by SizeFormatter. setMax must come before setProgress, because setProgress divides by
 * the stored max. Both methods cast their long values to int for the ProgressBar.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.util.SizeFormatter;
import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpgradeProgressDialog extends BaseDialog {

    /**
     * Total size, in the same units as progress; it is zero until setMax is called.
     */
    public long max;

    public UpgradeProgressDialog(@NotNull Context context) {
        super(context);
    }
                
    public final void setMax(long max) {
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setMax((int)max);
        this.max = max;
    }

    @Override
    public void initDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setCanceledOnTouchOutside(false);
        // The title feature is removed before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);
        
    }

    public final void setProgress(long progress) {
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar");
        progressBar.setProgress((int)progress);
        // Multiplying before dividing keeps precision, and the result is truncated: progress 1,536
        // of max 4,096 gives 153,600 / 4,096 = 37, shown as "37%".
        long percent = progress * (long) 100 / max;
        ((TextView) this.findViewById(R.id.tv_progress)).setText(String.valueOf(percent) + "%");
        ((TextView) this.findViewById(R.id.tv_current_download)).setText(SizeFormatter.formatSize(progress));
        ((TextView) this.findViewById(R.id.tv_total)).setText("/" + SizeFormatter.formatSize(max));
    }
}
