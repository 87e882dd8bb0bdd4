/*
 * Dialog with a title, one text field and two buttons, whose clicks it routes to confirm and
 * cancel listeners set by the caller. initDialog sets the layout, and every getter and setter
 * looks its view up again with findViewById, so they work only after the content view is set. Each
 * listener must be set before its button is clicked, or onClick throws.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditTextDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Null until setConfirmListener is called; a confirm click while it is still null throws.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public EditTextDialog(@NotNull Context context) {
        super(context);
    }

    public final void setCancelListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cancelListener=listener;
    }

    @Override
    public  void initDialog() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text_edit);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the window don't close it, so the user must choose one of the two buttons.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_later)).setOnClickListener(this);
        ((TextView) findViewById(R.id.dialog_confirm)).setOnClickListener(this);
        ((EditText) findViewById(R.id.dialog_content)).requestFocus();
    }

    /**
     * Reads the field on each call, so it returns whatever the user has typed so far, possibly an
     * empty string.
     */
    @NotNull
    public final String getContent() {
        EditText et = (EditText) this.findViewById(R.id.dialog_content);
        Intrinsics.checkNotNullExpressionValue(et, "dialog_content");
        return et.getText().toString();
    }

    @NotNull
    public final EditText getContentEditText() {
        EditText et = (EditText) this.findViewById(R.id.dialog_content);
        Intrinsics.checkNotNullExpressionValue(et, "dialog_content");
        return et;
    }

    @NotNull
    public final String getTitle() {
        TextView tv = (TextView) this.findViewById(R.id.dialog_title);
        Intrinsics.checkNotNullExpressionValue(tv, "dialog_title");
        return tv.getText().toString();
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v != null) {
            // The ids come from another module's R class; a click from a view with any other id is
            // ignored.
            switch(v.getId()) {
                case com.velvalia.mtlangselector.R.id.dialog_confirm:
                    View.OnClickListener listener = this.confirmListener;
                    if (listener != null) {
                        listener.onClick(v);
                    } else {
                        // Throws when setConfirmListener was never called.
                        Intrinsics.throwUninitializedPropertyAccessException("confirmClicklistener");
                    }
                    break;
                case com.velvalia.mtlangselector.R.id.dialog_later:
                    listener = this.cancelListener;
                    if (listener != null) {
                        listener.onClick(v);
                    } else {
                        // Throws when setCancelListener was never called.
                        Intrinsics.throwUninitializedPropertyAccessException("cancelClicklistener");
                    }
                    break;
            }
        }

    }

    public final void setContent(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ((EditText) this.findViewById(R.id.dialog_content)).setText(name);
    }

    public final void setConfirmListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener=listener;
    }

    /**
     * Replaces any existing input filters with one length cap; with 10, typing stops at 10
     * characters and pasted text is cut so that at most 10 remain.
     */
    public final void setMaxLength(int maxLength) {
        EditText dialog_content = (EditText) this.findViewById(R.id.dialog_content);
        Intrinsics.checkNotNullExpressionValue(dialog_content, "dialog_content");
        dialog_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence): it writes the layout's title
     * view, since initDialog removes the window title.
     */
    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView dialog_title = (TextView) this.findViewById(R.id.dialog_title);
        Intrinsics.checkNotNullExpressionValue(dialog_title, "dialog_title");
        dialog_title.setText(title);
    }
}
