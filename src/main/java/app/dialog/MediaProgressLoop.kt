/*
 * Polls the dialog's media player every 100 ms while it plays, copying its position to the seek
 * bar and current-time label on the main thread.
 */
package app.dialog

import android.widget.SeekBar
import android.widget.TextView
import com.velvalia.aicloud_speech_transcriber.R
import app.support.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun mediaProgressLoop(dialog: AudioAuditionDialog) {
    while (dialog.isPlaying()) {
        withContext(Dispatchers.Main) {
            // A position of 0 skips the update, so the views keep their old values until playback
            // moves past the start.
            if (dialog.mediaPlayer.currentPosition != 0) {
                val seekBar = dialog.findViewById<SeekBar>(R.id.seek_bar)
                seekBar.progress = dialog.mediaPlayer.currentPosition
                val tvCurrentTime = dialog.findViewById<TextView>(R.id.tv_current_time)
                tvCurrentTime.text = TimeFormatter.INSTANCE.formatDuration(dialog.mediaPlayer.currentPosition.toLong())
            }
        }
        delay(100)
    }
}
