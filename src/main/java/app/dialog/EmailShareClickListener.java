package app.dialog;

import android.view.View;

import app.core.FileSharer;
import app.core.UmengAnalytics;
import java.io.File;
import java.util.Objects;

/**
 * 邮箱分享点击监听器
 *
 */
public final class EmailShareClickListener implements View.OnClickListener {

    public final ShareDialog dialog;

    public EmailShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        File loadFile;
        // requireNonNull throws before anything is shared if the dialog has no context.
        UmengAnalytics.INSTANCE.trackEvent("email_share", Objects.requireNonNull(dialog.getContext()));
        // The shared file's path comes from ShareDialog's companion state, not from this listener.
        loadFile = new File(ShareDialog.Companion.getPath());
        FileSharer.share(dialog.getContext(), loadFile);

        dialog.dismiss();
    }

}
