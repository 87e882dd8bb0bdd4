package app.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioRecordService;
import com.velvalia.aicloud_speech_transcriber.model.audio.SaveAudioFileTask;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;
import com.velvalia.aicloud_speech_transcriber.model.db.greendao.AsrRecordDao;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import com.velvalia.hcicloud_recorder.AsrRecorderListener;
import com.velvalia.hcicloud_recorder.sdk.VoiceData;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.RecorderTimer;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenManager;
import app.pen.sync.PenOtaDevice;
import app.pen.sync.PenRecordManager;
import app.support.TimeFormatter;
import app.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Live recording with recognition: drives AudioRecordService, keeps the recognised text, the timer and the
 * language/scene choice, and saves the result as a local AsrRecord.
 */
public final class AsrRecordsViewModel extends BaseViewModel {
    public enum RecorderState { IDLE, RECORDING, PAUSED, STOPPED }

    /** Recognised text: confirmed part and the part still being recognised. */
    public static final class CommitStr {
        public final String confirmed;
        public final String composing;

        public CommitStr(String confirmed, String composing) {
            this.confirmed = confirmed;
            this.composing = composing;
        }
    }

    public final AudioRecordRepository repository;
    public final MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> transBusy = new MutableLiveData<>(false);
    public final MutableLiveData<CommitStr> transResult = new MutableLiveData<>();
    public final MutableLiveData<Integer> volume = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPenConnected = new MutableLiveData<>(false);
    /** The connected pen's record starts (its button, or its answer to startRecord) while this recorder listens to it. */
    public final MutableLiveData<RecordStartRsp> penStartPress = new MutableLiveData<>();
    /** The pen's recording ended as a file on the pen. */
    public final MutableLiveData<Boolean> penRecordEnd = new MutableLiveData<>();
    private final MutableLiveData<Boolean> connectState = new MutableLiveData<>(false);
    private final SimplePenConnectListener penListener = new SimplePenConnectListener() {
        // The pen's callbacks use postValue, which may be called from any thread.
        @Override public void recordStartPress(RecordStartRsp response) { penStartPress.postValue(response); }

        // A stop press counts as the end of a recording only when the pen reports a file for it.
        @Override public void recordStopPress(RecordStopRsp response) { if (response.isFileExist()) penRecordEnd.postValue(true); }

        @Override public void deviceConnectLoss() { isPenConnected.postValue(false); }
    };
    public final MutableLiveData<Boolean> isRecording = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> recordingStopped = new MutableLiveData<>();
    public final MutableLiveData<Integer> silenceCount = new MutableLiveData<>(0);
    public final MutableLiveData<RecorderState> recorderState = new MutableLiveData<>(RecorderState.IDLE);
    public final MutableLiveData<String> timerText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pausedState = new MutableLiveData<>(false);
    public final MutableLiveData<Long> savedRecordId = new MutableLiveData<>();
    private final MutableLiveData<Result<List<AudioLanguage>>> audioLanguageLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AsrRecord>> tasksLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AsrRecord>> asrSearchResults = new MutableLiveData<>();
    public final AsrRecorderListener recordListener = new RecordingCallback(this);
    /** Session id of a pen recording (0 for the phone mic). */
    public long paperNumber;
    /** Start time of the recording in ms (a resumed pen recording starts later than 0). */
    public long bookId;
    /** Recording scene (1-based). */
    public int writing = 1;
    /** Id of the stored record recording goes on in (继续录音), or -1 for a new record; its sentences come after its audio so far. */
    public long continuedId = -1L;
    private long continuedFrom;
    private String property = "";
    private String title;
    private File cacheFile;
    private AudioRecordService recordService;
    private boolean recordServicePending;
    private RecordServiceConnection connection;
    private Context appContext;

    public AsrRecordsViewModel(@NotNull AudioRecordRepository repository) {
        this.repository = repository;
    }

