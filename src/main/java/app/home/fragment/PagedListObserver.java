package app.home.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes a lifecycle value and passes it to the sync handler with that handler's default for its
 * second argument.
 */
public final class PagedListObserver<T> implements Observer<c.K.L> {
   public final HomeFragment fragment;

   @Override
   public final void onChanged(c.K.L it) {
      HomeFragment homeFragment = this.fragment;
      // Throws if the LiveData posts null.
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      HomeFragment.handleSyncWork$default(homeFragment, it, false, 2, null);
   }

   public PagedListObserver(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
