package com.velvalia.aicloud_speech_transcriber.model.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity
import com.velvalia.hcicloud_recorder.AsrRecorder
import com.velvalia.hcicloud_recorder.AsrRecorderListener

/**
 * Foreground recording service that owns the shared AsrRecorder from onCreate to onDestroy and
 * gives bound clients control over it through its binder; the notification must be built by
 * startRecordService before startRecording hands it to startForeground.
 */
class AudioRecordService : Service() {
    companion object {
        const val CHANNEL_ID = "com.velvalia.aicloud_speech_transcriber.RecordNotification"
        /**
         * Shared by startForeground and by the notification built here; stopForeground(true)
         * removes that same notification.
         */
        const val NOTIF_ID = 101
        const val CHANNEL_NAME = "Default"

        /**
         * onStartCommand acts only on the start and pause actions; any other action reaches its
         * default return.
         */
        const val ACTION_START_RECORDING_SERVICE = "ACTION_START_RECORDING_SERVICE"
        const val ACTION_PAUSE_RECORDING = "ACTION_PAUSE_RECORDING"
        const val ACTION_STOP_RECORDING = "ACTION_STOP_RECORDING"
        const val ACTION_STOP_RECORDING_SERVICE = "ACTION_STOP_RECORDING_SERVICE"
    }

    /**
     * One binder instance is returned to every client by onBind, so all clients drive the same
     * service and recorder.
     */
    private val binder = AudioRecordRepositoryBinder()

    /**
     * These lateinit fields are only assigned in startRecordService; reading them earlier throws,
     * and notification stays null until then.
     */
    lateinit var notificationView: RemoteViews
    var notification: Notification? = null
    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder


    inner class AudioRecordRepositoryBinder : Binder() {
        fun getService(): AudioRecordService {
            return this@AudioRecordService
        }

        /**
         * Order matters: the listener is registered first, then the notification is built, then
         * startRecording passes it to startForeground. Starting before building would hand
         * startForeground a null or stale notification.
         */
        fun startRecord(
            listener: AsrRecorderListener,
            property: String,
            isFromPen: Boolean,
            sessionId: Long = 0L,
            startTime: Long = 0L,
            scene: Int = 1
        ) {
            setRecorderListener(listener)
            startRecordService()
            startRecording(property, isFromPen, sessionId, startTime, scene)
        }

        fun resumePenRecord() {
            AsrRecorder.get().resumePenRecord()
        }

        fun pausePenRecord() {
            AsrRecorder.get().pausePenRecord()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an empty action skips every branch.
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            when (intent.action) {
                ACTION_START_RECORDING_SERVICE -> {
                    startRecordService()
                }
                ACTION_PAUSE_RECORDING -> {
                    // Pauses a plain, non-pen recording as the recording screen does: the
                    // transcription stops and the service leaves the foreground.
                    stopRecording(false, 0L)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The recorder is set up once per service creation and released in onDestroy.
        AsrRecorder.get().initAsrRecorder(this)
    }

    override fun onDestroy() {
        stopSelf()
        AsrRecorder.get().releaseAsrRecorder()
        super.onDestroy()
    }

    fun setRecorderListener(asrListener: AsrRecorderListener) {
        AsrRecorder.get().addListener(asrListener);
    }

    fun removeRecorderListener(asrListener: AsrRecorderListener) {
        // The asrListener argument is not passed to the recorder.
        AsrRecorder.get().removeLister()
    }

    fun pausePenRecord(){
        AsrRecorder.get().pausePenRecord()
    }

    fun resumePenRecord(){
        AsrRecorder.get().resumePenRecord()
    }

    fun startRecording(property: String, isFromPen: Boolean, sessionId: Long = 0L, penStartTime:Long = 0L, scene: Int = 1) {
        // Uses whatever notification startRecordService last built; callers must run that first,
        // as the binder's startRecord does.
        startForeground(NOTIF_ID, notification)
        AsrRecorder.get().startAudioTrans(property, isFromAsrPen = isFromPen, sessionId = sessionId, penStartTime = penStartTime, scene = scene)
    }

    fun startRecordService() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On O and later, notifications need a channel; the builder below refers to it by
        // CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME)
        }

        //设置通知内容
        notificationView = RemoteViews(packageName, R.layout.audio_notification)
        // 为整个通知栏指定PendingIntent
        notificationView.setOnClickPendingIntent(R.id.container, createContentIntent())
        // Each call rebuilds the builder and notification from scratch, stamped with the current
        // time.
        builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationManager.IMPORTANCE_MAX)
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        builder.setContentIntent(createContentIntent())
        builder.setAutoCancel(false)
        builder.setSmallIcon(R.drawable.push_small)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(getString(R.string.recording))
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.push))
        // Together with the silenced channel, this keeps the recording notification from making a
        // sound.
        builder.setSound(null)


        notification = builder.build()
    }

    fun stopRecording(isPen: Boolean, sessionId: Long, force: Boolean = false) {
        // The first argument is false here and true in the cancel paths below, which separates
        // ending a session from cancelling it. stopForeground(true) also removes the notification.
        AsrRecorder.get().stopAudioTrans(false, isPen, sessionId, force)
        stopForeground(true)
    }

    //取消录音
    private fun stopRecordingInter(){
        AsrRecorder.get().stopAudioTrans(true)
        stopForeground(true)
    }

    /**
     * Unlike stopRecordingInter, this cancels the transcription but leaves the service in the
     * foreground with its notification.
     */
    fun cancelRecorder(){
        AsrRecorder.get().stopAudioTrans(true)
    }

    /**
     * Cancels the recording, drops the foreground state, then stops the service.
     */
    fun stopRecordService() {
        stopRecordingInter()
        stopSelf()
    }

    /**
     * Ends the given session the normal way, not as a cancel, before stopping the service.
     */
    fun stopRecordService(isPen: Boolean, sessionId: Long) {
        stopRecording(isPen, sessionId)
        stopSelf()
    }

    private fun createContentIntent(): PendingIntent {
        val intent = Intent(applicationContext, AudioRecorderActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with no flags. Both the RemoteViews container click and the content
        // intent use a PendingIntent from here, and either one opens the recorder screen in a new
        // task.
        return PendingIntent.getActivity(applicationContext, 0, intent, 0)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // The channel is only created when none exists under this ID, so later calls change none
        // of its settings. The same ID is returned on both paths.
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        if (null == notificationChannel) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
            return channelId
        }
        return channelId
    }


}