    /**
     * A set bit 2 in mask makes sessionId 0, and a set bit 4 makes startTime 0. Each falls back to
     * the mic/new-session case.
     */
    public static void startRecord$default(AsrRecordsViewModel vm, Context context, long sessionId, long startTime, int mask, Object o) {
        vm.startRecord(context, (mask & 2) != 0 ? 0L : sessionId, (mask & 4) != 0 ? 0L : startTime);
    }

    public static void startRecording$default(AsrRecordsViewModel vm, Context context, long sessionId, long startTime, int mask, Object o) {
        vm.startRecording(context, (mask & 2) != 0 ? 0L : sessionId, (mask & 4) != 0 ? 0L : startTime);
    }

    /**
     * Same mask rules as startRecording$default.
     */
    public static void startRecordingWithDefaults(AsrRecordsViewModel vm, Context context, long sessionId, long startTime, int mask, Object o) {
        startRecording$default(vm, context, sessionId, startTime, mask, o);
    }

    /**
     * A set bit 2 in mask ignores penRecord and uses whether the pen is connected now.
     */
    public static void saveRecordWithDefaults(AsrRecordsViewModel vm, Context context, boolean penRecord, int mask, Object o) {
        // Saves the record whether or not recording has stopped, so a caller may save while the
        // service is still running.
        vm.saveRecord(context, (mask & 2) != 0 ? Boolean.TRUE.equals(vm.isPenConnected.getValue()) : penRecord);
    }

    public static void addSubscription(AsrRecordsViewModel vm, Disposable d) {
        vm.addSubscribe(d);
    }

    public static void bindSubscription(AsrRecordsViewModel vm, Disposable d) {
        vm.addSubscribe(d);
    }

    public static File getCacheFile(AsrRecordsViewModel vm) {
        return vm.cacheFile;
    }

    public static void setPlaybackPosition(AsrRecordsViewModel vm, long millis) {
        vm.timerText.postValue(TimeFormatter.INSTANCE.formatDuration(millis));
    }

    private boolean pen() {
        return Boolean.TRUE.equals(isPenConnected.getValue());
    }

