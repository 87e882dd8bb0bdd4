package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import app.support.TimeFormatter;
import app.ui.base.BaseDialog;
import com.velvalia.mtlangselector.R;
import kotlinx.coroutines.Job;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 试听音频文件的弹窗
 *
 */
public final class AudioAuditionDialog extends BaseDialog implements View.OnClickListener {

    public MediaPlayer mMediaPlayer;
    public boolean mediaPlayerPrepareComplete;
    public View.OnClickListener confirmClickListener;
    public boolean dialogShow;
    public boolean threadSwitch;
    public Job uiJob;
    public OnErrorListener onErrorListener;
    public final String TAG = "AudioAuditionDialog";
    public View.OnClickListener cancelClickListener;

    public AudioAuditionDialog(@NotNull Context context) {
        super(context);
        // Stays true until releaseAll() and is never set back to true, so a released dialog
        // reports that it is not playing.
        threadSwitch = true;
    }


    @Override
    public void onClick(@Nullable View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.dialog_tv_confirm:
                    // The player is released before the caller's listener runs. The listener is
                    // called without a null check, so it must be set before the dialog is clicked.
                    releaseAll();
                    View.OnClickListener confirmListener = this.confirmClickListener;
                    confirmListener.onClick(v);
                    break;
                case R.id.dialog_tv_cancel:
                    releaseAll();
                    View.OnClickListener cancelListener = this.cancelClickListener;
                    cancelListener.onClick(v);
                    break;
            }

        }
    }

    @Override
    public void show() {
        super.show();
        dialogShow = true;
        mediaPlay();
    }


    /**
     * Runs from show() and from refreshProgress(), so playback starts on whichever of display and
     * preparation happens second. The isPlaying() check keeps a repeated call from starting a
     * second progress job.
     */
    private final void mediaPlay() {
        SeekBar seekBar = findViewById(R.id.seek_bar);
        seekBar.setMax(mMediaPlayer.getDuration());
        if (dialogShow && mediaPlayerPrepareComplete) {
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();

                // The job is kept in uiJob so that releaseAll() can cancel the progress loop when
                // the dialog closes.
                uiJob = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, c) -> MediaProgressLoopKt.mediaProgressLoop(this, c));
            }
        }


    }

    private final void mediaRelease() {
        mMediaPlayer.stop();
        mMediaPlayer.release();
    }

    /**
     * threadSwitch is cleared before the player is released, so isPlaying() short-circuits instead
     * of querying a released MediaPlayer.
     */
    private final void releaseAll() {
        dismiss();
        threadSwitch = false;
        mediaRelease();
        if (uiJob != null) {
            uiJob.cancel(null);
        }
    }

    @Override
    public void initDialog() {
        setContentView(com.velvalia.aicloud_speech_transcriber.R.layout.dialog_audio_audition);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The dialog can only be closed through the two buttons, and both of them release the
        // player.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) findViewById(R.id.dialog_tv_confirm)).setOnClickListener(this);
        ((TextView) findViewById(R.id.dialog_tv_cancel)).setOnClickListener(this);
        ((SeekBar) findViewById(R.id.seek_bar))
                .setOnSeekBarChangeListener(new PlayerSeekListener(this));
    }

    /**
     * Listeners are attached before prepareAsync() so the prepared and error callbacks cannot be
     * missed.
     */
    private final void initMediaPlayer(String filePath) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(filePath);

            mMediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            mMediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
            mMediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));

            mMediaPlayer.prepareAsync();
            mMediaPlayer.setLooping(false);
        } catch (Throwable thrown) {
            // Checked exceptions from setDataSource are rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public final void setConfirmOnClick(@NotNull View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    public final void setCancelOnClick(@NotNull View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    public final void setOnErrorListener(@NotNull OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @NotNull
    public final AudioAuditionDialog setContent(@NotNull CharSequence str) {
        ((TextView) findViewById(R.id.dialog_tv_content)).setText(str);
        return this;
    }

    @NotNull
    public final AudioAuditionDialog setAudioSource(@NotNull FileItemBeanImpl fileItemBeanImpl) {
        // The total time comes from the file bean because the player is still preparing
        // asynchronously at this point.
        initMediaPlayer(fileItemBeanImpl.getFilePath());
        TextView totalTimeView = findViewById(R.id.tv_total_time);
        TextView target = totalTimeView;
        String totalTime = TimeFormatter.INSTANCE.formatDuration(fileItemBeanImpl.getDuration());
        target.setText(totalTime);
        return this;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A false result here can come from a released dialog as well as from a paused player.
     */
    public final boolean isPlaying() {
        return threadSwitch && mMediaPlayer.isPlaying();
    }

    public final MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * These static helpers let the listener classes and the progress loop reach the dialog's
     * fields and private methods.
     */
    public static final MediaPlayer getMediaPlayer(AudioAuditionDialog dialog) {
        return dialog.mMediaPlayer;
    }

    public static final String getTag(AudioAuditionDialog dialog) {
        return dialog.TAG;
    }

    public static final OnErrorListener getOnErrorListener(AudioAuditionDialog dialog) {
        return dialog.onErrorListener;
    }

    public static final void setPrepareComplete(AudioAuditionDialog dialog, boolean complete) {
        dialog.mediaPlayerPrepareComplete = complete;
    }

    public static final void refreshProgress(AudioAuditionDialog dialog) {
        dialog.mediaPlay();
    }

    public static final void resetPlayer(AudioAuditionDialog dialog) {
        dialog.releaseAll();
    }

    public interface OnErrorListener {
        void onError();
    }
}
