/*
 * A TimerTask that dismisses the given FileTransDialog when its Timer fires.
 */
package app.dialog;

import java.util.TimerTask;

// 定时关闭对话框
public final class DismissTask extends TimerTask {
    public final FileTransDialog dialog;

    public DismissTask(FileTransDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
