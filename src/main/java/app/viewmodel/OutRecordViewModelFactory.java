/*
 * Builds an OutRecordViewModel for the lifecycle ViewModelProvider, with a new OutRecordRepository
 * over a new OutRecordHttpDataSource on every create call.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordHttpDataSource;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;
import org.jetbrains.annotations.NotNull;

public final class OutRecordViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    @Override
    public  <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // True when modelClass is OutRecordViewModel or one of its supertypes. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(OutRecordViewModel.class)) {
            OutRecordRepository outRecordRepository = new OutRecordRepository(new OutRecordHttpDataSource());
            OutRecordViewModel outRecordViewModel = new OutRecordViewModel(outRecordRepository);
            // The unchecked cast holds because modelClass was checked to be assignable from
            // OutRecordViewModel.
            return (T) outRecordViewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