    /**
     * Starts a new record (a new AsrRecord in the DB, a PCM file for the mic), or goes on in the stored record continuedId
     * (its text first, its PCM file and duration growing), and the recording service.
     */
    public final void startRecord(Context context, long sessionId, long startTime) {
        if (pen() && sessionId == 0L) { // the pen records; its answer (penStartPress) gives the session to record from
            PenRecordManager.getInstance().startRecordAsync();
            return;
        }
        paperNumber = sessionId;
        bookId = startTime;
        transBusy.setValue(true);
        // A continuedId that no longer loads from the DB falls back to a fresh record, as -1 does.
        AsrRecord continued = continuedId == -1L ? null : DBManager.getInstance().getAsrRecordDao().load(continuedId);
        if (continued != null) AsrDataManager.Companion.get().loadData(continued);
        else AsrDataManager.Companion.get().initData(true, startTime);
        // Every recognised sentence is shifted by this amount in handleResult. For a stored record
        // of 60000 ms, a sentence at 1500–3200 ms is kept at 61500–63200 ms.
        continuedFrom = continued != null ? continued.getDuration() : 0L;
        AsrDataManager.Companion.get().updateProperty(property);
        AsrDataManager.Companion.get().updateDateTimeStamp(System.currentTimeMillis());
        RecorderTimer.getInstance().reset();
        // A continued record's timer starts at its stored duration, so the saved total covers old
        // and new audio.
        RecorderTimer.getInstance().setStartTime(continued != null ? continuedFrom : startTime);
        // A pen recording has no PCM file on the phone; cacheFile stays as it was.
        if (!pen()) {
            File dir = new File(context.getFilesDir(), "record");
            dir.mkdirs();
            // A continued record reuses its own file. createNewFile leaves an existing file as it
            // is and only creates a missing one.
            cacheFile = continued != null ? new File(continued.getFilePath()) : new File(dir, System.currentTimeMillis() + ".pcm");
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                // On failure the service is neither bound nor started.
                errorMessage.setValue(R.string.recorder_start_error);
                return;
            }
            SaveAudioFileTask.INSTANCE.setSaveFile(cacheFile);
            SaveAudioFileTask.INSTANCE.startSaveAudioFile();
        }
        // With the service already bound, recording starts at once. Otherwise recordService stays
        // null until setRecordService is called.
        if (recordService != null) {
            startRecording(context, sessionId, startTime);
            return;
        }
        // Binding uses the application context, so the binding does not hang on the caller's
        // Activity or Fragment context.
        appContext = context.getApplicationContext();
        connection = new RecordServiceConnection(this);
        appContext.bindService(new Intent(appContext, AudioRecordService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /** Goes on recording into the current record (after a pause, or a pen recording under way); a paused pen goes on with its session. */
    public final void startRecording(Context context, long sessionId, long startTime) {
        // Without a bound service this goes through startRecord. startRecord calls back here only
        // once recordService is set, so the two do not loop.
        if (recordService == null) {
            startRecord(context, sessionId, startTime);
            return;
        }
        // A paused pen resumes its own session. The service is not restarted, and the timer and
        // state come back through onRecordBegin.
        if (pen() && sessionId == 0L && Boolean.TRUE.equals(pausedState.getValue())) {
            PenRecordManager.getInstance().continueRecord();
            recordService.resumePenRecord();
            onRecordBegin();
            return;
        }
        // The pen's timer is driven by its callbacks; here, recordService is asked to start again
        // with the current language and scene.
        paperNumber = sessionId;
        transBusy.setValue(true);
        pausedState.setValue(false);
        recordService.startRecording(property, pen(), sessionId, startTime, writing);
    }

    public final void resumeRecording(Context context, long sessionId, long start) {
        // The resume time becomes the record's start time before recording goes on.
        bookId = start;
        startRecording(context, sessionId, start);
    }

    /** The pen pauses and keeps its session (its audio is dropped until resumed); the phone's recording stops. */
    public final void pauseRecording() {
        // The pen keeps its session and the timer stops here. The phone's recognition is stopped
        // but the service stays bound, so startRecording can go on later.
        if (recordService != null && pen()) {
            PenRecordManager.getInstance().pauseRecord();
            recordService.pausePenRecord();
            onRecordStop();
        } else if (recordService != null) recordService.stopRecording(pen(), paperNumber, false);
        pausedState.setValue(true);
    }

    public final void stopAsr() {
        if (recordService != null) recordService.stopRecording(pen(), paperNumber, false);
    }

    public final void restartAsr(Context context) {
        if (recordService == null) return;
        recordService.stopRecording(pen(), paperNumber, false);
        AsrDataManager.Companion.get().updateProperty(property);
        // Recognition restarts from bookId with the current property, so a changed language
        // applies at once.
        recordService.startRecording(property, pen(), paperNumber, bookId, writing);
    }

    /** Ends the recording: stops the service and closes the PCM file. */
    public final void stopRecording() {
        if (recordService != null) recordService.stopRecordService(pen(), paperNumber);
        // Only a binding marked pending is undone. The service is dropped from this model either
        // way.
        if (recordServicePending) appContext.unbindService(connection);
        recordServicePending = false;
        recordService = null;
        // The audio file task is stopped before the empty chunk is added.
        SaveAudioFileTask.INSTANCE.stopSaveAudioFile();
        SaveAudioFileTask.INSTANCE.addData(new byte[0]);
        recorderState.setValue(RecorderState.STOPPED);
    }

    public final void saveRecord(Context context) {
        saveRecord(context, pen());
    }

    /** Writes the current record (title, duration, PCM path, user) to the DB; savedRecordId gets its id. */
    public final void saveRecord(Context context, boolean penRecord) {
        AsrDataManager m = AsrDataManager.Companion.get();
        AsrRecord record = m.getRecord();
        if (record == null) return;
        // The timer's total becomes the record's duration; for a continued record it includes the
        // stored part.
        m.updateDuration(RecorderTimer.getInstance().getTotalRecordTime());
        // Without a set title, the local date and time to the minute is used.
        String name = title != null ? title : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        // Pen recordings have no cacheFile and are saved with an empty path.
        m.updateData(name, cacheFile != null ? cacheFile.getAbsolutePath() : "", UserInfoManager.getInstance().getUserInfo().getData().getTxId(), m.getUuid());
        record.setIsPenRecord(penRecord);
        m.updateDateTimeStamp(System.currentTimeMillis());
        savedRecordId.setValue(record.getId());
    }

    public final void prepareNewRecord() {
        title = null;
        cacheFile = null;
        paperNumber = 0L;
        bookId = 0L;
        RecorderTimer.getInstance().reset();
        AsrDataManager.Companion.get().clear();
        // Clears the shown text to two empty parts rather than null.
        transResult.setValue(new CommitStr("", ""));
        recorderState.setValue(RecorderState.IDLE);
    }

    public final void setRecordTitle(String title) {
        this.title = title;
    }

    public final void updateRecord(AsrRecord record, int type) {
        repository.update(record);
    }

    /** The user's local records, newest first, into tasksLiveData. */
    public final void loadRecords() {
        String userId = UserInfoManager.getInstance().getUserInfo().getData().getTxId();
        // Without a user id the DB is not queried, and the callback reports no data.
        if (userId == null) new AsrRecordsLoadCallback(this).onDataNotAvailable();
        else repository.getListById(userId, new AsrRecordsLoadCallback(this));
    }

    /** Deletes the record and its PCM file, then reloads the list. */
    public final void deleteRecord(AsrRecord record) {
        repository.delete(record);
        loadRecords();
    }

    public final void setLanguageProperty(String property) {
        this.property = property;
    }

    public final String getInitializerPath() {
        return property;
    }

    public final long getBookId() {
        return bookId;
    }

    /** The server's list of recognition languages; asks the server while there is no list yet. */
    public final LiveData<Result<List<AudioLanguage>>> getLanguageList() {
        // A request is made only while the value is neither a Success nor the Subscribe marker.
        // Repeated calls with either of those held only return the LiveData.
        if (!(audioLanguageLiveData.getValue() instanceof Result.Success) && audioLanguageLiveData.getValue() != Result.Subscribe.INSTANCE) {
            repository.getAudioSrvConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AudioLanguageObserver(this));
        }
        return audioLanguageLiveData;
    }

    public final MutableLiveData<Result<List<AudioLanguage>>> getAudioLanguageLiveData() {
        return audioLanguageLiveData;
    }

    public final void setSceneIndex(int index) {
        // index is 0-based and the scene is 1-based: index 0 is scene 1.
        writing = index + 1;
    }

    public final void setStartTime(long startTime) {
        bookId = startTime;
        // Sets both the record's start time and the timer's start.
        RecorderTimer.getInstance().setStartTime(startTime);
    }

    public final LiveData<Boolean> isPenConnect() {
        return isPenConnected;
    }

    /** Whether the recorder listens to the pen (connect) and has not let go of it (disconnect). */
    public final LiveData<Boolean> getConnectState() {
        return connectState;
    }

    /** Whether the pen's BLE link is up. */
    public final boolean isConnected() {
        PenOtaDevice ble = PenManager.Companion.getInstance().getBleController();
        return ble != null && ble.isBleConnected();
    }

    /** With the pen's link up, records from the pen and hears its presses and link loss; with join, a recording under way on the pen is joined. */
    public final void connect(Context context, boolean join) {
        // Without a BLE link, or if PenConnectManager fails to init, nothing is changed and the
        // pen is not listened to.
        if (!isConnected() || !PenConnectManager.Companion.getInstance().init()) return;
        PenConnectManager.Companion.getInstance().setListener(penListener);
        connectState.postValue(true);
        isPenConnected.postValue(true);
        // The check runs in GlobalScope on the IO dispatcher, so it is not cancelled when this
        // model is cleared.
        if (join) BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> {
            new CheckPenRecordStateCoroutine(scope).run();
            return Unit.INSTANCE;
        });
    }

