/*
 * Property reference bound to one BaseActivity, so reading or writing it goes through that
 * activity's getLoadingView and setLoadingView. Reading throws while no loading view has been
 * initialized. The name, owner and signature describe that getter for Kotlin reflection.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

/* Bound reference to BaseActivity.loadingView. */
public final class LoadingViewProperty extends MutablePropertyReference0 {
    public LoadingViewProperty(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public String getName() {
        return "loadingView";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BaseActivity.class);
    }

    @Override
    public String getSignature() {
        return "getLoadingView()Landroid/view/View;";
    }

    @Override
    @Nullable
    public Object get() {
        return ((BaseActivity) this.receiver).getLoadingView();
    }

    /**
     * Casts obj to View, so a non-View throws ClassCastException; null is rejected by
     * setLoadingView's non-null check.
     */
    @Override
    public void set(@Nullable Object obj) {
        ((BaseActivity) this.receiver).setLoadingView((View) obj);
    }
}
