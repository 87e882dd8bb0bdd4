/*
 * Click listener that dismisses the dialog returned by the create-order activity's
 * getTransPrewDialog. The clicked view is ignored and may be null.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import org.jetbrains.annotations.Nullable;

public final class CreateOrderCloseListener3 implements View.OnClickListener {
    public final CreateOrderActivity activity;

    @Override
    public void onClick(@Nullable View view) {
        CreateOrderActivity.getTransPrewDialog(this.activity).dismiss();
    }

    public CreateOrderCloseListener3(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
