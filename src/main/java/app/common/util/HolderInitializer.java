/*
 * Builds an AppContext from the context that UiContext holds as a zero-argument function. It
 * throws IllegalStateException when that context is null. INSTANCE is the one shared instance.
 */
package app.common.util;

import android.content.Context;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderInitializer extends Lambda<AppContext> implements Function0<AppContext> {

    public static final HolderInitializer INSTANCE = new HolderInitializer();

    @Override
    @NotNull
    public final AppContext invoke() {
        Context ctx = UiContext.Companion.getContext();
        if (ctx == null) {
            throw new IllegalStateException("context == null");
        } else {
            return new AppContext(ctx);
        }
    }

    public HolderInitializer() {
        super(0);
    }
}
