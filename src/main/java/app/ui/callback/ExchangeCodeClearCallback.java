/*
 * When the exchange dialog reports a click outside it, clears the exchange code field on the
 * exchange rights activity.
 */
package app.ui.callback;

import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;

import app.dialog.ExchangeCallbacks;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ExchangeCodeClearCallback implements ExchangeCallbacks.OnDialogOuterClickListener {

    public final ExchangeRightsActivity activity;

    public ExchangeCodeClearCallback(final ExchangeRightsActivity activity) {
        this.activity = activity;
    }

    public void onOuterClick() {
        EditText edit_exchange_code = (EditText) activity.findViewById(
                R.id.edit_exchange_code);

        // The looked-up view is used without a null check, so the layout must contain
        // edit_exchange_code.
        edit_exchange_code.setText("");
    }
}
