/*
 * Implements all three TextWatcher callbacks as empty methods, so subclasses can override only the
 * callbacks they need and leave the rest as no-ops.
 */
package app.payment.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

    }
}
