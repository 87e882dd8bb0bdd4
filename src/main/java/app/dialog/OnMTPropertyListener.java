/*
 * Receives MTLangDialog's confirm result: either an error code with a message, or a joined
 * language-pair string.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public interface OnMTPropertyListener {
    void onLangChanged(int errorCode, @NotNull String message);

    void onLangPairChanged(@NotNull String langPair);
}
