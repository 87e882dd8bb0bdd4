/*
 * Observes WorkInfo updates for a queued sync job and passes each one to HomeFragment's sync-work
 * handler.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRefreshObserver<T> implements Observer<WorkInfo> {
    public final EnqueuedSyncCoroutine holder;

    public OrderRefreshObserver(final EnqueuedSyncCoroutine coroutine) {
        this.holder = coroutine;
    }

    @Override
    public final void onChanged(WorkInfo it) {
        // The HomeFragment is reached through the holder's enclosing references.
        HomeFragment homeFragment = this.holder.this$0.this$0;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // mask 2: the boolean argument takes its default value
        HomeFragment.handleSyncWork$default(homeFragment, it, false, 2, null);
    }
}
