package com.velvalia.hcicloud_recorder.record;

import android.content.Context;
import android.media.AudioManager;

import common.util.Logger;

/**
 * Tracks whether the app holds transient audio focus, reacts to system focus changes and switches
 * Bluetooth SCO for recording. init must supply a Context before any focus or Bluetooth method,
 * since those use mAudioManager without a null check. requestAudioFocus asks the system only when
 * mAudioFocus is false and sets it only on a grant; abandonAudioFocus calls the system only when
 * it is true. The change listener sets the flag on each gain type and, on each loss type, notifies
 * the registered OnFocusLossListener and clears the flag.
 */
public class VoiceFocusManager {
    public static final String TAG = "VoiceFocusManager";

    public static VoiceFocusManager instance;

    public AudioManager mAudioManager;

    public boolean mAudioFocus = false;

    public OnFocusLossListener focusLossListener;

    public VoiceFocusManager() {
    }

    /**
     * Unsynchronized null check first, then syncInit rechecks under the class lock so only one
     * instance is created.
     */
    public static VoiceFocusManager getInstance() {
        if (null == instance) {
            syncInit();
        }
        return instance;
    }

    private void notifyFocusLoss(int focusChange) {
        if (null != focusLossListener) {
            focusLossListener.OnFocusLoss(focusChange);
        }
    }

    public static synchronized void syncInit() {
        if (null == instance) {
            instance = new VoiceFocusManager();
        }
    }

    public AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_GAIN"});
                    // The flag is set first, so the following requestAudioFocus call returns
                    // without asking the system again.
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT"});
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK"});
                    mAudioFocus = true;
                    requestAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_LOSS"});
                    // The loss listener is told before the flag is cleared; abandonAudioFocus then
                    // sees false and only logs.
                    notifyFocusLoss(AudioManager.AUDIOFOCUS_LOSS);
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT"});
                    notifyFocusLoss(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Logger.debug(new Object[]{"AudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"});
                    notifyFocusLoss(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
                    mAudioFocus = false;
                    abandonAudioFocus();
                    break;
                default:
                    // Any other value is only logged; the focus flag stays as it was.
                    Logger.debug(new Object[]{"AudioFocusChange focus = " + focusChange});
                    break;
            }
        }
    };


    public void abandonAudioFocus() {
        Logger.info(new Object[]{TAG, "abandonAudioFocus mAudioFocus = " + mAudioFocus});
        if (mAudioFocus) {
            // The system matches the abandon to the earlier request through this same listener
            // object.
            mAudioManager.abandonAudioFocus(afChangeListener);
            mAudioFocus = false;
        }
    }

    public void init(Context context) {
        // Only the first Context is used; taking the application context keeps the service lookup
        // from holding an Activity.
        if (null == mAudioManager) {
            Object audioService = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager = (AudioManager) audioService;
        }
    }

    public void release(Context context) {

    }

    public void releaseBlueToothRecord() {
        // Does nothing unless SCO is currently on.
        if (mAudioManager.isBluetoothScoOn()) {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }
    }

    public void requestAudioFocus() {
        if (!mAudioFocus) {
            // Asks for transient focus on the music stream with afChangeListener, which then
            // receives later changes.
            int result = mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = true;
            } else if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Logger.warn(new Object[]{TAG, "AudioManager request Audio Focus result = " + result});
            }
        }
    }

    public void requestBlueToothRecord() {
        // Stopping first tears down any SCO link still open before a new one is started.
        mAudioManager.stopBluetoothSco();
        mAudioManager.startBluetoothSco();
    }

    public void setFocusLossListener(OnFocusLossListener listener) {
        focusLossListener = listener;
    }

    public interface OnFocusLossListener {
        void OnFocusLoss(int focusloss);
    }
}
