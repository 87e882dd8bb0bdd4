/*
 * When a dialog on the password login screen is cancelled, such as by the back key or an outside
 * tap, writes a fixed message to the log under the activity's tag and does nothing else.
 */
package app.ui.callback;

import android.content.DialogInterface;

import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import org.jetbrains.annotations.Nullable;

public final class PwdLoginCancelListener implements DialogInterface.OnCancelListener {
    public final PwdLoginActivity activity;

    public PwdLoginCancelListener(PwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(@Nullable DialogInterface dialogInterface) {
        // The dialog argument may be null and is never used.
        Logger.log(new Object[]{PwdLoginActivity.getLogTag(this.activity), "\u7528\u6236\u53ef\u80fd\u6309\u4e86\u8fd4\u56de\u952e\uff0c\u5173\u95ed\u9a8c\u8bc1\u7801\u672a\u9a8c\u8bc1\u6210\u529f"});
    }
}
