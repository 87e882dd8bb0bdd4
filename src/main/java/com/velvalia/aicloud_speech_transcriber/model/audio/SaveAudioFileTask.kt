/*
 * Queues audio byte chunks, at most 100 pending, and appends them to a file on a background thread
 * named saveTask. Call setSaveFile with a file that already exists, then startSaveAudioFile, then
 * feed chunks with addData, then stopSaveAudioFile. addData blocks while 100 chunks are waiting to
 * be written.
 */
package com.velvalia.aicloud_speech_transcriber.model.audio;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;

object SaveAudioFileTask {
    private val audioData = LinkedBlockingQueue<ByteArray>(100)
    private var audioFileStream: FileOutputStream? = null
    private lateinit var saveFile: File
    private var isSaving = false

    private var saveTask = Runnable {
        audioFileStream = FileOutputStream(saveFile, true)

        isSaving = true

        while (isSaving) {
            val data = audioData.take()
            if (data.isNotEmpty()) {
                audioFileStream?.write(data)
            }
        }
        audioFileStream?.flush()
        audioFileStream?.close()

        audioFileStream = null
    }

    fun addData(data: ByteArray) {
        audioData.put(data)
    }

    fun setSaveFile(file: File) {
        // A path that does not exist is ignored, and any earlier target file stays in place.
        if (file.exists()) {
            saveFile = file
        }
    }

    fun startSaveAudioFile() {
        Thread(saveTask, "saveTask").start()
    }

    fun stopSaveAudioFile() {
        isSaving = false
    }
}
