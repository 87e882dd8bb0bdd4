package app.common.util;

import j.a.f.Consumer;
import k.l.b.Intrinsics;

public final class ConfirmConsumer<T> implements Consumer<Boolean> {
    public final PermissionCallback callback;

    public ConfirmConsumer(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Boolean it) {
        Intrinsics.a(it, "");
        if (it) {
            this.callback.onConfirm(0);
        } else {
            this.callback.onCancel("");
        }

    }
}
