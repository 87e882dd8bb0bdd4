/*
 * Enables the exchange button on ExchangeRightsActivity only while the input holds at least one
 * non-whitespace character. Only onTextChanged does anything; the other two TextWatcher methods
 * are empty.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ExchangeRateTextWatcher implements TextWatcher {
    public final ExchangeRightsActivity activity;

    public ExchangeRateTextWatcher(ExchangeRightsActivity context) {
        this.activity = context;
    }

    @Override
    public void onTextChanged(@Nullable CharSequence cs, int start, int before, int count) {
        // A null sequence throws NullPointerException through throwNpe.
        if (cs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Whitespace is trimmed from both ends before the check. For example, "   " disables the
        // button, while " AB12 " enables it.
        if (StringsKt.trim(cs).length() > 0) {
            Button btn = activity.findViewById(R.id.btn_exchange_now);
            Intrinsics.checkExpressionValueIsNotNull(btn, "btn_exchange_now");
            btn.setEnabled(true);
        } else {
            Button btn = activity.findViewById(R.id.btn_exchange_now);
            Intrinsics.checkExpressionValueIsNotNull(btn, "btn_exchange_now");
            btn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }
}