    public static void connect$default(AsrRecordsViewModel vm, Context context, boolean join, int mask, Object o) {
        // A set bit 2 in mask makes join true.
        vm.connect(context, (mask & 2) != 0 || join);
    }

    /** Lets go of the pen: its presses no longer come here. */
    public final void disconnect() {
        // An empty listener is set instead of null, so the pen's events still have a receiver that
        // does nothing.
        PenConnectManager.Companion.getInstance().setListener(new SimplePenConnectListener());
        connectState.postValue(false);
    }

    /** Leaves the pen to the app (Home listens to it again when shown); with sync, readies the pen's sync work for context. */
    public final void refresh(Context context, boolean sync) {
        disconnect();
        if (sync) PenFileTransTask.get().init(context);
    }

    public final LiveData<Boolean> getPausedState() {
        return pausedState;
    }

    public final MutableLiveData<List<AsrRecord>> getTasksLiveData() {
        return tasksLiveData;
    }

    public final LiveData<List<AsrRecord>> getAsrSearchResults() {
        return asrSearchResults;
    }

    /** The user's local records whose title holds the key. */
    public final void searchAsrRecords(String key) {
        String userId = UserInfoManager.getInstance().getUserInfo().getData().getTxId();
        // With no DAO ready or no user id, the result is an empty list rather than a query.
        if (!DBManager.getInstance().asrRecordDaoIsInitialized() || userId == null) {
            asrSearchResults.postValue(java.util.Collections.<AsrRecord>emptyList());
            return;
        }
        // key goes into a LIKE pattern as it stands. A % or _ in it acts as a wildcard, and an
        // empty key matches every title.
        asrSearchResults.postValue(DBManager.getInstance().getAsrRecordDao().queryBuilder()
                .where(AsrRecordDao.Properties.UserId.eq(userId), AsrRecordDao.Properties.Title.like("%" + key + "%")).list());
    }

