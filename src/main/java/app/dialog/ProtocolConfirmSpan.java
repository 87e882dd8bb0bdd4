/*
 * Makes the protocol text in PrivacyConfirmDialog clickable, passing a tap to the dialog's
 * protocolListener.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

public final class ProtocolConfirmSpan extends ClickableSpan {
    public final PrivacyConfirmDialog dialog;

    public ProtocolConfirmSpan(PrivacyConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NotNull View widget) {

            // The listener is read at tap time, and it is handed the dialog's content TextView,
            // not the widget argument.
            OnClickListener listener = dialog.protocolListener;
            TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv_content);
            listener.onClick(tv);

    }
}
