package app.viewmodel;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.common.util.AppContext;
import app.common.util.ResultConsumer;
import app.core.StoragePaths;
import app.net.RetrofitClient;
import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AudioRecordRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.Info;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;
import com.velvalia.hcicloud_recorder.record.VoiceFocusManager;
import com.velvalia.hcicloud_recorder.utils.PcmInfo;
import com.velvalia.hcicloud_translater.model.CheckMTStatusResBean;
import com.velvalia.hcicloud_translater.model.MTPropertyResBean;
import com.velvalia.hcicloud_translater.model.StartMTResBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The record editor's model: the record (local or a server result), its playback, search and export. */
public final class PlaybackViewModel extends ViewModel {
    public enum PlaybackState { START, STOP, COMPLETE }

    private final AudioRecordRepository repository;
    private OutRecordRepository outRecordHttpDataSource;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private AsrRecord asrRecord;
    private Info info;
    private List<AsrSentence> sentences;
    private IjkMediaPlayer player;
    private Timer timer;
    private boolean prepared, playing, converting;
    private long position, endPosition;
    private List<SearchResultItem> searchResultItems = new ArrayList<>();
    private final MutableLiveData<Result<AsrRecord>> recordLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noFileData = new MutableLiveData<>();
    private final MutableLiveData<PcmInfo> pcmProgressData = new MutableLiveData<>();
    private final MutableLiveData<Long> positionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> durationData = new MutableLiveData<>();
    private final MutableLiveData<PlaybackState> playbackStateData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> preparedData = new MutableLiveData<>();
    private final MutableLiveData<Result> outRecordErrorData = new MutableLiveData<>();
    private final MutableLiveData<Result> outUpdateResult = new MutableLiveData<>();
    private final MutableLiveData<List<SearchResultItem>> searchResults = new MutableLiveData<>();
    private final MutableLiveData<Result<StartMTResBean>> translationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Result<MTPropertyResBean>> mtPropertyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Result<CheckMTStatusResBean>> checkMTStatusResult = new MutableLiveData<>();

    public PlaybackViewModel(AudioRecordRepository repository, OutRecordRepository outRecordRepository) {
        this.repository = repository;
        this.outRecordHttpDataSource = outRecordRepository;
    }

    public void loadRecord(long id) {
        repository.localDataSource.getRecord(id, new AsrRecordLoadCallback(this));
    }

    public void loadOutRecord(String jobUid) {
        RetrofitClient.getInstance().create(ApiService.class).getOutRecordInfo(jobUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaybackOutInfoObserver(this));
    }

    public AsrRecord getAsrRecord() {
        return asrRecord;
    }

    public void setAsrRecord(AsrRecord record) {
        asrRecord = record;
        recordLiveData.postValue(new Result.Success<>(record));
    }

    public AsrRecord getCurrentRecord() {
        return asrRecord;
    }

    public AsrRecord currentRecord() {
        return asrRecord;
    }

    public String getRecordName() {
        // asrRecord must be set (loaded or from a server record) before the title getters are
        // called.
        return asrRecord.getTitle();
    }

    public String exportFileName() {
        return asrRecord.getTitle();
    }

    public Info getInfo() {
        return info;
    }

    public Info recordInfo() {
        return info;
    }

    public List<AsrSentence> getSentences() {
        return sentences;
    }

    public void setSubtitles(List<AsrSentence> list) {
        sentences = list;
    }

    /** A server record shows as a record without a local file; its audio plays from the server. */
    public void setOutRecordData(Info data) {
        info = data;
        // Null subtitles keep the sentences held so far, while the shown record gets an empty
        // list.
        if (data.subtitles != null) sentences = data.subtitles;
        AsrRecord record = new AsrRecord();
        record.setTitle(data.originalName);
        record.setDuration(data.audioDuration);
        record.setPenRecord(false);
        record.setAsrSentenceList(new AsrSentenceList(data.subtitles == null ? new ArrayList<>() : data.subtitles));
        record.setMtStatus(data.mtStatus);
        setAsrRecord(record);
        // Without an audioUrl no player is made, and play() does nothing because prepared stays
        // false.
        if (data.audioUrl != null) startPlayback(data.audioUrl);
    }

