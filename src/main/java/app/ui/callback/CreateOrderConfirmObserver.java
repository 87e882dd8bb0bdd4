/*
 * Reacts to the order-confirmation request's state for a CreateOrderActivity: a loading indicator
 * is shown while the request is subscribed and hidden once it succeeds or fails. On success the
 * confirmed result is handed to the activity's payment step; on failure the submit button is
 * re-enabled so the user can try again.
 */
package app.ui.callback;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.NotNull;

import com.velvalia.aicloud_speech_transcriber.R;

public final class CreateOrderConfirmObserver implements Observer<Result<? extends ConfirmOrderResult>> {

    public final CreateOrderActivity activity;

    public CreateOrderConfirmObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@NotNull Result<? extends ConfirmOrderResult> t) {
        // The branches are exclusive, and a Result of any other subtype leaves the screen
        // unchanged.
        if(t instanceof Result.Success) {
            CreateOrderActivity.invokeHideLoading(activity);
            Result.Success<? extends ConfirmOrderResult> data = (Result.Success<? extends ConfirmOrderResult>) t;
            CreateOrderActivity.invokeConfirmPayment(activity, data.getData());
        }else if (t instanceof Result.Error) {
            CreateOrderActivity.invokeHideLoading(activity);
            Button btnOrderSubmit = activity.findViewById(R.id.btn_order_submit);
            btnOrderSubmit.setEnabled(true);
        }else if (t instanceof Result.Subscribe){
            CreateOrderActivity.invokeShowLoading(activity);
        }
    }

}
