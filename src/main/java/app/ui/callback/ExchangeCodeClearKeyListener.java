/*
 * Dialog key listener that clears the exchange rights activity's exchange code field on every key
 * event it receives, whatever the key or action.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ExchangeCodeClearKeyListener implements DialogInterface.OnKeyListener {

    public final ExchangeRightsActivity activity;

    public ExchangeCodeClearKeyListener(final ExchangeRightsActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        EditText edit_exchange_code = (EditText) activity.findViewById(
                R.id.edit_exchange_code);

        edit_exchange_code.setText("");
        // Returning false leaves the event unconsumed, so the dialog still applies its own
        // handling to that key.
        return false;
    }
}
