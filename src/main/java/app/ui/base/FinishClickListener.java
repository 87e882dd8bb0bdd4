/*
 * Click listener that finishes the BaseActivity it holds; initTitlebar sets it on the back view.
 */
package app.ui.base;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
