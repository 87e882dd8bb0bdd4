/*
 * Builds an OrdersViewModel for ViewModelProvider and creates a new OrdersRepository over a new
 * OrdersDataSource on each create call.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrdersDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrdersRepository;

import org.jetbrains.annotations.NotNull;

public final class OrdersViewModelFactory implements ViewModelProvider.Factory {

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(OrdersViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast holds because the check above admits only OrdersViewModel or a
        // supertype of it.
        return (T) new OrdersViewModel(new OrdersRepository(new OrdersDataSource()));
    }
}
