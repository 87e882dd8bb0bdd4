/*
 * Task list page view model. Its four request methods run a repository call on an io thread,
 * deliver results on the main thread and pass them through ApiTransformer. A specific observer
 * then receives them, and the LiveData fields carry those results to the page. The completed-task
 * list is paged through pageIndex and pageSize, which persist between calls.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import common.util.Logger;
import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordRepository;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

/***
 * 本 ViewModel 用于处理任务列表页的相关数据
 * */
public final class OutRecordViewModel extends BaseViewModel {
    /**
     * Page number of the completed-task list. It is 0 until the first loadCompleteTaskList call,
     * which sets it to 1.
     */
    public int pageIndex;
    /**
     * Number of completed tasks requested per page; the constructor sets it to 20.
     */
    public int pageSize;
    @NotNull
    public final MutableLiveData<Result<OutRecordDisplayBean>> taskListData;
    @NotNull
    public final MutableLiveData<Result<OutRecordDisplayBean>> completeTaskListData;
    @NotNull
    public final MutableLiveData<Result<NoDataResult>> deleteResultData;
    public final OutRecordRepository repository;

    public OutRecordViewModel(@NotNull OutRecordRepository outRecordRepository) {
        this.repository = outRecordRepository;
        taskListData = new MutableLiveData<>();
        completeTaskListData = new MutableLiveData<>();
        deleteResultData = new MutableLiveData<>();
        this.pageSize = 20;
    }

    /**
     * Static entry point so observer classes can register their disposable through
     * BaseViewModel.addSubscribe.
     */
    public static final void bindDisposable(OutRecordViewModel outRecordViewModel, Disposable disposable) {
        outRecordViewModel.addSubscribe(disposable);
    }

    @NotNull
    public final MutableLiveData<Result<NoDataResult>> getDeleteResultData() {
        return deleteResultData;
    }

    @NotNull
    public final MutableLiveData<Result<OutRecordDisplayBean>> getCompleteTaskListData() {
        return completeTaskListData;
    }

    @NotNull
    public final MutableLiveData<Result<OutRecordDisplayBean>> getTaskListData() {
        return taskListData;
    }

    /***
     * 获取任务列表事件
     * */
    public final void loadTaskList() {
        Logger.b(new Object[]{"OutRecordListFragment", "getTaskList"});
        // subscribeOn moves the request onto an io thread wherever it sits in the chain. observeOn
        // makes OutRecordObserver receive results on the main thread.
        this.repository.getTaskList()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .compose(new ResponseTransformers.ApiTransformer<>())
                  .subscribe(new OutRecordObserver(this));
    }

    /***
     * 获取完成的任务列表
     * @param isLoad 是否为加载更多
     * */
    public final void loadCompleteTaskList(boolean isLoad) {
        Logger.b(new Object[]{"OutRecordListFragment", "getTaskList"});
        // Example: calling with false requests page 1. Two following calls with true request pages
        // 2 and 3, each with pageSize 20.
        if (isLoad)
            ++this.pageIndex;
        else
            this.pageIndex = 1;

        // Results go to OutRecordDisplayObserver, which receives this view model.
        this.repository.getCompleteTaskList(this.pageIndex, this.pageSize)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .compose(new ResponseTransformers.ApiTransformer<>())
                  .subscribe(new OutRecordDisplayObserver(this));
    }

    /***
     * 删除任务事件
     * @param uid 任务 id
     * */
    public final void deleteTask(@NotNull String uid) {
        Logger.b(new Object[]{"OutRecordListFragment", "deleteTask"});
        // The uid is passed to the repository as is. The outcome reaches NoDataObserver.
        this.repository.deleteTask(uid)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .compose(new ResponseTransformers.ApiTransformer<>())
                  .subscribe(new NoDataObserver(this));
    }

    /***
     * 根据任务名搜索任务
     * @param taskName 任务名
     * */
    public final void searchTask(@NotNull String taskName) {
        // Search leaves pageIndex untouched. Its results go to OutRecordDisplayListObserver.
        this.repository.searchTask(taskName)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .compose(new ResponseTransformers.ApiTransformer<>())
                  .subscribe(new OutRecordDisplayListObserver(this));
    }
}
