/*
 * Reports the progress of a .docx generation back to the editing screen of the given
 * WordExportAction. Start shows the loading indicator. Error hides it and shows a failure toast.
 * Completion hides it and passes the saved path to the wrapper's callback.
 */
package app.ui.callback;

import app.core.GetWordUtil;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import common.util.Logger;
import app.common.util.ToastUtils;

public final class WordGenerateCallback implements GetWordUtil.CallBack {
    public final WordExportAction wrapper;
    public final String fileName;
    public final String audioName;

    @Override
    public void onError() {
        Logger.log(EditRecordActivity.getLogTag(this.wrapper.activity), "generate word error");
        EditRecordActivity.hideLoading(this.wrapper.activity);
        ToastUtils.showToast(this.wrapper.activity, this.wrapper.activity.getResources().getString(R.string.generate_word_error));
    }

    @Override
    public void onStart() {
        Logger.log(EditRecordActivity.getLogTag(this.wrapper.activity), "start generate word");
        EditRecordActivity.showLoading(this.wrapper.activity);
    }

    @Override
    public void onCompleted() {
        Logger.log(EditRecordActivity.getLogTag(this.wrapper.activity), "generate word completed");
        EditRecordActivity.hideLoading(this.wrapper.activity);
        // The path is audioName followed by fileName with no separator added. WordExportAction
        // passes its doc directory as audioName, so directory D and "a.docx" give D + "a.docx".
        this.wrapper.callback.onResult(audioName + fileName);
    }

    public WordGenerateCallback(WordExportAction wrapper, String audioName, String fileName) {
        this.wrapper = wrapper;
        this.audioName = audioName;
        this.fileName = fileName;
    }
}
