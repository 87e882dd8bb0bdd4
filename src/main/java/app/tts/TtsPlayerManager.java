/*
 * Owns one shared synthesis player. init initializes the TTS engine with the data path, builds the
 * player around an inner event listener and creates the listener map. play then synthesizes text
 * with the stored speed and volume. Player errors and the BEGIN and END events reach every
 * registered PlaybackListener through that inner listener, which also clears the current cap key
 * when playback ends. The player, its listener and the current cap key are static; the settings
 * and the listener map belong to the single eagerly built instance. init must run before
 * addListener or any player event, because the map is created only there.
 */
package app.tts;

import android.content.Context;
import android.util.Log;

import com.velvalia.hcicloudsdk.android.tts.player.TTSPlayer;
import com.velvalia.hcicloudsdk.api.tts.HciCloudTts;
import com.velvalia.hcicloudsdk.common.ParamProcessor;
import com.velvalia.hcicloudsdk.common.tts.TtsConfig;
import com.velvalia.hcicloudsdk.common.tts.TtsInitParam;
import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;
import com.velvalia.hcicloudsdk.player.PlayerEvent;
import com.velvalia.hcicloudsdk.player.TTSPlayerListener;

import app.speech.engine.EngineUtils;
import app.asr.error.HciInitFailedException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TtsPlayerManager {

    public static final String TAG = "b";
    /**
     * Static and replaced by every init call; null until init runs.
     */
    public static TTSPlayer player;
    /**
     * Built at class load; getInstance always returns this object, and nothing here resets it.
     */
    public static TtsPlayerManager instance = new TtsPlayerManager();
    public static PlayerListener playerListener;
    /**
     * Sent as strings in the config that each play call builds, so a change applies to the next
     * utterance.
     */
    public String volume = "5";
    public String speed = "5";
    public String pitch = "0";
    public boolean initialized;
    /**
     * Cap key of the utterance in progress. play compares new requests against it, and the END
     * event sets it back to null.
     */
    public static String currentCapKey;
    public PlaybackListener playbackListener;
    /**
     * Keyed by a caller-chosen name, so adding under an existing key replaces the earlier
     * listener.
     */
    public Map<String, PlaybackListener>listeners;

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public static String setCurrentCapKey(String currentCapKey) {
        return TtsPlayerManager.currentCapKey = currentCapKey;
    }

    /**
     * Each call replaces the static player and its listener; the route flag is passed through as
     * given.
     */
    private void setupPlayer(Context context) {
        playerListener = new PlayerListener();
        player = new TTSPlayer(playerListener);
        player.setContext(context);
        player.setRouteFlag(0);
    }

    /**
     * Stops playback if a player exists, then releases the TTS engine; the player and the
     * initialized flag are left unchanged.
     */
    public void release() {
        if(player != null) {
            player.stop();
        }
        HciCloudTts.hciTtsRelease();
    }

    public void stop() {
        if(player != null) {
            player.stop();
        }
    }

    public void addListener(String ns, PlaybackListener playbackListener) {
        listeners.put(ns, playbackListener);
    }

    public static TtsPlayerManager getInstance() {
        return instance;
    }

    public void init(Context context) throws HciInitFailedException {
        // 获取系统资源路径
        String authDirPath = EngineUtils.getDataPath();
        ParamProcessor initParam = new TtsInitParam();
        initParam.addParam("dataPath", authDirPath);

        // Both 0 and 501 count as success; any other code leaves the manager uninitialized. The
        // player and listener map are built either way.
        int init = HciCloudTts.hciTtsInit(initParam.getStringConfig());
        if (init != 0 && init != 501) {
            initialized = false;
        }

        // initialized is set true only when the init result above is accepted.
        setupPlayer(context);
        initialized = init == 0 || init == 501;
        listeners = new HashMap<>();
    }


    /**
     * Compares against the raw state code 2, the same code play checks before deciding whether to
     * stop or drop a request.
     */
    public boolean isPlaying() {
        return player.getPlayerState() == 2;
    }

    public void play(String playText, String capKey) {

        // Returns silently when the engine init result was not accepted.
        if(!initialized) return;

        if (player == null) {
            Log.e(TAG, "mRecorder为空");
            return;
        }

        // In state 2, a request with the current cap key stops that playback if the player allows
        // it and does not start the new text. A different key drops the request and leaves the
        // current playback running. For example, while key A plays, play(t, A) stops A, while
        // play(t, B) returns with A still playing.
        if(player.getPlayerState() == 2) {
            if(currentCapKey.equals(capKey)) {
                if(player.canStop())
                    player.stop();
            } else {
                return;
            }

        } else {
            // Recorded before the state check, so the key changes even when nothing gets played.
            currentCapKey = capKey;
            // Text is synthesized only in state 1; any other state drops the request.
            if (player.getPlayerState() == 1) {
                ParamProcessor ttsCapacityParam = new TtsConfig();
                ttsCapacityParam.addParam("capKey", capKey);
                ttsCapacityParam.addParam("speed", speed);
                ttsCapacityParam.addParam("volume", volume);
                ttsCapacityParam.addParam("encode", "speex");
                String ttsCapacityConfig = ttsCapacityParam.getStringConfig();
                Log.d(TAG, "ttsCapacityConfig:"+ttsCapacityConfig);
                player.play(playText, ttsCapacityConfig);
            }
        }
    }

    /**
     * Errors and the BEGIN and END events fan out to every registered listener; the progress and
     * seek callbacks only log.
     */
    private class PlayerListener implements TTSPlayerListener {

        @Override
        /**
         * 播放器事件回调 message:返回事件和错误码
         */
        public void onPlayerEventPlayerError(PlayerEvent event, int error) {
            Log.i("TTSPlayer", event.name() + " " + error);
            // Each listener receives the same event; the numeric error code goes only to the log.
            Set<Map.Entry<String, PlaybackListener>> entries = listeners.entrySet();
            for(Map.Entry<String, PlaybackListener> entry : entries) {
                entry.getValue().onPlayError(event);
            }
        }

        @Override
        /**
         * 合成音频播放进度回调
         */
        public void onPlayerEventProgressChange(PlayerEvent event, int totalLength, int currLength, int beginPos) {
            Log.i("TTSPlayer", "progress: " + totalLength + ", " + currLength + ", " + beginPos + ", ");
        }

        @Override
        /**
         * 播放器事件回调
         */
        public void onPlayerEventSeek(PlayerEvent event, int arg1) {
            Log.i("TTSPlayer", event.name() + " " + arg1);
        }

        @Override
        /**
         * 播放器事件回调 message:返回事件
         */
        public void onPlayerEventStateChange(PlayerEvent event) {
            Log.i("TTSPlayer", event.name());

            // END notifies all listeners first and clears the current cap key after they have run.
            if(event == PlayerEvent.END) {
                Set<Map.Entry<String, PlaybackListener>> entries = listeners.entrySet();
                for(Map.Entry<String, PlaybackListener> entry : entries) {
                    entry.getValue().onPlayFinish();
                }

                setCurrentCapKey(null);

            } else if(event == PlayerEvent.BEGIN) {
                Set<Map.Entry<String, PlaybackListener>> entries = listeners.entrySet();
                for(Map.Entry<String, PlaybackListener> entry : entries) {
                    entry.getValue().onStartPlay();
                }
            }
        }

        @Override
        /**
         * 合成音频播放进度回调 message:返回音节数据
         */
        public void onPlayerEventProgressChange(
                PlayerEvent event, int totalLength, int currLength,
                String text, TtsSynthSyllable syllable) {
            Log.i("TTSPlayer", "syllable: " + totalLength + ", " + currLength + ", " + text + ", " + syllable.getText() + ", " + syllable.getPronounciationText());
        }

    }
}
