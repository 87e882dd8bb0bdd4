package com.velvalia.common.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

/** Waiting dialog with a message line. */
public final class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        super(context);
        setContentView(R.layout.simple_dialog_layout);
    }

    /**
     * R.id.message must exist in simple_dialog_layout, or findViewById returns null and this
     * throws.
     */
    public final void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    /** Closes the dialog; Dialog.dismiss runs the dismiss listener. */
    public final void dismissAndNotify() {
        dismiss();
    }
}
