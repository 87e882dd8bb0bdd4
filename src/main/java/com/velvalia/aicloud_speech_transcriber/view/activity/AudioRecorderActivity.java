package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager;
import com.velvalia.common.ui.voiceview.RecognitionProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import app.dialog.EditTextDialog;
import app.dialog.LevelSelectDialog;
import app.dialog.TextDialog;
import app.home.viewmodel.AudioRecordViewModelFactory;
import app.pen.sync.PenRecordManager;
import app.payment.dialog.BottomSelectDialog;
import app.ui.base.BaseActivity;
import app.ui.callback.AudioLanguageDialogListener;
import app.ui.callback.AudioPermissionCallback;
import app.ui.callback.AudioRecorderConnectObserver2;
import app.ui.callback.AudioRecorderFinishObserver;
import app.ui.callback.AudioRecorderStartObserver;
import app.ui.callback.AudioRecorderStateObserver;
import app.ui.callback.AudioRecorderStateObserver2;
import app.ui.callback.AudioRecorderStopDialogListener;
import app.ui.callback.AudioStateObserver;
import app.ui.callback.FontSizePickerListener;
import app.ui.callback.HighlightColorSpanProvider;
import app.ui.callback.RecordConfirmListener;
import app.ui.callback.RecordTimerObserver;
import app.ui.callback.RecorderButtonObserver;
import app.ui.callback.RecorderLifecycleCallback;
import app.ui.callback.RecorderProgressObserver;
import app.ui.callback.RecorderSaveClickListener;
import app.ui.callback.SceneSelectListener;
import app.ui.callback.UserInfoUpdateListener;
import app.viewmodel.AsrRecordsViewModel;
import app.viewmodel.CacheCleanupTask;

/**
 * 实时转写：手机麦克风（或录音笔）录音，边录边识别，保存后进入编辑页
 */
public final class AudioRecorderActivity extends BaseActivity {
    /**
     * This request code ties the permission prompt to its result in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    private static final String EDIT_ACTIVITY = "com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity";
    public AsrRecordsViewModel viewModel;
    public RecorderLifecycleCallback lifecycleCallback;
    /**
     * Set once back has shown the save prompt. A second back then leaves without asking again.
     */
    private boolean saveAsked;

    public static AsrRecordsViewModel getViewModel(AudioRecorderActivity activity) {
        return activity.viewModel;
    }

    public static AsrRecordsViewModel getAudioRecorderViewModel(AudioRecorderActivity activity) {
        return activity.viewModel;
    }

    public static void prepareRecording(AudioRecorderActivity activity) {
        ((TextView) activity.findViewById(R.id.tv_content)).setText("");
        ((TextView) activity.findViewById(R.id.tv_timer)).setText(app.support.TimeFormatter.INSTANCE.formatDuration(0L));
    }

    public static void resetRecorder(AudioRecorderActivity activity) {
        ((RecognitionProgressView) activity.findViewById(R.id.voice_wave)).resetAnimation();
    }

    public static void startRecording(AudioRecorderActivity activity) {
        activity.requestRecord();
    }

