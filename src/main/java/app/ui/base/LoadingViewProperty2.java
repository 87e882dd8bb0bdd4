/*
 * Kotlin property reference bound to a BaseFragment's loadingView; get and set go through
 * BaseFragment's static accessors on the fragment passed to the constructor.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

public final class LoadingViewProperty2 extends MutablePropertyReference0 {

    @Override
    @Nullable
    public Object get() {
        // Returns null until an overlay has been created.
        return BaseFragment.getLoadingView((BaseFragment) this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        BaseFragment.setLoadingView((BaseFragment) this.receiver, (View) value);
    }

    public LoadingViewProperty2(BaseFragment $outer) {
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
        // JVM descriptor of the getter: it takes no arguments and returns android.view.View.
        return "getLoadingView()Landroid/view/View;";
    }
}
