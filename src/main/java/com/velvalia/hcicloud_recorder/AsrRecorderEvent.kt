package com.velvalia.hcicloud_recorder

enum class AsrRecorderEvent {
    /**
     * PenRecorder sends DATA_FULL each time the recognition queue refuses a chunk.
     */
    EVENT_RECORDER_BEGIN_RECORD, EVENT_RECORDER_STOP_RECORD, EVENT_RECORDER_DATA_FULL
}
