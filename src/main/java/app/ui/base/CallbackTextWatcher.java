/*
 * Adapts a Kotlin one-argument function to Android's TextWatcher and passes it the final text
 * after each change.
 */
package app.ui.base;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TextWatch listener.
 */
public final class CallbackTextWatcher implements TextWatcher {
  public final Function1<? super String, Unit> callback;

  public CallbackTextWatcher(Function1<? super String, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void afterTextChanged(@Nullable Editable s) {
    // String.valueOf turns a null Editable into the text "null", so the callback never receives
    // null.
    callback.invoke(String.valueOf(s));
  }

  @Override
  public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
  }
}
