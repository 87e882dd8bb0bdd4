/*
 * Builds a PaymentViewModel for the lifecycle ViewModelProvider, with a new PaymentRepository over
 * a new PaymentHttpDataSource on every create call.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRepository;
import org.jetbrains.annotations.NotNull;

public final class PaymentViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public  <T extends ViewModel> T create(@NotNull  Class<T> modelClass) {
            // True for PaymentViewModel or any of its supertypes. Every other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
                PaymentRepository paymentRepository = new PaymentRepository(new PaymentHttpDataSource());
                PaymentViewModel paymentViewModel = new PaymentViewModel(paymentRepository);
                // The unchecked cast holds because modelClass was checked to be assignable from
                // PaymentViewModel.
                return (T) paymentViewModel;
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }

    }
}
