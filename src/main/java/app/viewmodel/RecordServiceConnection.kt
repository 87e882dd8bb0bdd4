/*
 * When the recording service binds, this marks the owner's service as pending and stores the
 * service on the owner. It then starts recording with the owner's listener, path, pen state and
 * paper details. A disconnect does nothing.
 */
package app.viewmodel

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioRecordService

class RecordServiceConnection(val owner: AsrRecordsViewModel)
    : ServiceConnection {

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        //录音服务连接绑定回调
        owner.setRecordServicePending(true)
        val recordBinder = service as AudioRecordService.AudioRecordRepositoryBinder
        owner.setRecordService(recordBinder.getService())
        // isPenConnected must already hold a value here, because the !! throws if it is null.
        recordBinder.startRecord(owner.recordListener,
                owner.getInitializerPath(),
                owner.isPenConnected.value!!,
                owner.paperNumber, owner.getBookId(), owner.writing)
    }
}