    /**
     * The screen stays on while recording. Pausing clears the flag so the screen can sleep again.
     */
    public static void onRecordStart(AudioRecorderActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onRecordPause(AudioRecorderActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onRecordingStarted(AudioRecorderActivity activity) {
        onRecordStart(activity);
    }

    public static void onRecordingStopped(AudioRecorderActivity activity) {
        onRecordPause(activity);
    }

    public static void refreshRecordViews(AudioRecorderActivity activity) {
        activity.findViewById(R.id.rl_pop_tip).setVisibility(View.GONE);
    }

    /**
     * Re-applies the recorder state the view model holds now to the wave and buttons.
     */
    public static void updateRecordingState(AudioRecorderActivity activity) {
        onRecorderStateChanged(activity, activity.viewModel.recorderState.getValue());
    }

    public static void refreshRecordState(AudioRecorderActivity activity) {
        updateRecordingState(activity);
    }

    public static void stopRecording(AudioRecorderActivity activity) {
        activity.viewModel.stopRecording();
    }

    /** The pen's recorder (the stop dialog ends the pen's recording through it). */
    public static PenRecordManager getRecorder(AudioRecorderActivity activity) {
        return PenRecordManager.getInstance();
    }

    /** A recording under way goes on from the source there is now (the phone's microphone once the pen is gone). */
    public static void restartRecording(AudioRecorderActivity activity) {
        if (activity.viewModel.recorderState.getValue() != AsrRecordsViewModel.RecorderState.IDLE) activity.viewModel.restartAsr(activity.getApplicationContext());
    }

    public static void setRecordStatus(AudioRecorderActivity activity, int status) {
        // status is an ordinal of RecorderState. A value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        onRecorderStateChanged(activity, AsrRecordsViewModel.RecorderState.values()[status]);
    }

    /**
     * RECORDING animates the wave as speech. Any other state except IDLE, a null state included,
     * ends the animation. IDLE restores the start label and shows the scene button again.
     */
    public static void onRecorderStateChanged(AudioRecorderActivity activity, AsrRecordsViewModel.RecorderState state) {
        RecognitionProgressView wave = activity.findViewById(R.id.voice_wave);
        if (state == AsrRecordsViewModel.RecorderState.RECORDING) {
            wave.onBeginningOfSpeech();
        } else if (state != AsrRecordsViewModel.RecorderState.IDLE) {
            wave.onEndOfSpeech();
        } else {
            ((TextView) activity.findViewById(R.id.tv_recorder_btn_text)).setText(R.string.recorder_start);
            activity.findViewById(R.id.btn_select_scene).setClickable(true);
            activity.findViewById(R.id.btn_select_scene).setVisibility(View.VISIBLE);
        }
    }

    /** Opens the editor on the record just saved (extra "id"), and leaves this screen. */
    public static void navigateToEdit(AudioRecorderActivity activity) {
        // With no saved id the editor is not opened, but this screen still closes.
        Long id = activity.viewModel.savedRecordId.getValue();
        if (id != null) {
            activity.startActivity(new Intent(activity, EditRecordActivity.class).putExtra("id", id.longValue()));
        }
        activity.finish();
    }

    /** Whether recognition is running now. */
    public boolean asrProcess() {
        // A null value, as before the first one is set, counts as not recording.
        return Boolean.TRUE.equals(viewModel.isRecording.getValue());
    }

    public AsrRecordsViewModel getViewModel() {
        return viewModel;
    }

    public void initAsrSaveObserver() {
        // LiveData hands a new observer the value it already holds, so an id saved before this
        // point also opens the editor.
        viewModel.savedRecordId.observe(this, id -> navigateToEdit(this));
    }

    public void finishRecording() {
        viewModel.stopRecording();
        viewModel.prepareNewRecord();
    }

    public void onStopped() {
        finishRecording();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_recorder).setOnClickListener(v -> onRecorderClick());
        findViewById(R.id.tv_asr_lan).setOnClickListener(v -> showLanguageDialog());
        findViewById(R.id.btn_select_scene).setOnClickListener(v -> showSceneDialog());
        findViewById(R.id.tv_font_size).setOnClickListener(v -> showFontSizeDialog());
        findViewById(R.id.tv_save).setOnClickListener(v -> showSaveDialog());
        RecognitionProgressView wave = findViewById(R.id.voice_wave);
        wave.setSingleColor(getResources().getColor(R.color.voice_view_blue));
        wave.setBarsCount(5);
        wave.setCircleRadiusInDp(3f);
        wave.setSpacingInDp(6);
        wave.setIdleStateAmplitudeInDp(2);
        wave.setRotationRadiusInDp(12);
        wave.setBarMaxHeightInDp(48);
        wave.play();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new AudioRecordViewModelFactory()).get(AsrRecordsViewModel.class);
        viewModel.isRecording.observe(this, new RecorderButtonObserver<>(this));
        viewModel.recorderState.observe(this, new AudioStateObserver<>(this));
        viewModel.timerText.observe(this, new RecordTimerObserver<>(this));
        viewModel.errorMessage.observe(this, new RecorderProgressObserver<>(this));
        viewModel.transResult.observe(this, this::showText);
        // Volume is scaled down before the wave sees it. For example, 9 becomes 5.
        viewModel.volume.observe(this, v -> ((RecognitionProgressView) findViewById(R.id.voice_wave)).onRmsChanged(v / 1.8f));
        viewModel.networkError.observe(this, new AudioRecorderConnectObserver2<>(this));
        viewModel.isPenConnected.observe(this, new AudioRecorderStateObserver<>(this));
        viewModel.penStartPress.observe(this, new AudioRecorderStartObserver<>(this));
        viewModel.penRecordEnd.observe(this, new AudioRecorderFinishObserver<>(this));
        viewModel.recordingStopped.observe(this, new AudioRecorderStateObserver2<>(this));
        viewModel.getLanguageList().observe(this, this::showLanguage);
    }

