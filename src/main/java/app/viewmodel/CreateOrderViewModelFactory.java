/*
 * Supplies CreateOrderViewModel to a ViewModelProvider, wiring it to a repository built on a new
 * CreateOrderSource. Any other requested class makes it throw IllegalArgumentException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.createorder.CreateOrderRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.CreateOrderSource;

import org.jetbrains.annotations.NotNull;

public final class CreateOrderViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The check passes for CreateOrderViewModel itself or any of its supertypes, such as
        // ViewModel.
        if (modelClass.isAssignableFrom(CreateOrderViewModel.class)) {
            return (T) new CreateOrderViewModel(new CreateOrderRepository(new CreateOrderSource()));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