    public final void handleResult(VoiceData voiceData) {
        // The passed VoiceData is changed in place, and its shifted times are the ones stored.
        voiceData.start_time += continuedFrom;
        voiceData.end_time += continuedFrom;
        transResult.postValue(AsrDataManager.Companion.get().addVoiceData(voiceData.start_time, voiceData));
    }

    /** 400: no network; 401: the session came back after retries; else the ASR service refused. */
    public final void handleTransStartError(int code) {
        if (code == 401) {
            // A returning session clears the network error flag.
            networkError.postValue(false);
        } else if (code == 400) {
            networkError.postValue(true);
        } else {
            errorMessage.postValue(R.string.can_not_connect_to_asr_service);
        }
    }

    public final void resetTranscription() {
        if (recordService != null) recordService.stopRecording(pen(), paperNumber, false);
        isRecording.postValue(false);
    }

    public final void onRecordBegin() {
        isRecording.postValue(true);
        pausedState.postValue(false);
        recorderState.postValue(RecorderState.RECORDING);
        RecorderTimer.getInstance().startTimer(new PlayerPositionListener(this));
    }

    public final void onRecordStop() {
        RecorderTimer.getInstance().stopTimer();
        isRecording.postValue(false);
        recorderState.postValue(RecorderState.PAUSED);
    }

    public final AudioRecordService getAudioService() {
        return recordService;
    }

    public final void setRecordService(AudioRecordService service) {
        recordService = service;
    }

    public final void setRecordServicePending(boolean pending) {
        recordServicePending = pending;
    }

    @Override
    public void onCleared() {
        // The service is stopped only when a binding is pending. The pen's listener is left as it
        // is.
        if (recordServicePending) stopRecording();
        super.onCleared();
    }
}
