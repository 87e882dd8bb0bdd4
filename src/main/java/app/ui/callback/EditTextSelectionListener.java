/*
 * Forwards each selection change in the activity's ASREditText to the activity, after logging the
 * start and end offsets at debug level. The two offsets are passed through unchanged, so a caret
 * with no selection arrives with selStart equal to selEnd.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ASREditText;

import common.util.Logger;

public
final
class EditTextSelectionListener implements ASREditText.OnSelectionChangedListener {

    public final EditRecordActivity activity;

    public EditTextSelectionListener (final EditRecordActivity activity) { this.activity = activity; }

    @Override
    public void onSelectionChanged (final int selStart, final int selEnd)
    {
        Logger.debug(EditRecordActivity.getLogTag(activity), "selStart=" + selStart + ",selEnd=" + selEnd);
        EditRecordActivity.onSelectionChanged(this.activity, selStart, selEnd);
    }

}
