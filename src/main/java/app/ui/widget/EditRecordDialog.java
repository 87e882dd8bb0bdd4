package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import com.velvalia.aicloud_speech_transcriber.R;

/** Asks what to do with a record left unsaved: delete it (confirm) or keep it as it was (cancel). */
public class EditRecordDialog extends Dialog {
    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }

    public EditRecordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit_record);
    }

    /**
     * Until this is called the buttons do nothing; afterwards a tap only calls the listener, which
     * must dismiss the dialog itself.
     */
    public void setClickListener(ClickListener listener) {
        findViewById(R.id.tv_edit_record_confirm).setOnClickListener(v -> listener.onConfirm());
        findViewById(R.id.tv_edit_record_cancel).setOnClickListener(v -> listener.onCancel());
    }
}
