/*
 * Adapts a Boolean stream result to a PermissionCallback: true calls onConfirm(0), and false calls
 * onCancel with an empty message.
 */
package app.common.util;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmConsumer<T> implements Consumer<Boolean> {
    public final PermissionCallback callback;

    public ConfirmConsumer(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Boolean it) {
        // A null emission throws NullPointerException here, so neither callback runs.
        Intrinsics.checkNotNullExpressionValue(it, "");
        if (it) {
            this.callback.onConfirm(0);
        } else {
            this.callback.onCancel("");
        }

    }
}
