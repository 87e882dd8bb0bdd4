/*
 * Edits one transcription record loaded from a local id or a server job_uid. The sentences' texts
 * are joined into one edit box, and the lengths array keeps each sentence's share so the edited
 * text can be split back on save or search. PlaybackViewModel does the loading, saving, playback
 * and translation. Observer and listener classes are given this activity and call back into its
 * static methods such as setupEditText, saveRecord and onMtStatusChecked. Translation runs as
 * start, then status polling, then filling two panes, where a tap marks the same sentence in both
 * and scrolls to it.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProviders;
import app.common.util.ToastUtils;
import app.core.TextViewUtils;
import app.dialog.MTLangDialog;
import app.dialog.OnMTPropertyListener;
import app.dialog.EditTextDialog;
import app.dialog.LoadingDialog;
import app.dialog.ShareDialog;
import app.dialog.TextDialog;
import app.home.viewmodel.RecordViewModelFactory;
import app.payment.dialog.BottomSelectDialog;
import app.ui.base.BaseActivity;
import app.ui.callback.*;
import app.prefs.RecordPrefs;
import app.ui.widget.EditRecordDialog;
import app.viewmodel.PlaybackViewModel;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResult;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem;
import com.velvalia.aicloud_speech_transcriber.view.widget.ASREditText;
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.hcicloud_translater.model.CheckMTStatusResBean;
import com.velvalia.hcicloud_translater.model.MTPropertyResBean;
import com.velvalia.hcicloud_translater.model.StartMTResBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Ref;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Shows a record (local "id" or server "job_uid"): edit its text and title, play its audio, search, save or delete it. */
public class EditRecordActivity extends BaseActivity {
    private PlaybackViewModel viewModel;
    private String jobUid;
    private AsrRecord record;
    /**
     * Character count of each sentence inside et_content's text; onBeforeTextChanged keeps them
     * summing to the text length. Example: sentences "Hi." and "Bye." give {3, 4}, so offset 5
     * lies in sentence 1.
     */
    private int[] lengths = new int[0];
    /**
     * The joined text as last loaded or saved; isEdited compares the edit box against it.
     */
    private String savedText = "";
    /**
     * trackingTouch is reported by isDurationFrozen and isProgressFrozen. exporting blocks a
     * second export sheet. scrolling is reported by isScrolling.
     */
    private boolean trackingTouch, exporting, scrolling;
    private long audioDuration, playPosition;
    /**
     * Cached by applyMtProperty, so only the first translate call loads the language properties.
     */
    private MTPropertyResBean mtProperty;
    /**
     * Task id returned by startMT, used for each status poll.
     */
    private String mtUid;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_record);
    }

    @Override
    public void initView() {
        initLoadingView1();
        findViewById(R.id.iv_back).setOnClickListener(new EditRecordBackClickListener(this));
        findViewById(R.id.tv_save).setOnClickListener(new EditRecordSaveClickListener(this));
        findViewById(R.id.tv_edit_delete).setOnClickListener(v -> showDeleteDialog());
        findViewById(R.id.tv_edit_search).setOnClickListener(v -> openSearch());
        findViewById(R.id.tv_edit_translate).setOnClickListener(v -> translate());
        findViewById(R.id.tv_edit_export).setOnClickListener(v -> showExportDialog());
        findViewById(R.id.tv_audio_speed).setOnClickListener(new EditRecordSpeedClickListener(this));
        findViewById(R.id.rl_pop_tip).setOnClickListener(new EditRecordPopTipHider(this));
        findViewById(R.id.rl_drainage_tip).setOnClickListener(new EditRecordDrainageTipListener(this));
        ((MyScrollView) findViewById(R.id.scrollView_mt)).setOnScrollChangedListener(new EditRecordScrollListener(this));
        ((MyScrollView) findViewById(R.id.scrollView_mt_result)).setOnScrollChangedListener(new EditRecordScrollListener(this));
        // The same touch listener serves both scroll views and both text panes.
        for (int id : new int[]{R.id.scrollView_mt, R.id.scrollView_mt_result, R.id.tv_content_mt, R.id.tv_content_mt_result})
            findViewById(id).setOnTouchListener(new EditRecordTouchListener(this));
        findViewById(R.id.tv_content_mt).setOnClickListener(new EditRecordClickListener2(this));
        findViewById(R.id.tv_content_mt_result).setOnClickListener(new EditRecordClickListener2(this));
        findViewById(R.id.btn_play).setOnClickListener(v -> viewModel.play());
        findViewById(R.id.tv_title).setOnClickListener(v -> editTitle());
        ((SeekBar) findViewById(R.id.seek_bar)).setOnSeekBarChangeListener(new EditSeekBarListener(this));
        findViewById(R.id.et_content).setOnFocusChangeListener(new EditRecordFocusListener(this));
        // 继续录音: the recorder goes on in this local record; the editor closes (the recorder opens it again when saved).
        findViewById(R.id.rl_continue).setOnClickListener(v -> {
            // Only a local record, which has an id extra, can be continued; for a server record
            // the tap does nothing.
            if (getIntent().getLongExtra("id", -1L) == -1L) return;
            viewModel.reset();
            startActivity(new Intent(this, AudioRecorderActivity.class).putExtra("id", getIntent().getLongExtra("id", -1L)));
            finish();
        });
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new RecordViewModelFactory()).get(PlaybackViewModel.class);
        // The same observer class handles both the loaded record and the server error stream.
        viewModel.getRecordLiveData().observe(this, new EditRecordLoadObserver<>(this));
        viewModel.getOutRecordErrorData().observe(this, new EditRecordLoadObserver(this));
        viewModel.getNoFileData().observe(this, new AudioMissingObserver<>(this));
        viewModel.getPcmProgressData().observe(this, new PcmDurationObserver<>(this));
        viewModel.getPlaybackStateData().observe(this, new PlayStateObserver<>(this));
        viewModel.getPositionLiveData().observe(this, new EditRecordDurationObserver<>(this));
        viewModel.getDurationData().observe(this, new EditRecordDurationObserver<>(this));
        viewModel.getPreparedData().observe(this, new EditRecordBooleanObserver<>(this));
        viewModel.getOutUpdateResult().observe(this, new EditRecordResultObserver(this));
        viewModel.getMtPropertyLiveData().observe(this, new EditRecordMtPropertyObserver<>(this));
        viewModel.getTranslationLiveData().observe(this, new EditRecordTranslationObserver<>(this));
        viewModel.getCheckMTStatusResult().observe(this, new MtStatusObserver<>(this));
    }

    @Override
    public void initData() {
        long id = getIntent().getLongExtra("id", -1L);
        jobUid = getIntent().getStringExtra("job_uid");
        showLoading();
        // The drainage tip shows only for a server record that RecordPrefs does not mark as
        // recorded.
        if (jobUid != null && !RecordPrefs.INSTANCE.isRecorded(this, jobUid)) findViewById(R.id.rl_drainage_tip).setVisibility(View.VISIBLE);
        // A local id wins when both extras are given; with neither, nothing loads and the loading
        // view stays shown.
        if (id != -1L) viewModel.loadRecord(id);
        else if (jobUid != null) viewModel.loadOutRecord(jobUid);
    }

    @Override
    public void onBackPressed() {
        goBack(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; a cancelled or empty result is ignored.
        if (resultCode != RESULT_OK || data == null) return;
        SearchResult result = (SearchResult) data.getSerializableExtra("key_search_result");
        if (result != null) showSearchResult(this, result);
    }

    /** Selects the picked hit (its first occurrence in its sentence) in the text. */
    public static void showSearchResult(EditRecordActivity a, SearchResult result) {
        // item.index is the hit's sentence and positions are offsets inside it. If several items
        // are selected, the last one's selection stays.
        for (SearchResultItem item : result.items) {
            if (!item.selected) continue;
            int start = item.positions.get(0);
            // Adds the lengths of the sentences before it. Example: lengths {5, 8, 6}, index 2 and
            // position 3 give start 5 + 8 + 3 = 16.
            for (int i = 0; i < item.index && i < a.lengths.length; i++) start += a.lengths[i];
            ASREditText et = a.findViewById(R.id.et_content);
            et.requestFocus();
            // A 4-character search text then selects 16 to 20, clipped to the text length.
            et.setSelection(start, Math.min(start + result.text.length(), et.length()));
        }
    }

    private void openSearch() {
        if (record == null) return;
        // The search gets the edited text in a copy of the sentences; the record keeps its saved
        // text and title.
        AsrRecord edited = new AsrRecord();
        edited.setDuration(record.getDuration());
        if (record.getAsrSentenceList() != null) {
            List<AsrSentence> copy = new ArrayList<>();
            for (AsrSentence s : record.getAsrSentenceList().getData()) copy.add(new AsrSentence(s.getStartTime(), s.getEndTime(), s.getContent()));
            edited.setAsrSentenceList(new AsrSentenceList(copy));
        }
        applyText(this, edited);
        // Request code 1 brings the picked hit back through onActivityResult.
        startActivityForResult(new Intent(this, EditRecordSearchActivity.class).putExtra("key_sentences", edited.getAsrSentenceList()), 1);
    }

    private void translate() {
        if (viewModel.getCurrentRecord() == null) return;
        // applyMtProperty stores the loaded properties in mtProperty, so later taps open the
        // language dialog without a request.
        if (mtProperty == null) viewModel.loadMtProperty();
        else applyMtProperty(this, mtProperty);
    }

    /** The export sheet: its choice goes to WordExportAction, the file written to the share sheet. */
    private void showExportDialog() {
        if (record == null || exporting) return;
        // Stays set until setExporting clears it, so repeated taps do not stack export sheets.
        exporting = true;
        // The holder lets the export callback reach the dialog that is created after the
        // callback's holder.
        Ref.ObjectRef<LoadingDialog> dialog = new Ref.ObjectRef<>();
        // The second argument is true only for a local record.
        dialog.element = LoadingDialog.Companion.newInstance(((TextView) findViewById(R.id.et_content)).getText().toString(), jobUid == null);
        // Exporting the translation is offered only when the translation pane has text.
        dialog.element.setNeedExportMTResult(((TextView) findViewById(R.id.tv_content_mt_result)).length() > 0);
        dialog.element.setCallack(new WordExportAction<>(this, dialog, new FileSelectedConsumer<>(this)));
        dialog.element.show(getSupportFragmentManager(), "export");
    }

    public static void setExporting(EditRecordActivity a, boolean exporting) {
        a.exporting = exporting;
    }

    public static void openFile(EditRecordActivity a, String path, boolean audio) {
        a.runOnUiThread(() -> ShareDialog.Companion.newInstance(path, audio).show(a.getSupportFragmentManager(), "share"));
    }

    public static void openFile$default(EditRecordActivity a, String path, boolean audio, int mask, Object unused) {
        // Bit 2 of mask means audio was left at its default, which is false.
        openFile(a, path, (mask & 2) == 0 && audio);
    }

    private void editTitle() {
        EditTextDialog dialog = new EditTextDialog(this);
        dialog.setTitle(getString(R.string.edit_record_title));
        dialog.setContent(((TextView) findViewById(R.id.tv_title)).getText().toString());
        dialog.setConfirmListener(new EditRecordTitleClickListener(this, dialog));
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showDeleteDialog() {
        EditRecordDialog dialog = new EditRecordDialog(this);
        dialog.setClickListener(new EditRecordDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Unsaved means the text differs from savedText or the title differs from the record's title;
     * with no record loaded it is never unsaved.
     */
    private boolean isEdited() {
        return record != null && (!savedText.equals(((TextView) findViewById(R.id.et_content)).getText().toString())
                || !TextUtils.equals(record.getTitle(), ((TextView) findViewById(R.id.tv_title)).getText()));
    }

    /** Puts the edited text back into the record's sentences, split at the sentence lengths the edits kept up to date. */
    private static void applyText(EditRecordActivity a, AsrRecord r) {
        String text = ((TextView) a.findViewById(R.id.et_content)).getText().toString();
        r.setTitle(((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        if (r.getAsrSentenceList() == null) r.setAsrSentenceList(new AsrSentenceList());
        List<AsrSentence> data = r.getAsrSentenceList().getData();
        // A record without sentences gets the whole text as one sentence spanning its duration, or
        // stays empty when there is no text; lengths becomes a single entry.
        if (data.isEmpty()) {
            if (!text.isEmpty()) data.add(new AsrSentence(0L, r.getDuration(), text));
            a.lengths = new int[]{text.length()};
            return;
        }
        // Each sentence takes its lengths[i] characters in order. Example: "Hi!Bye." with {3, 4}
        // gives "Hi!" and "Bye.". This depends on lengths having one entry per sentence and
        // summing to the text length.
        for (int i = 0, pos = 0; i < data.size(); pos += a.lengths[i++]) data.get(i).setContent(text.substring(pos, pos + a.lengths[i]));
    }

    public static PlaybackViewModel getViewModel(EditRecordActivity a) {
        return a.viewModel;
    }

    public static PlaybackViewModel getAudioPlayer(EditRecordActivity a) {
        return a.viewModel;
    }

    public static IjkMediaPlayer getPlayer(EditRecordActivity a) {
        return a.viewModel.getPlayer();
    }

    public static String getRecordUid(EditRecordActivity a) {
        return a.jobUid;
    }

    public static String getRecordKey(EditRecordActivity a) {
        return a.jobUid;
    }

    public static void setScrolling(EditRecordActivity a, boolean scrolling) {
        a.scrolling = scrolling;
    }

    public static void saveRecord(EditRecordActivity a) {
        // Saves the view model's current record, not the copy held in record.
        saveRecord(a, a.viewModel.getCurrentRecord());
    }

    public static void saveRecord(EditRecordActivity a, AsrRecord r) {
        if (r == null) return;
        applyText(a, r);
        a.viewModel.save(r, a.jobUid);
        // savedText is updated after the save, so isEdited turns false until the next edit.
        a.savedText = ((TextView) a.findViewById(R.id.et_content)).getText().toString();
        ToastUtils.showShort(a, R.string.edit_record_saved);
    }

    public static void deleteRecord(EditRecordActivity a) {
        // Only a local record is deleted here; for a server record the screen only closes.
        if (a.jobUid == null && a.record != null) a.viewModel.delete(a.record);
        a.viewModel.reset();
        a.finish();
    }

    /** Drops the unsaved edits: the text and title go back to the saved record. */
    public static void discardRecord(EditRecordActivity a) {
        if (a.record == null) return;
        ((TextView) a.findViewById(R.id.tv_title)).setText(a.record.getTitle());
        // setupEditText rebuilds both the text and lengths from the view model's current record.
        setupEditText(a, a.findViewById(R.id.et_content));
    }

    public static void clearRecord(EditRecordActivity a) {
        a.record = null;
    }

    public static void goBack(EditRecordActivity a) {
        if (!a.isEdited()) {
            a.viewModel.reset();
            a.finish();
            return;
        }
        TextDialog dialog = TextDialog.Companion.newInstance(a.getString(R.string.edit_record_unsaved), "", a.getString(R.string.confirm), a.getString(R.string.cancel));
        // The dialog's listener decides whether the screen closes without saving.
        dialog.setCallback(new ActivityFinishDialogListener(a, dialog));
        dialog.show(a.getSupportFragmentManager(), "finish");
    }

    public static void refreshRecord(EditRecordActivity a) {
        a.viewModel.loadOutRecord(a.jobUid);
    }

    public static void showRecordError(EditRecordActivity a, Throwable t) {
        ToastUtils.showShort(a, String.valueOf(t.getMessage()));
    }

    public static void bindRecordData(EditRecordActivity a, AsrRecord r) {
        a.record = r;
    }

    public static void setAudioDuration(EditRecordActivity a, long duration) {
        // The seek bar runs in the same units as updateProgress (milliseconds), with the duration
        // cast to int.
        a.audioDuration = duration;
        ((SeekBar) a.findViewById(R.id.seek_bar)).setMax((int) duration);
    }

    public static void setupEditText(EditRecordActivity a, ASREditText et) {
        AsrRecord r = a.viewModel.getCurrentRecord();
        // For a server record the current record also becomes the copy that isEdited and
        // discardRecord compare against.
        if (a.jobUid != null) a.record = r;
        List<AsrSentence> data = r.getAsrSentenceList() == null ? null : r.getAsrSentenceList().getData();
        StringBuilder sb = new StringBuilder();
        // At least one entry is kept, so typed text always has a sentence for onBeforeTextChanged
        // to add to.
        int[] l = new int[data == null || data.isEmpty() ? 1 : data.size()];
        for (int i = 0; data != null && i < data.size(); i++) {
            String c = data.get(i).getContent() == null ? "" : data.get(i).getContent();
            l[i] = c.length();
            sb.append(c);
        }
        a.savedText = sb.toString();
        et.setText(a.savedText);
        // lengths is replaced after setText, so any changes the watcher made to the old array
        // during setText are thrown away.
        a.lengths = l;
        // The tag marks that the listeners are already attached, so repeated calls add them only
        // once.
        if (et.getTag() == null) {
            et.setTag(a);
            et.addTextChangedListener(new EditTextWatcher(a));
            et.setOnSelectionChangedListener(new EditTextSelectionListener(a));
        }
    }

    public static void setupMtView(EditRecordActivity a, TextView tv) {
        List<AsrSentence> data = a.viewModel.getCurrentRecord().getAsrSentenceList() == null ? null : a.viewModel.getCurrentRecord().getAsrSentenceList().getData();
        StringBuilder src = new StringBuilder(), mt = new StringBuilder();
        for (int i = 0; data != null && i < data.size(); i++) {
            // Only translated sentences appear, one per line in both panes, so line n is the same
            // sentence in each. Every line ends with '\n', which lineStart depends on.
            if (data.get(i).getMtResult() == null) continue;
            src.append(data.get(i).getContent()).append('\n');
            mt.append(data.get(i).getMtResult()).append('\n');
        }
        tv.setText(src);
        ((TextView) a.findViewById(R.id.tv_content_mt_result)).setText(mt);
    }

    /** Offers the language pairs; a pair the server lists starts the record's translation. */
    public static void applyMtProperty(EditRecordActivity a, MTPropertyResBean bean) {
        a.mtProperty = bean;
        MTLangDialog dialog = new MTLangDialog(a);
        dialog.setFromLang(MTLangDialog.defaultFromIndex);
        dialog.setToLang(MTLangDialog.defaultToIndex);
        dialog.setOnLangChangeListener(new OnMTPropertyListener() {
            public void onLangChanged(int errorCode, String message) {
                ToastUtils.showShort(a, message);
            }

            public void onLangPairChanged(String pair) {
                dialog.dismiss();
                // The chosen pair must equal a capKey in any of the property groups.
                for (MTPropertyResBean.DataDTO d : bean.data) for (MTPropertyResBean.DataDTO.PropertyListDTO p : d.propertyList)
                    if (pair.equals(p.capKey)) {
                        a.showLoading();
                        a.viewModel.startMT(pair, a.jobUid);
                        return;
                    }
                ToastUtils.showShort(a, R.string.mt_pair_unsupported);
            }
        });
        dialog.show();
    }

    public static void showMtPropertyError(EditRecordActivity a, Throwable t) {
        showRecordError(a, t);
    }

    public static void onTranslationStarted(EditRecordActivity a, StartMTResBean bean) {
        // With no task id the translation never starts, and the server's message is shown.
        if (bean.data == null) {
            a.hideLoading();
            ToastUtils.showShort(a, String.valueOf(bean.message));
            return;
        }
        a.mtUid = bean.data;
        a.viewModel.checkMTStatus(a.mtUid);
    }

    public static void onTranslationFailed(EditRecordActivity a, Result.Error e) {
        onMtStatusCheckError(a, e.getException());
    }

    public static void onMtStatusCheckError(EditRecordActivity a, Throwable t) {
        a.hideLoading();
        showRecordError(a, t);
    }

    /** Status 2: still translating, asked again shortly; 1: the results go beside their sentences, a local record keeps them. */
    public static void onMtStatusChecked(EditRecordActivity a, CheckMTStatusResBean bean) {
        if (bean.data != null && bean.data == 2) {
            // Polls again after 300 ms through ll_mt's handler, using the task id kept from
            // onTranslationStarted.
            a.findViewById(R.id.ll_mt).postDelayed(() -> a.viewModel.checkMTStatus(a.mtUid), 300);
            return;
        }
        a.hideLoading();
        AsrRecord r = a.viewModel.getCurrentRecord();
        // Any other state without results ends the wait with the server's message.
        if (bean.results == null || r == null) {
            ToastUtils.showShort(a, String.valueOf(bean.message));
            return;
        }
        List<AsrSentence> data = r.getAsrSentenceList() == null ? null : r.getAsrSentenceList().getData();
        // Results are matched to sentences by index; extra results or extra sentences are left as
        // they are.
        for (int i = 0; data != null && i < data.size() && i < bean.results.size(); i++) data.get(i).setMtResult(bean.results.get(i));
        r.setMtStatus(1);
        if (a.jobUid == null) a.viewModel.save(r, null);
        setupMtView(a, a.findViewById(R.id.tv_content_mt));
        bindMtStatus(a, 1);
    }

    public static void bindMtStatus(EditRecordActivity a, int status) {
        // The panel shows only with a nonzero status and some translated text in its pane.
        boolean shown = status != 0 && ((TextView) a.findViewById(R.id.tv_content_mt_result)).length() > 0;
        a.findViewById(R.id.ll_mt).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Keeps each sentence's length in step with an edit of count chars at start replaced by after chars. */
    public static void onBeforeTextChanged(EditRecordActivity a, int start, int count, int after) {
        int[] l = a.lengths;
        int pos = 0, k = -1;
        for (int i = 0; i < l.length; i++) {
            int end = pos + l[i];
            // The first sentence whose end lies past start receives the inserted text. An edit at
            // the very end goes to the last sentence.
            if (k < 0 && (start < end || i == l.length - 1)) k = i;
            // Each sentence loses its overlap with the removed span. Example: lengths {3, 4} and 2
            // characters removed at 2 lose 1 each, giving {2, 3}.
            l[i] -= Math.max(0, Math.min(end, start + count) - Math.max(pos, start));
            pos = end;
        }
        // Inserting 5 then gives {7, 3}: 10 characters, which is 7 - 2 + 5.
        if (k >= 0) l[k] += after;
    }

    /** A tap in the text seeks the audio to the start of the sentence tapped. */
    public static void onSelectionChanged(EditRecordActivity a, int selStart, int selEnd) {
        AsrRecord r = a.viewModel.getCurrentRecord();
        // Only a caret, not a range, seeks the audio.
        if (selStart != selEnd || r == null || r.getAsrSentenceList() == null) return;
        List<AsrSentence> data = r.getAsrSentenceList().getData();
        for (int i = 0, pos = 0; i < data.size() && i < a.lengths.length; pos += a.lengths[i++]) {
            // A caret exactly on a boundary counts as the next sentence; sentences without a start
            // time are skipped.
            if (selStart < pos + a.lengths[i] && data.get(i).getStartTime() != null) {
                a.viewModel.seekTo(data.get(i).getStartTime());
                return;
            }
        }
    }

    public static void setFocusState(EditRecordActivity a, boolean hasFocus) {
        // Focusing the text pauses playback; losing focus changes nothing.
        if (hasFocus) a.viewModel.pause();
    }

    public static void onFlagChanged(EditRecordActivity a) {
        // The duration is taken from the player only once it reports a positive value.
        if (a.viewModel.getPlayer() != null && a.viewModel.getPlayer().getDuration() > 0) setAudioDuration(a, a.viewModel.getPlayer().getDuration());
    }

    public static boolean isDurationFrozen(EditRecordActivity a) {
        return a.trackingTouch;
    }

    public static boolean isProgressFrozen(EditRecordActivity a) {
        return a.trackingTouch;
    }

    public static void setTrackingTouch(EditRecordActivity a, boolean tracking) {
        a.trackingTouch = tracking;
    }

    public static void updateProgress(EditRecordActivity a, long ms) {
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress((int) ms);
    }

    public static void setPlayPosition(EditRecordActivity a, long ms) {
        a.playPosition = ms;
    }

    public static void openSpeedSetting(EditRecordActivity a) {
        // The labels come from a string array, and SpeedSelectListener gets the same array to read
        // the picked level.
        String[] levels = a.getResources().getStringArray(R.array.edit_record_speeds);
        BottomSelectDialog dialog = new BottomSelectDialog();
        dialog.show(Arrays.asList(levels), new SpeedSelectListener(a, levels, dialog), a.getSupportFragmentManager(), a.getString(R.string.edit_record_speed));
    }

    // The translation panes (one sentence a line in each): a tap marks its sentence in both and scrolls to it.
    public final LineHelper lineHelper = new LineHelper();
    private float touchDownX, touchDownY;
    /**
     * Index of the marked sentence line, or -1 for none; bindTextAndScroll does nothing while it
     * is -1.
     */
    private int selectedPosition = -1;

    /** The sentence holding an offset of the source pane's text, or of the translation pane's. */
    public final class LineHelper {
        public int getLineForOffset(int offset) {
            return lineOf(R.id.tv_content_mt, offset);
        }

        public int getLineForOffsetResult(int offset) {
            return lineOf(R.id.tv_content_mt_result, offset);
        }

        private int lineOf(int id, int offset) {
            CharSequence s = ((TextView) findViewById(id)).getText();
            int line = 0;
            // Counts the '\n' characters before offset. Example: for "ab\ncd\n", offset 4 gives 1,
            // and offset 2, which is on the first '\n', gives 0.
            for (int i = TextUtils.indexOf(s, '\n'); i >= 0 && i < offset; i = TextUtils.indexOf(s, '\n', i + 1)) line++;
            return line;
        }
    }

    public float getTouchDownX() {
        return touchDownX;
    }

    public void setTouchDownX(float x) {
        touchDownX = x;
    }

    public float getTouchDownY() {
        return touchDownY;
    }

    public void setTouchDownY(float y) {
        touchDownY = y;
    }

    public static boolean isScrolling(EditRecordActivity a) {
        return a.scrolling;
    }

    public static void setSelectedPosition(EditRecordActivity a, int position) {
        a.selectedPosition = position;
    }

    /** Marks the sentence at offset of tv (either pane) in both panes. */
    public static void markTextSelected(EditRecordActivity a, int offset, TextView tv) {
        // The line is looked up in the tapped pane and then marked at the same index in both
        // panes.
        a.selectedPosition = tv.getId() == R.id.tv_content_mt ? a.lineHelper.getLineForOffset(offset) : a.lineHelper.getLineForOffsetResult(offset);
        for (int id : new int[]{R.id.tv_content_mt, R.id.tv_content_mt_result}) {
            TextView pane = a.findViewById(id);
            // Each pane is rebuilt as a plain SpannableString, so the previous mark is dropped
            // before the new one is added.
            SpannableString s = new SpannableString(pane.getText().toString());
            int start = lineStart(s, a.selectedPosition);
            // The span runs up to the line's '\n', which lineStart has checked exists.
            if (start >= 0) s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(a, R.color.main_blue)), start, TextUtils.indexOf(s, '\n', start), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pane.setText(s);
        }
    }

    /** Scrolls the pane so the marked sentence is at its top. */
    public static void bindTextAndScroll(EditRecordActivity a, TextView tv, MyScrollView scrollView) {
        // The target comes from this pane's own layout, since the two panes can wrap lines
        // differently.
        if (a.selectedPosition >= 0) scrollView.smoothScrollTo(0, getScrollOffset(a, tv, a.selectedPosition));
    }

    /** The height in tv (in its scroll view) of the sentence at position. */
    public static int getScrollOffset(EditRecordActivity a, TextView tv, int position) {
        int start = lineStart(tv.getText(), position);
        Layout layout = tv.getLayout();
        // The top padding plus the top of the layout line holding the sentence start; a sentence
        // that is not found gives 0.
        return start < 0 ? 0 : tv.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(start));
    }

    /** A tap at (x, y) of the source pane's content: marks its sentence and scrolls the translation pane to it. */
    public static void handleMtTouch(EditRecordActivity a, int x, int y) {
        TextView tv = a.findViewById(R.id.tv_content_mt);
        markTextSelected(a, TextViewUtils.getOffsetAt(tv, x, y), tv);
        int start = lineStart(tv.getText(), a.selectedPosition);
        // The scroll coroutine gets the marked sentence's start and end in this pane.
        if (start >= 0) new MtOriginScrollCoroutine(LifecycleOwnerKt.getLifecycleScope(a), a, start, TextUtils.indexOf(tv.getText(), '\n', start)).run();
    }

    /** A tap at (x, y) of the translation pane's content: marks its sentence and scrolls the source pane to it. */
    public static void handleMtResultTouch(EditRecordActivity a, int x, int y) {
        TextView tv = a.findViewById(R.id.tv_content_mt_result);
        markTextSelected(a, TextViewUtils.getOffsetAt(tv, x, y), tv);
        int start = lineStart(tv.getText(), a.selectedPosition);
        if (start >= 0) new MtResultScrollCoroutine(LifecycleOwnerKt.getLifecycleScope(a), a, start, TextUtils.indexOf(tv.getText(), '\n', start)).run();
    }

    /** Where line (a sentence ended by '\n') starts in s, or -1 if s has no such sentence. */
    private static int lineStart(CharSequence s, int line) {
        int start = 0;
        for (int i = 0; i < line && start >= 0; i++) {
            int end = TextUtils.indexOf(s, '\n', start);
            start = end < 0 ? -1 : end + 1;
        }
        return line >= 0 && start >= 0 && TextUtils.indexOf(s, '\n', start) >= 0 ? start : -1;
    }
}
