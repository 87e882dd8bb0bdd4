/*
 * Bound Kotlin property reference to the loadingView of the fragment given at construction; its
 * name, owner and signature describe the getter so Kotlin reflection can identify the property.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

public final class LoadingViewPropertyCopy extends MutablePropertyReference0 {

    @Override
    @Nullable
    public Object get() {
        return BaseFragment.getLoadingView((BaseFragment) this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // A value that is not a View fails the cast with ClassCastException before anything is
        // stored.
        BaseFragment.setLoadingView((BaseFragment) this.receiver, (View) value);
    }

    public LoadingViewPropertyCopy(BaseFragment $outer) {
        super($outer);
    }

    @Override
    public String getName() {
        // Matches the field name used in BaseFragment.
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
