/*
 * Shows each non-null order name emitted by the observed LiveData in tv_order_name_value; a null
 * value leaves the previous text in place.
 */
package app.ui.callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class OrderNameObserver implements Observer<String> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(@Nullable String it) {
        if (it != null) {
            ((TextView)this.activity.findViewById(R.id.tv_order_name_value)).setText(it);
        }

    }

    public OrderNameObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
