/*
 * Handles MediaPlayer errors for an AudioAuditionDialog: it logs both codes and, for
 * MEDIA_ERROR_UNKNOWN, shows a cannot-play toast, notifies the dialog's error listener and resets
 * the player.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.Nullable;

import common.util.Logger;
import app.common.util.ToastUtils;

/**
 * 描    述：音乐播放失败监听
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioAuditionDialog owner;

    public PlayerErrorListener(AudioAuditionDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(@Nullable MediaPlayer mp, int what, int extra) {
        Logger.log(new Object[]{AudioAuditionDialog.getTag(owner), "onError,what---" + what + ",extra--" + extra});
        // Any other error code is only logged.
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            ToastUtils.showToast(owner.getContext(), owner.getContext().getResources().getString(
                    R.string.audio_can_not_play));
            AudioAuditionDialog.getOnErrorListener(owner).onError();
            AudioAuditionDialog.resetPlayer(owner);
        }

        // Returning false tells MediaPlayer the error was not handled, so it then calls any
        // completion listener that is set.
        return false;
    }
}
