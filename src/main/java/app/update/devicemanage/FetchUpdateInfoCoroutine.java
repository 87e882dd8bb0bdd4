package app.update.devicemanage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of DeviceManageViewModel.fetchUpdateInfo: asks the backend for newer pen firmware. */
public final class FetchUpdateInfoCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DeviceManageViewModel viewModel;

    public FetchUpdateInfoCoroutine(DeviceManageViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The body never suspends: returning Unit directly ends the coroutine as soon as
        // checkBleUpdate returns, whatever work it starts.
        CheckBleUpdateTaskKt.checkBleUpdate(viewModel);
        return Unit.INSTANCE;
    }
}