    @Override
    public void initData() {
        lifecycleCallback = new RecorderLifecycleCallback(this);
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallback);
        UserInfoManager.getInstance().updateUserInfoFromServer(new UserInfoUpdateListener(this));
        Intent intent = getIntent();
        // -1 marks a new record rather than a continued one. The save dialog and onDestroy both
        // check for it.
        viewModel.continuedId = intent.getLongExtra("id", -1L);
        // The second argument is false only when the pen started this screen.
        viewModel.connect(getApplicationContext(), !intent.getBooleanExtra("pen_start", false));
        if (intent.getBooleanExtra("pen_start", false)) {
            // With the pen as the starter, it is taken as connected without waiting for a
            // connection report.
            viewModel.isPenConnected.setValue(true);
            long sessionId = intent.getLongExtra("pen_session_id", 0L);
            long startTime = intent.getLongExtra("pen_start_time", 0L);
            // A start time of 0 starts a fresh pen recording. Any other value resumes one under
            // way, from pen_start_position.
            if (startTime == 0L) {
                AsrRecordsViewModel.startRecording$default(viewModel, getApplicationContext(), sessionId, 0L, 4, null);
            } else {
                viewModel.setStartTime(startTime);
                viewModel.resumeRecording(getApplicationContext(), sessionId, intent.getLongExtra("pen_start_position", 0L));
            }
        }
    }

    private void showText(AsrRecordsViewModel.CommitStr commit) {
        // Confirmed text stays plain, and the composing tail after it gets the highlight. For
        // example, confirmed "Hello " (6 chars) plus "wor" highlights 6 to 9.
        SpannableStringBuilder text = new SpannableStringBuilder(commit.confirmed).append(commit.composing);
        text.setSpan(new HighlightColorSpanProvider(this).invoke(), commit.confirmed.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }

    /** The first language of the server's list is the default one. */
    private void showLanguage(Result<List<AudioLanguage>> result) {
        Button lan = findViewById(R.id.tv_asr_lan);
        // Only an empty button is filled, so a later reload never overwrites a language the user
        // picked.
        if (result instanceof Result.Success && lan.getText().length() == 0) {
            List<AudioLanguage> list = ((Result.Success<List<AudioLanguage>>) result).getData();
            if (!list.isEmpty()) {
                lan.setText(list.get(0).getName());
                viewModel.setLanguageProperty(list.get(0).getProperty());
            }
        }
    }

    private void onRecorderClick() {
        // While recognising, a tap pauses. From PAUSED it resumes with no permission check.
        // Otherwise it asks for the microphone first.
        if (asrProcess()) {
            viewModel.pauseRecording();
        } else if (viewModel.recorderState.getValue() == AsrRecordsViewModel.RecorderState.PAUSED) {
            AsrRecordsViewModel.startRecordingWithDefaults(viewModel, getApplicationContext(), 0L, 0L, 6, null);
            resetRecorder(this);
        } else {
            requestRecord();
        }
    }

    private void requestRecord() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // When permission is already granted, the same callback runs as after a grant from the
            // system prompt.
            new AudioPermissionCallback(this).onConfirm(REQUEST_RECORD_AUDIO);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORD_AUDIO) return;
        // An empty result array, as from an interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new AudioPermissionCallback(this).onConfirm(requestCode);
        } else {
            new AudioPermissionCallback(this).onCancel("");
        }
    }

    private void showLanguageDialog() {
        Result<List<AudioLanguage>> result = viewModel.getLanguageList().getValue();
        // No dialog opens until the language list has loaded successfully.
        if (!(result instanceof Result.Success)) return;
        ArrayList<String> names = new ArrayList<>();
        for (AudioLanguage language : ((Result.Success<List<AudioLanguage>>) result).getData()) names.add(language.getName());
        BottomSelectDialog dialog = new BottomSelectDialog();
        dialog.show(names, new AudioLanguageDialogListener(this, names, dialog), getSupportFragmentManager(), getString(R.string.recorder_select_language));
    }

    private void showSceneDialog() {
        List<String> scenes = Arrays.asList(getResources().getStringArray(R.array.record_scenes));
        BottomSelectDialog dialog = new BottomSelectDialog();
        dialog.show(scenes, new SceneSelectListener(this, scenes, dialog), getSupportFragmentManager(), getString(R.string.recorder_select_scene));
    }

    private void showFontSizeDialog() {
        LevelSelectDialog dialog = new LevelSelectDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.recorder_font_size));
        int[] sizes = {14, 16, 18, 20, 22};
        dialog.setValues(sizes);
        // The same sizes array goes to the dialog and its listener, so the two must stay together.
        dialog.setDialogSelectListener(new FontSizePickerListener(this, sizes, dialog));
    }

    private void showSaveDialog() {
        if (Boolean.TRUE.equals(viewModel.isPenConnected.getValue()) && (asrProcess() || Boolean.TRUE.equals(viewModel.pausedState.getValue()))) { // with the pen, this button stops the pen's recording, paused or not
            TextDialog stop = TextDialog.Companion.newInstance(getString(R.string.recorder_title), getString(R.string.recorder_stop_tip), getString(R.string.confirm), getString(R.string.cancel));
            stop.setCallback(new AudioRecorderStopDialogListener(this, stop));
            stop.show(getSupportFragmentManager(), "stop");
            return;
        }
        EditTextDialog dialog = new EditTextDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.recorder_input_title));
        if (viewModel.continuedId != -1L) dialog.setContent(AsrDataManager.Companion.get().getTitle()); // a continued record keeps its title
        dialog.setConfirmListener(new RecorderSaveClickListener(this, dialog));
    }

    /** With a recording under way, back asks once whether to save it; asked already, it leaves and drops it. */
    @Override
    public void onBackPressed() {
        // A null state is not IDLE, so it prompts as well.
        if (viewModel.recorderState.getValue() == AsrRecordsViewModel.RecorderState.IDLE || saveAsked) {
            super.onBackPressed();
            return;
        }
        // This is set before the dialog shows, so even a dismissed dialog leaves the next back
        // free to exit.
        saveAsked = true;
        TextDialog dialog = TextDialog.Companion.newInstance(getString(R.string.recorder_title), getString(R.string.recorder_save_tip), getString(R.string.confirm), getString(R.string.cancel));
        dialog.setCallback(new RecordConfirmListener(this, dialog));
        dialog.show(getSupportFragmentManager(), "save");
    }

    @Override
    public void onDestroy() {
        // The callback was registered on the application, which outlives this activity. Without
        // this line it would keep the activity reachable.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallback);
        // Only a new recording that was never saved, on a screen that is finishing rather than
        // being recreated, is stopped and has its cache cleaned. A continued record keeps its
        // data.
        if (isFinishing() && viewModel.recorderState.getValue() != AsrRecordsViewModel.RecorderState.IDLE && viewModel.savedRecordId.getValue() == null
                && viewModel.continuedId == -1L) {
            viewModel.stopRecording();
            // A delay of 0 runs the cleanup at once on the Timer's own thread, off the main
            // thread.
            new Timer().schedule(new CacheCleanupTask(viewModel), 0L);
        }
        super.onDestroy();
    }
}
