/*
 * Observes WorkManager WorkInfo updates and forwards each one to the home fragment's sync-work
 * handler, leaving that handler's boolean second argument at its default.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;

public final class PagedListObserver<T> implements Observer<WorkInfo> {
   public final HomeFragment fragment;

   @Override
   public final void onChanged(WorkInfo it) {
      HomeFragment homeFragment = this.fragment;
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      HomeFragment.handleSyncWork$default(homeFragment, it, false, 2, null);
   }

   public PagedListObserver(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
