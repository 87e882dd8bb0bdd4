/*
 * Clears the exchange code field on the exchange rights activity when the view it is attached to
 * is clicked. The clicked view itself is not used.
 */
package app.ui.callback;

import android.view.View;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ExchangeCodeClearClickListener implements View.OnClickListener {

    public final ExchangeRightsActivity activity;

    public ExchangeCodeClearClickListener(final ExchangeRightsActivity activity) {
        this.activity = activity;
    }

    public void onClick(@Nullable View view) {
        EditText edit_exchange_code = (EditText) activity.findViewById(
                R.id.edit_exchange_code);

        // Setting empty text removes any code typed so far.
        edit_exchange_code.setText("");
    }
}
