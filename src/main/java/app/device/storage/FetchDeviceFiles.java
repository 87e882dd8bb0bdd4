package app.device.storage;

import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;

import app.pen.sync.PenFileManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of StorageViewModel.fetchDeviceFiles: the pen's file list, or the cached one when it does not answer. */
public final class FetchDeviceFiles implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StorageViewModel viewModel;

    /**
     * completion is not kept, and only the view model is used.
     */
    public FetchDeviceFiles(StorageViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A null reply falls back to the file list saved earlier.
        GetRecSessionsRsp rsp = PenFileManager.Companion.getInstance().getAllFileListSync();
        if (rsp != null) viewModel.saveFileList(rsp);
        else viewModel.loadCachedFiles();
        // The result reaches observers through the view model, not through this return value.
        return Unit.INSTANCE;
    }
}
