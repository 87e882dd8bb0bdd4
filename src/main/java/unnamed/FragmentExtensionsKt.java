/*
 * Wraps FragmentManager transactions. transact hands a fresh transaction to a caller-supplied
 * block. Every other helper opens one transaction on a support fragment manager and queues a
 * single replace, add, show, hide or remove, or a hide plus add pair, before committing it. Kotlin
 * null checks run first, so a null argument throws before any transaction starts. Helpers whose
 * receiver is a Fragment reach the manager either through that fragment's host activity or through
 * an activity passed in. Every commit is the asynchronous commit(), so changes apply on a later
 * main-thread pass, and committing after the activity has saved its state throws
 * IllegalStateException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class FragmentExtensionsKt {
    /**
     * Begins a transaction, passes it to block, and commits whatever transaction block returns.
     * Because FragmentTransaction builder calls return the same transaction, a block that chains
     * them commits the operations it queued.
     */
    public static final void transact(@NotNull FragmentManager fragmentManager, @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> block) {
        Intrinsics.checkNotNullParameter(fragmentManager, "$this$inTransaction");
        Intrinsics.checkNotNullParameter(block, "func");
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        block.invoke(beginTransaction).commit();
    }

    /**
     * Replaces every fragment in container frameId with fragment and adds no back stack entry, so
     * the back button cannot bring the replaced fragments back.
     */
    public static final void replaceFragment(@NotNull FragmentActivity $this$replaceFragment, @NotNull Fragment fragment, int frameId) {
        Intrinsics.checkNotNullParameter($this$replaceFragment, "$this$replaceFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$replaceFragment.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction replace = beginTransaction.replace(frameId, fragment);
        Intrinsics.checkNotNullExpressionValue(replace, "replace(frameId, fragment)");
        replace.commit();
    }

    /**
     * Pairs with hideFragment: it makes visible again a fragment that is already added to this
     * activity's manager, with no back stack entry.
     */
    public static final void showFragment(@NotNull FragmentActivity $this$showFragment, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter($this$showFragment, "$this$showFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$showFragment.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction show = beginTransaction.show(fragment);
        Intrinsics.checkNotNullExpressionValue(show, "show(fragment)");
        show.commit();
    }

    /**
     * Adds fragment to container frameId on top of any fragments already there, so repeated calls
     * stack fragments instead of swapping them; no back stack entry is made.
     */
    public static final void addFragment(@NotNull FragmentActivity $this$addFragment, @NotNull Fragment fragment, int frameId) {
        Intrinsics.checkNotNullParameter($this$addFragment, "$this$addFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$addFragment.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction add = beginTransaction.add(frameId, fragment);
        Intrinsics.checkNotNullExpressionValue(add, "add(frameId, fragment)");
        add.commit();
    }

    /**
     * Removes fragment through this activity's manager; with no back stack entry, the removal
     * cannot be undone by pressing back.
     */
    public static final void removeFragment(@NotNull FragmentActivity $this$removeFragment, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter($this$removeFragment, "$this$removeFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$removeFragment.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction remove = beginTransaction.remove(fragment);
        Intrinsics.checkNotNullExpressionValue(remove, "remove(fragment)");
        remove.commit();
    }

    /**
     * Reaches the manager through the receiver's host activity. When the receiver is not attached,
     * getActivity() returns null and the call does nothing, so fragment is never placed.
     */
    public static final void replaceFragment(@NotNull Fragment $this$replaceFragment, @NotNull Fragment fragment, int frameId) {
        Intrinsics.checkNotNullParameter($this$replaceFragment, "$this$replaceFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentActivity activity = $this$replaceFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
                FragmentTransaction replace = beginTransaction.replace(frameId, fragment);
                Intrinsics.checkNotNullExpressionValue(replace, "replace(frameId, fragment)");
                replace.commit();
            }
        }
    }

    /**
     * Replaces the contents of frameId and records the transaction on the back stack, so a back
     * press undoes the replace and restores the previous fragment.
     */
    public static final void replaceFragmentWithBackStack(@NotNull FragmentActivity $this$replaceFragmentWithBackStack, @NotNull Fragment fragment, int frameId, boolean addBackStack) {
        Intrinsics.checkNotNullParameter($this$replaceFragmentWithBackStack, "$this$replaceFragmentWithBackStack");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$replaceFragmentWithBackStack.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        beginTransaction.replace(frameId, fragment);
        // addToBackStack records the whole transaction, including the replace queued above. The
        // entry is named after the fragment's Kotlin simple class name, so two fragments of the
        // same class share a name, and an anonymous class gives a null name.
        FragmentTransaction addToBackStack = beginTransaction.addToBackStack(Reflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName());
        Intrinsics.checkNotNullExpressionValue(addToBackStack, "addToBackStack(fragment::class.simpleName)");
        addToBackStack.commit();
    }

    /**
     * Same replace with a back stack entry as the activity version, but the transaction runs on
     * the passed activity's manager instead of one reached from the receiver.
     */
    public static final void replaceFragmentWithBackStack(@NotNull Fragment $this$replaceFragmentWithBackStack, @NotNull Fragment fragment, int frameId, boolean addBackStack, @NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter($this$replaceFragmentWithBackStack, "$this$replaceFragmentWithBackStack");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        beginTransaction.replace(frameId, fragment);
        FragmentTransaction addToBackStack = beginTransaction.addToBackStack(Reflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName());
        Intrinsics.checkNotNullExpressionValue(addToBackStack, "addToBackStack(fragment::class.simpleName)");
        addToBackStack.commit();
    }

    /**
     * Hides preFragmentName and adds newFragment to frameId in one transaction that goes on the
     * back stack. The previous fragment stays in the manager with its view and state kept, and
     * popping the entry removes newFragment and shows preFragmentName again.
     */
    public static final void smartReplaceFragmentWithBackStack(@NotNull FragmentActivity $this$smartReplaceFragmentWithBackStack, @NotNull Fragment preFragmentName, @NotNull Fragment newFragment, int frameId, boolean addBackStack) {
        Intrinsics.checkNotNullParameter($this$smartReplaceFragmentWithBackStack, "$this$smartReplaceFragmentWithBackStack");
        Intrinsics.checkNotNullParameter(preFragmentName, "preFragmentName");
        Intrinsics.checkNotNullParameter(newFragment, "newFragment");
        FragmentManager supportFragmentManager = $this$smartReplaceFragmentWithBackStack.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        // Hide and add sit in the same transaction, so they apply together and a pop reverses both
        // together.
        beginTransaction.hide(preFragmentName);
        beginTransaction.add(frameId, newFragment);
        FragmentTransaction addToBackStack = beginTransaction.addToBackStack(Reflection.getOrCreateKotlinClass(newFragment.getClass()).getSimpleName());
        Intrinsics.checkNotNullExpressionValue(addToBackStack, "addToBackStack(newFragment::class.simpleName)");
        addToBackStack.commit();
    }

    /**
     * Hides fragment's view while it stays added, so showFragment can bring it back; no back stack
     * entry is made.
     */
    public static final void hideFragment(@NotNull FragmentActivity $this$hideFragment, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter($this$hideFragment, "$this$hideFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = $this$hideFragment.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction hide = beginTransaction.hide(fragment);
        Intrinsics.checkNotNullExpressionValue(hide, "hide(fragment)");
        hide.commit();
    }

    /**
     * Removes fragment through the passed activity's manager rather than through the receiver's
     * host, with no back stack entry.
     */
    public static final void removeFragment(@NotNull Fragment $this$removeFragment, @NotNull Fragment fragment, @NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter($this$removeFragment, "$this$removeFragment");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        FragmentTransaction remove = beginTransaction.remove(fragment);
        Intrinsics.checkNotNullExpressionValue(remove, "remove(fragment)");
        remove.commit();
    }
}
