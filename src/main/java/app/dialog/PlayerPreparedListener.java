/*
 * Runs when the MediaPlayer finishes preparing: it sets the owning AudioAuditionDialog's
 * prepare-complete flag and then starts that dialog's progress refresh.
 */
package app.dialog;

import android.media.MediaPlayer;

import org.jetbrains.annotations.Nullable;

/**
 * 描    述：音频准备完成
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioAuditionDialog owner;

    public PlayerPreparedListener(AudioAuditionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(@Nullable MediaPlayer mp) {
        AudioAuditionDialog.setPrepareComplete(owner,true);
        //收到准备完成回调，才开始刷新播放进度
        AudioAuditionDialog.refreshProgress(owner);
    }

}
