package app.update.devicemanage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of DeviceManageViewModel.fetchBatteryStatus: reads the pen's battery. */
public final class FetchBatteryStatusCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DeviceManageViewModel viewModel;

    public FetchBatteryStatusCoroutine(DeviceManageViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The body never suspends: it returns Unit directly, so the coroutine completes as soon as
        // getBleBatteryLevel returns.
        BatteryLevelTaskKt.getBleBatteryLevel(viewModel);
        return Unit.INSTANCE;
    }
}
