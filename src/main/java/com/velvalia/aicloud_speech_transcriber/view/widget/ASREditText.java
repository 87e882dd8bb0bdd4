package com.velvalia.aicloud_speech_transcriber.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/** The record text field; reports selection changes so a tap on the text can seek the audio. */
public class ASREditText extends AppCompatEditText {
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    private OnSelectionChangedListener listener;

    public ASREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Super runs first so the new selection is already applied when the listener reads it. The
        // null check also covers calls made while the view is still being built.
        super.onSelectionChanged(selStart, selEnd);
        if (listener != null) listener.onSelectionChanged(selStart, selEnd);
    }
}
