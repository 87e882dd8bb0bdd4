/*
 * Gives activities a helper that wraps a Kotlin function in a CallbackTextWatcher and attaches it;
 * each call adds another watcher alongside the earlier ones.
 */
package app.ui.base;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class EditTextHelper extends BaseActivity {
  public EditTextHelper() {
    super();
  }

  /**
   * 扩展方法 - 为编辑框添加 TextChanged 事件监听。
   */
  public final void addAfterTextChanged(@NotNull EditText editText,
    @NotNull Function1<? super String, Unit> afterTextChanged) {
    editText.addTextChangedListener(new CallbackTextWatcher(afterTextChanged));
  }
}