    /** Saves the edited record: locally, or on the server for a server record. */
    public void save(AsrRecord record, String jobUid) {
        // A null jobUid marks a local record.
        if (jobUid == null) {
            repository.update(record);
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class).updateOutRecord(jobUid, record.getTitle(), record.getAsrSentenceList().getData())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OutUpdateObserver(this));
    }

    public void delete(AsrRecord record) {
        repository.localDataSource.delete(record);
        // The WAV path is built from the record's timestamp. For 1700000000000 it is the audio dir
        // followed by "1700000000000.wav".
        new java.io.File(getWavFilePath(record.getDateTimestamp())).delete();
    }

    public String getWavFilePath(Long timestamp) {
        return StoragePaths.INSTANCE.getAudioDir(AppContext.Companion.getInstance().getContext()) + timestamp + ".wav";
    }

    public static void setConverting(PlaybackViewModel vm) {
        vm.converting = true;
    }

    public void startPlayback(String path) {
        // A new source clears the converting flag, so play() is no longer held back by a
        // conversion.
        converting = false;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(new PlaybackPreparedListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnErrorListener(PlaybackErrorListener.instance);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be set or prepared shows as a missing file.
            noFileData.postValue(true);
        }
    }

    public void play() {
        // play() toggles, so a second call while playing pauses.
        if (playing) {
            pause();
            return;
        }
        // Before prepare completes, or while converting, the call is ignored.
        if (!prepared || converting) return;
        player.start();
        VoiceFocusManager.getInstance().init(AppContext.Companion.getInstance().getContext());
        VoiceFocusManager.getInstance().setFocusLossListener(new RecordFocusListener(this));
        VoiceFocusManager.getInstance().requestAudioFocus();
        playing = true;
        playbackStateData.postValue(PlaybackState.START);
        // A cancelled java.util.Timer cannot take new tasks, so each play makes a new one. It
        // ticks every 100 ms from now.
        timer = new Timer();
        timer.schedule(new PlaybackTimerTask(this), 0, 100);
    }

    public void pause() {
        // pause() can be called in any state. It always cancels the timer and posts STOP.
        if (player != null && playing) player.pause();
        playing = false;
        if (timer != null) timer.cancel();
        playbackStateData.postValue(PlaybackState.STOP);
    }

    public void pauseRecording() {
        pause();
    }

    /** Ends a played span: playback no longer stops at its end. */
    public void stop() {
        // An endPosition of 0 means there is no span end.
        endPosition = 0;
    }

    public void seekTo(long ms) {
        // Before prepare, only the shown position moves.
        if (prepared) player.seekTo(ms);
        positionLiveData.postValue(ms);
    }

    public void reset() {
        pause();
        // After release the player is dropped and prepared is cleared, so play() is ignored until
        // a new source is prepared.
        if (player != null) player.release();
        player = null;
        prepared = false;
        // clear() disposes the running requests but keeps the container usable for later ones.
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        reset();
    }

    public IjkMediaPlayer getPlayer() {
        return player;
    }

    public void updatePosition(long ms) {
        position = ms;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public static OutRecordRepository getOutRecordHttpDataSource(PlaybackViewModel vm) {
        return vm.outRecordHttpDataSource;
    }

    public static void setOutRecordHttpDataSource(PlaybackViewModel vm, OutRecordRepository r) {
        vm.outRecordHttpDataSource = r;
    }

    public static void setPlaying(PlaybackViewModel vm, boolean playing) {
        vm.playing = playing;
    }

    public static Timer getTimer(PlaybackViewModel vm) {
        return vm.timer;
    }

    public static void bindDisposable(PlaybackViewModel vm, Disposable d) {
        vm.disposables.add(d);
    }

    public static void addSubscription(PlaybackViewModel vm, Disposable d) {
        vm.disposables.add(d);
    }

    public void search(String text, AsrSentenceList list) {
        List<SearchResultItem> items = new ArrayList<>();
        List<AsrSentence> data = list.getData();
        for (int i = 0; i < data.size(); i++) {
            String content = data.get(i).getContent();
            List<Integer> at = new ArrayList<>();
            // Occurrences do not overlap: "aa" in "aaaa" is found at 0 and 2. Sentences with null
            // content are skipped.
            for (int p = content == null ? -1 : content.indexOf(text); p >= 0; p = content.indexOf(text, p + text.length())) at.add(p);
            // Each hit keeps the sentence's index in the list and every match offset.
            if (!at.isEmpty()) items.add(new SearchResultItem(i, content, at));
        }
        // The items are kept for getSearchResultItems as well as posted.
        searchResultItems = items;
        searchResults.postValue(items);
    }

    public void exportWithContent(String text, Context context, ResultConsumer<String> callback) {
        // The coroutine is launched on the main dispatcher in GlobalScope, so it outlives this
        // model.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> new SaveTxtCoroutine(scope, this, context, text, callback).run(cont));
    }

    /** A PDF of the text followed by its translations (in the target language's font). */
    public void exportWithAsr(String text, String mt, String mtProperty, Context context, ResultConsumer<String> callback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> new SavePdfCoroutine(scope, this, context, mt, mtProperty, text, callback).run(cont));
    }

    public void exportPlain(String text, Context context, ResultConsumer<String> callback) {
        // A plain export is the PDF export with an empty translation and no target language.
        exportWithAsr(text, "", null, context, callback);
    }

    public void exportText(Context context, ResultConsumer<String> callback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> new SaveAudioCoroutine(scope, this, context, callback).run(cont));
    }

    public MutableLiveData<Result<AsrRecord>> getRecordLiveData() {
        return recordLiveData;
    }

    public MutableLiveData<Boolean> getNoFileData() {
        return noFileData;
    }

    public MutableLiveData<PcmInfo> getPcmProgressData() {
        return pcmProgressData;
    }

    public MutableLiveData<Long> getPositionLiveData() {
        return positionLiveData;
    }

    public MutableLiveData<Long> getPlayPosition() {
        return positionLiveData;
    }

    public MutableLiveData<Long> getDurationData() {
        return durationData;
    }

    public MutableLiveData<PlaybackState> getPlaybackStateData() {
        return playbackStateData;
    }

    public MutableLiveData<Boolean> getPreparedData() {
        return preparedData;
    }

    public MutableLiveData<Result> getOutRecordErrorData() {
        return outRecordErrorData;
    }

    public MutableLiveData<Result> getOutUpdateResult() {
        return outUpdateResult;
    }

    public MutableLiveData<List<SearchResultItem>> getSearchResults() {
        return searchResults;
    }

    public List<SearchResultItem> getSearchResultItems() {
        return searchResultItems;
    }

    public void loadMtProperty() {
        // There is no observeOn, so results arrive on an IO thread; the error goes through
        // postValue.
        disposables.add(RetrofitClient.getInstance().create(ApiService.class).getMTProperty().subscribeOn(Schedulers.io())
                .subscribe(new MTPropertyConsumer(this), t -> mtPropertyLiveData.postValue(new Result.Error(t))));
    }

    /** Starts translating the record's sentences (a server record's on the server too) into the pair given, e.g. "cn2en_common". */
    public void startMT(String property, String jobUid) {
        // asrRecord must be set; its current sentence list is what is sent.
        disposables.add(RetrofitClient.getInstance().create(ApiService.class).startMT(property, jobUid, asrRecord.getAsrSentenceList().getData())
                .subscribeOn(Schedulers.io()).subscribe(new TranslationSuccessConsumer(this, property), new TranslationErrorConsumer(this)));
    }

    public void checkMTStatus(String mtUid) {
        disposables.add(RetrofitClient.getInstance().create(ApiService.class).checkMTStatus(mtUid).subscribeOn(Schedulers.io())
                .subscribe(new CheckMtStatusConsumer(this), new ErrorConsumer(this)));
    }

    public static void saveTranslation(PlaybackViewModel vm, String property) {
        // Only a server record (info set) keeps the chosen translation language.
        if (vm.info != null) vm.info.mtProperty = property;
    }

    public MutableLiveData<Result<StartMTResBean>> getTranslationLiveData() {
        return translationLiveData;
    }

    public MutableLiveData<Result<MTPropertyResBean>> getMtPropertyLiveData() {
        return mtPropertyLiveData;
    }

    public MutableLiveData<Result<CheckMTStatusResBean>> getCheckMTStatusResult() {
        return checkMTStatusResult;
    }
}
