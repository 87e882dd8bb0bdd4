package app.device.storage;

import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import app.pen.sync.PenInfoManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of StorageViewModel.syncStorage: reads the pen's used and free space. */
public final class SyncStorage implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StorageViewModel viewModel;

    public SyncStorage(StorageViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        StorageRsp rsp = PenInfoManager.Companion.getInstance().getStorageInfo();
        // postValue hands the value to observers on the main thread, so this can run off it. A
        // null reply becomes an Error.
        viewModel.getStorageResult().postValue(rsp != null ? new Result.Success<>(rsp) : new Result.Error(new Throwable("获取录音笔存储信息失败")));
        return Unit.INSTANCE;
    }
}
