/*
 * Runs the export option picked in the export loading dialog for the record being edited. It
 * closes that dialog, clears the exporting flag and refuses empty editor text; when the dialog's
 * MT-result box is checked, it also builds the joined translations. The Integer picks the action:
 * 0 makes a .docx through the server, 1 to 3 start view-model exports, and 4 copies text to the
 * clipboard. Null or any other value does nothing.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.widget.TextView;

import app.core.InputMethodUtil;
import app.core.StoragePaths;
import app.core.StringUtils;
import app.core.GetWordUtil;
import app.dialog.LoadingDialog;
import app.viewmodel.PlaybackViewModel;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.WordGenerateRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.Info;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ASREditText;
import app.common.util.ResultConsumer;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class WordExportAction<T> implements ResultConsumer<Integer> {
    public final EditRecordActivity activity;
    /**
     * Holds the LoadingDialog whose option this consumer receives; its element must be set before
     * onResult runs.
     */
    public final Ref.ObjectRef loadingHolder;
    /**
     * Receives the output of every export branch except the clipboard copy; WordGenerateCallback
     * reaches it through this object.
     */
    public final ResultConsumer callback;

    /**
     * The dialog is closed and the exporting flag cleared before any check, so an empty text or
     * title still ends the export state.
     */
    @Override
    public final void onResult(Integer t) {
        ((LoadingDialog)this.loadingHolder.element).dismiss();
        EditRecordActivity.setExporting(this.activity, false);
        ASREditText contentView = (ASREditText)this.activity.findViewById(R.id.et_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "et_content");
        CharSequence contentText = contentView.getText();
        // With no editor text nothing is exported, not even the clipboard option.
        if (TextUtils.isEmpty(contentText)) {
            String message = this.activity.getResources().getString(R.string.audio_data_text_null);
            ToastUtils.showToast(this.activity, message);
        } else {
            contentView = (ASREditText)this.activity.findViewById(R.id.et_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "et_content");
            String content = contentView.getText().toString();
            StringBuilder sb = new StringBuilder();
            boolean asrChecked = ((LoadingDialog)this.loadingHolder.element).isMTResultChecked();
            if (asrChecked) {
                List sentences = EditRecordActivity.getViewModel(this.activity).getSentences();
                // The view model's sentences are used when present; otherwise the sentence list of
                // its ASR record is used, and that fallback must not be null.
                if (sentences == null) {
                    AsrSentenceList sentenceList = EditRecordActivity.getViewModel(this.activity).getAsrRecord().getAsrSentenceList();
                    Intrinsics.checkNotNullExpressionValue(sentenceList, "editRecordViewModel.asrRecord.asrSentenceList");
                    sentences = sentenceList.getData();
                }

                String translations = StringUtils.concatTranslations(sentences);
                sb.append(translations);
            }

            if (t != null && t == 0) {
                String title = ((TextView)this.activity.findViewById(R.id.tv_title)).getText().toString();
                if (TextUtils.isEmpty(title)) {
                    String message = this.activity.getResources().getString(R.string.audio_data_title_null);
                    ToastUtils.showToast(this.activity, message);
                    // An empty title stops option 0 with a toast, after the dialog has already
                    // closed.
                    return;
                }

                String docDir = StoragePaths.INSTANCE.getDocDir(this.activity);
                String fileName = EditRecordActivity.getViewModel(this.activity).getRecordName() + ".docx";
                GetWordUtil generator = GetWordUtil.INSTANCE;
                String serverUrl = this.activity.getResources().getString(com.velvalia.mtlangselector.R.string.server_url);
                Intrinsics.checkNotNullExpressionValue(serverUrl, "resources.getString(R.string.server_url)");
                // The text sent is the content followed directly by the translations when the box
                // is checked, so "abc" and "xyz" give "abcxyz". docDir and fileName also go to
                // WordGenerateCallback, whose completion reports them joined.
                generator.generateWord(serverUrl, "lc/open/generateWord", docDir, fileName, new WordGenerateRequestBean("docx", asrChecked ? content + sb : content), new WordGenerateCallback(this, docDir, fileName));
            } else if (t != null && t == 1) {
                EditRecordActivity.showLoading(this.activity);
                if (asrChecked) {
                    Info info = EditRecordActivity.getViewModel(this.activity).getInfo();
                    // Option 1 passes the text and the translations separately, with the MT
                    // property of the view model's Info, or null when there is none.
                    EditRecordActivity.getViewModel(this.activity).exportWithAsr(content, sb.toString(), info != null ? info.getMtProperty() : null, this.activity.getBaseContext(), this.callback);
                } else {
                    EditRecordActivity.getViewModel(this.activity).exportPlain(content, this.activity.getBaseContext(), this.callback);
                }
            } else if (t != null && t == 2) {
                EditRecordActivity.showLoading(this.activity);
                PlaybackViewModel viewModel = EditRecordActivity.getViewModel(this.activity);
                if (asrChecked) {
                    // Options 2 and 4 join the text and the translations the same way as option 0.
                    content = content + sb;
                }

                viewModel.exportWithContent(content, this.activity.getBaseContext(), this.callback);
            } else if (t != null && t == 3) {
                EditRecordActivity.showLoading(this.activity);
                // Option 3 ignores the editor text and the translations and lets the view model
                // export on its own.
                EditRecordActivity.getViewModel(this.activity).exportText(this.activity.getBaseContext(), this.callback);
            } else if (t != null && t == 4) {
                if (asrChecked) {
                    content = content + sb;
                }

                // Option 4 shows no loading indicator and does not call the callback.
                InputMethodUtil.copyToClipboard(this.activity.getBaseContext(), content);
            }

        }
    }

    public WordExportAction(EditRecordActivity activity, Ref.ObjectRef loadingHolder, ResultConsumer callback) {
        this.activity = activity;
        this.loadingHolder = loadingHolder;
        this.callback = callback;
    }
}
