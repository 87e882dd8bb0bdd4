/*
 * Gathers audio file lists for a file picker into LiveData holders: one for system media and one
 * per fixed storage folder. Each load method launches a coroutine in GlobalScope on the IO
 * dispatcher and hands the work to a new loader object built with this view model. The loaders,
 * not this class, decide what ends up in the holders. This class only owns the holders, the folder
 * path strings and the repository. Every load call returns at once, and results arrive later
 * through the LiveData. Several getters return the same holder under different names, so their
 * observers share one stream of updates.
 */
package app.viewmodel;

import android.content.ContentResolver;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.audio.AudioTransRepository;

import java.util.ArrayList;

import app.ui.base.BaseViewModel;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class AudioTransViewModel extends BaseViewModel {
    /**
     * Stored at construction. This class never calls it itself; other code reaches it through the
     * field or through getAudioRepo.
     */
    public final AudioTransRepository audioRepository;
    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> systemAudioFiles = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> weChatLiveData;
    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> qqLiveData;
    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> tqsLiveData;
    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> penLiveData;
    @NotNull
    public final String weChatPath;
    @NotNull
    public final String weChatAndroidPath;
    @NotNull
    public final String qqPath;
    @NotNull
    public final String tencentQqPath;
    @NotNull
    public final String penPath;

    public AudioTransViewModel(@NotNull AudioTransRepository audioTransRepository) {
        super();
        // Fails fast with an exception naming audioRepository before any field is assigned, so a
        // half-built view model is never returned.
        Intrinsics.checkNotNullParameter(audioTransRepository, "audioRepository");
        this.audioRepository = audioTransRepository;
        this.weChatLiveData = new MutableLiveData<>();
        this.qqLiveData = new MutableLiveData<>();
        this.tqsLiveData = new MutableLiveData<>();
        this.penLiveData = new MutableLiveData<>();
        // The folder locations are fixed literal strings, not resolved through any storage API, so
        // moving a folder means editing these literals.
        this.weChatPath = "/storage/emulated/0/Tencent/MicroMsg/Download/";
        this.weChatAndroidPath = "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/";
        this.qqPath = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
        this.tencentQqPath = "/storage/emulated/0/tencent/QQfile_recv/";
        this.penPath = "/storage/emulated/0/tingyu/pen/";
    }

    /**
     * Static accessor that reads the repository from the given instance. A null argument ends in a
     * NullPointerException.
     */
    public static final AudioTransRepository getAudioRepo(AudioTransViewModel viewModel) {
        return viewModel.audioRepository;
    }

    public final void loadPenFiles() {
        // GlobalScope ties the job to no lifecycle, so the loader can keep running after the view
        // model is cleared. CoroutineStart.DEFAULT schedules it immediately on the IO pool, and
        // the method returns before any file is read.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> {
            new PenAudioFileLoader(this).loadPenFiles();
            return Unit.INSTANCE;
        });
    }

    public final void loadQqFiles() {
        // Same launch pattern as loadPenFiles; only the loader class and its entry method differ.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> {
            new QqAudioFileLoader(this).loadQqFiles();
            return Unit.INSTANCE;
        });
    }

    public final void loadWeChatFiles() {
        // Same launch pattern again. Calling this twice starts two independent loaders that can
        // finish in either order.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> {
            new WeChatAudioFileLoader(this).loadWeChatFiles();
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getAudioFileList() {
        return this.systemAudioFiles;
    }

    /**
     * Returns weChatLiveData, the very object that getWeChatLiveData returns.
     */
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getSortedFileList() {
        return this.weChatLiveData;
    }

    /**
     * Returns qqLiveData, the same object that getQqLiveData returns.
     */
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getSizeSortedFileList() {
        return this.qqLiveData;
    }

    /**
     * Returns penLiveData, shared with getPenLiveData.
     */
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getNameSortedFileList() {
        return this.penLiveData;
    }

    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getPenLiveData() {
        return this.penLiveData;
    }

    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getTqsLiveData() {
        // The only getter for tqsLiveData; no load method in this class names it directly.
        return this.tqsLiveData;
    }

    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getWeChatLiveData() {
        return this.weChatLiveData;
    }

    @NotNull
    public final MutableLiveData<ArrayList<FileItemBeanImpl>> getQqLiveData() {
        return this.qqLiveData;
    }

    @NotNull
    public final String getPenPath() {
        return this.penPath;
    }

    @NotNull
    public final String getQqPath() {
        return this.qqPath;
    }

    @NotNull
    public final String getTencentQqPath() {
        return this.tencentQqPath;
    }

    @NotNull
    public final String getWeChatPath() {
        return this.weChatPath;
    }

    @NotNull
    public final String getWeChatAndroidPath() {
        return this.weChatAndroidPath;
    }

    public final void loadFromContentResolver(@NotNull ContentResolver contentResolver) {
        // The null check runs on the caller's thread, before the coroutine is launched.
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> {
            // The resolver is captured by the lambda and used later on an IO thread, so it must
            // stay usable until the job finishes.
            new SystemAudioFileLoader(this, contentResolver).loadSystemFiles();
            return Unit.INSTANCE;
        });
    }
}
