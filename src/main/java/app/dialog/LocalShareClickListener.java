package app.dialog;

import android.view.View;

import java.util.Objects;

import app.core.UmengAnalytics;
import app.ui.base.CommonDialog;

/**
 * 分享到本地记录点击监听器
 *
 */
public final class LocalShareClickListener implements View.OnClickListener {

    public final ShareDialog dialog;

    public LocalShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UmengAnalytics.INSTANCE.trackEvent("local_share", Objects.requireNonNull(dialog.getContext()));
        // While a share is in progress this counts as an audio save and points to the export
        // folder. Otherwise it is logged as a document save with the doc folder. Each branch uses
        // its own close listener.
        if (ShareDialog.Companion.isSharing()) {
            new CommonDialog(dialog.getContext())
                    .setTitleText("保存成功")
                    .setContentText("音频储存路径为手机本地：\n内部存储/tingyu/export")
                    .setConfirmText("我知道了")
                    .setLaterText(null)
                    .setConfirmClickListener(new ShareCloseListener(this))
                    .show();
            // The share dialog is dismissed only after the confirmation dialog has been shown.
            dialog.dismiss();
        } else {
            UmengAnalytics.INSTANCE.trackEvent("local_share_doc", Objects.requireNonNull(dialog.getContext()));
            new CommonDialog(dialog.getContext())
                    .setTitleText("保存成功")
                    .setContentText("文档储存路径为手机本地：\n内部存储/tingyu/doc")
                    .setConfirmText("我知道了")
                    .setLaterText(null)
                    .setConfirmClickListener(new ShareDismissListener(this))
                    .show();
            dialog.dismiss();
        }
    }

}
