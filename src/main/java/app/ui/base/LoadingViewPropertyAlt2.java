/*
 * Another bound property reference for loadingView that behaves like LoadingViewProperty2: reading
 * or writing it reads or replaces the fragment's overlay field directly.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

public final class LoadingViewPropertyAlt2 extends MutablePropertyReference0 {

    @Override
    @Nullable
    public Object get() {
        // Reads the receiver's current overlay, which is null before initialization.
        return BaseFragment.getLoadingView((BaseFragment) this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // Replaces the field only; the old overlay stays in whatever layout it was added to.
        BaseFragment.setLoadingView((BaseFragment) this.receiver, (View) value);
    }

    public LoadingViewPropertyAlt2(BaseFragment $outer) {
        super($outer);
    }

    @Override
    public String getName() {
        return "loadingView";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseFragment.class);
    }

    @Override
    public String getSignature() {
        return "getLoadingView()Landroid/view/View;";
    }
}
