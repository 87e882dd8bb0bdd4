/*
 * onConfirm receives a value of type T; onCancel receives a non-null message.
 */
package app.common.util;

import org.jetbrains.annotations.NotNull;

public interface PermissionCallback<T> {

    void onConfirm(T  t);

    void onCancel(@NotNull String msg);

}
