/*
 * Coordinates text-to-speech playback. play parses the audio format from the synthesis config,
 * starts an AudioPlayer whose source reads from a SynthBuffer, and starts a TtsSynthesizer whose
 * callbacks fill that buffer. Pausing, resuming and seeking work on this class's own flag and on
 * the buffer position, and each of these changes is reported to the TTSPlayerListener. state goes
 * from IDLE to PLAYING on play, between PLAYING and PAUSE on pause and resume, and back to IDLE on
 * stop. play is allowed only from IDLE. If the same finished text and config are played again, the
 * buffered audio is replayed without synthesizing.
 */
package com.velvalia.hcicloudsdk.player;

import com.velvalia.hcicloudsdk.api.tts.HciCloudTts;
import com.velvalia.hcicloudsdk.common.ParamProcessor;
import com.velvalia.hcicloudsdk.common.tts.ITtsSynthHandler;
import com.velvalia.hcicloudsdk.common.tts.TtsConfig;
import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;
import com.velvalia.hcicloudsdk.common.tts.TtsSynthesizer;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class TTSCommonPlayer {
	public static final String TAG = TTSCommonPlayer.class.getSimpleName();

	// 默认状态
	public static final int PLAYER_STATE_IDLE = 1;
	// 播放状态
	public static final int PLAYER_STATE_PLAYING = 2;
	// 暂停状态
	public static final int PLAYER_STATE_PAUSE = 3;
	// 错误状态
	public static final int PLAYER_STATE_ERROR = 4;

	public final TTSPlayerListener listener;
	public AudioPlayer audioPlayer;
	public TtsSynthesizer synthesizer;

	public SynthBuffer synthBuffer;
	/**
	 * Last position sent in a PROGRESS event; it is set to -1 on a new synthesis or a replay so
	 * that the next position is reported.
	 */
	public int lastProgress;

	public int state = PLAYER_STATE_IDLE;
	public boolean ttsInitialized = false;

	/**
	 * Requested byte position beyond what has been synthesized so far, or -1 when no seek is
	 * pending.
	 */
	public int pendingSeek = -1;
	public boolean seekResume = false;

	public final ReentrantLock lock = new ReentrantLock();
	/**
	 * Guarded by lock in pause and resume; the audio source checks it on every read.
	 */
	public boolean paused = false;

	public TTSCommonPlayer(TTSPlayerListener playerListener) {
		this.listener = playerListener;
		state = PLAYER_STATE_IDLE;
	}

	public static SynthBuffer getSynthBuffer(TTSCommonPlayer player) {
		return player.synthBuffer;
	}

	// Always resets the pending seek to -1; the passed value is not used.
	public static int clearPendingSeek(TTSCommonPlayer player, int value) {
		player.pendingSeek = -1;
		return -1;
	}

	public static TTSPlayerListener getListener(TTSCommonPlayer player) {
		return player.listener;
	}

	public static int getPendingSeek(TTSCommonPlayer player) {
		return player.pendingSeek;
	}

	public static boolean isSeekResume(TTSCommonPlayer player) {
		return player.seekResume;
	}

	public static boolean isPaused(TTSCommonPlayer player) {
		return player.paused;
	}

	/**
	 * 获取播放器状态
	 * 
	 * @return 状态值
	 *         <p>
	 *         {@link #PLAYER_STATE_IDLE} 默认状态<br>
	 *         {@link #PLAYER_STATE_PLAYING} 播放状态<br>
	 *         {@link #PLAYER_STATE_PAUSE} 暂停状态<br>
	 *         {@link #PLAYER_STATE_ERROR} 错误状态
	 *         </p>
	 */
	public int getPlayerState() {
		return state;
	}

	public boolean canStop() {
		return true;
	}

	public abstract AudioPlayer createAudioPlayer();

	/**
	 * 停止播放
	 */
	public void stop() {
		// Stopping an idle player does nothing and sends no END event.
		if (getPlayerState() == PLAYER_STATE_IDLE) {
			return;
		}
		if (synthesizer != null) {
			synthesizer.stop();
			synthesizer = null;
		}
		if (audioPlayer != null) {
			audioPlayer.stop();
			audioPlayer = null;
		}

		// The TTS engine is released only when the three-argument play initialized it.
		if (ttsInitialized) {
			HciCloudTts.hciTtsRelease();
		}
		state = PLAYER_STATE_IDLE;
		listener.onPlayerEventStateChange(PlayerEvent.END);
	}

	/**
	 * 暂停播放
	 */
	public void pause() {
		lock.lock();

		if (!paused) {
			paused = true;
			listener.onPlayerEventStateChange(PlayerEvent.PAUSE);
			state = PLAYER_STATE_PAUSE;
		}

		lock.unlock();
	}

	/**
	 * 从暂停取消恢复继续播放
	 */
	public void resume() {
		lock.lock();

		if (paused) {
			paused = false;
			listener.onPlayerEventStateChange(PlayerEvent.RESUME);
			state = PLAYER_STATE_PLAYING;
		}

		lock.unlock();
	}

	/**
	 * 进度条跳转
	 * 
	 * @param timeInBytes
	 *            位置
	 */
	public void seek(int timeInBytes) {
		seek(timeInBytes, false);
	}

	/**
	 * 进度条跳转，并且继续播放
	 * 
	 * @param timeInBytes
	 *            位置
	 * @param resume
	 *            是否继续播放
	 */
	public void seek(int timeInBytes, boolean resume) {
		if (state == PLAYER_STATE_IDLE)
			return;

		// Clamps to the range from 0 to the total length; for example, -5 becomes 0.
		if (timeInBytes < 0) {
			timeInBytes = 0;
		} else if (timeInBytes > synthBuffer.getTotalLength()) {
			timeInBytes = synthBuffer.getTotalLength();
		}

		// A target inside the synthesized audio is applied at once. A target beyond it is stored,
		// reported as SEEKING, and applied by onSynthSyllables once synthesis reaches it.
		if (timeInBytes < synthBuffer.getSynthesizedLength()) {
			synthBuffer.seek(timeInBytes);
			listener.onPlayerEventSeek(PlayerEvent.SEEK, timeInBytes);
			if (resume) {
				resume();
			}
		} else {
			pendingSeek = timeInBytes;
			seekResume = resume;
			listener.onPlayerEventSeek(PlayerEvent.SEEKING, timeInBytes);
		}
	}

	/**
	 * 播放文本
	 * 
	 * @param text
	 *            待合成文本
	 * @param config
	 *            合成配置字符串
	 */
	public void play(String text, String config) {
		// Cleared so a direct call never releases an engine it did not initialize; the
		// three-argument play sets it after success.
		ttsInitialized = false;

		if (getPlayerState() == PLAYER_STATE_PAUSE)
			throw new IllegalStateException("播放器处于暂停状态");
		if (getPlayerState() != PLAYER_STATE_IDLE)
			throw new IllegalStateException("播放器已经开始播放了！");

		// need synthesizing
		boolean willSynth = true;
		// Replay path: a finished buffer with the same text and config is rewound instead of
		// synthesized again. paused keeps the source silent until setup completes, and
		// lastProgress -1 forces a fresh progress report.
		if (synthBuffer != null && synthBuffer.finished && 0 == synthBuffer.text.compareTo(text)
				&& 0 == synthBuffer.config.compareTo(config)) {
			synthBuffer.setPosition(0);
			willSynth = false;
			paused = true;
			lastProgress = -1;
		} else {
			synthBuffer = new SynthBuffer(text, config);
		}

		audioPlayer = createAudioPlayer();

		// audio format from the synth config, defaults to 16k 16bit
		ParamProcessor ttsConfig = new TtsConfig();
		ttsConfig.parseStringConfig(config);
		String audioFormat = ttsConfig.getParam("audioFormat");
		// These defaults serve pcm44k8bit, and each branch overrides only what differs; for
		// example, pcm22k16bit sets 22050 Hz and 16 bits.
		int sampleRate = 44100;
		int sampleBits = 8;
		// A missing or empty audioFormat means pcm16k16bit.
		if (audioFormat == null || audioFormat.equals("") || audioFormat.equals("pcm16k16bit")) {
			sampleRate = 16000;
			sampleBits = 16;
		} else if (audioFormat.equals("pcm16k8bit")) {
			sampleRate = 16000;
		} else if (audioFormat.equals("pcm8k16bit")) {
			sampleRate = 8000;
			sampleBits = 16;
		} else if (audioFormat.equals("pcm8k8bit")) {
			sampleRate = 8000;
		} else if (audioFormat.equals("pcm11k16bit")) {
			sampleRate = 11025;
			sampleBits = 16;
		} else if (audioFormat.equals("pcm11k8bit")) {
			sampleRate = 11025;
		} else if (audioFormat.equals("pcm22k16bit")) {
			sampleRate = 22050;
			sampleBits = 16;
		} else if (audioFormat.equals("pcm22k8bit")) {
			sampleRate = 22050;
		} else if (audioFormat.equals("pcm44k16bit")) {
			sampleBits = 16;
		} else if (!audioFormat.equals("pcm44k8bit")) {
			throw new RuntimeException("unsupported audio format: " + audioFormat);
		}

		// audio source
		audioPlayer.start(new TTSCommonPlayer$2(this, sampleBits, sampleRate));

		// The audio thread is already running, so its reads return empty and report BUFFERING
		// until the synthesizer adds audio.
		if (willSynth) {
			synthesizer = new TtsSynthesizer(new ITtsSynthHandler() {

				@Override
				public void onSynthSyllables(String syllableText, ArrayList<TtsSynthSyllable> syllables) {
					synthBuffer.addSyllables(syllableText, syllables);

					lastProgress = synthBuffer.getPosition();
					listener.onPlayerEventProgressChange(PlayerEvent.PROGRESS, synthBuffer.getPosition(),
							synthBuffer.getSynthesizedLength(), synthBuffer.getTotalLength());

					// Applies a stored seek once the synthesized length passes it, then clears it.
					if (pendingSeek >= 0 && pendingSeek < synthBuffer.getSynthesizedLength()) {
						synthBuffer.setPosition(pendingSeek);
						listener.onPlayerEventSeek(PlayerEvent.SEEK, pendingSeek);
						pendingSeek = -1;
						if (seekResume) {
							resume();
						}
					}
				}

				@Override
				public void onSynthError(int error) {
					listener.onPlayerEventPlayerError(PlayerEvent.ENGINE_ERROR, error);
				}

				@Override
				public void onSynthFinish(boolean finished) {
					// Marks the buffer complete, so the next empty read stops playback.
					synthBuffer.finished = true;
				}

				@Override
				public void onSynthStart() {
					lastProgress = -1;
				}

				@Override
				public void onSynthAudioData(byte[] audioData) {
					synthBuffer.addAudioData(audioData);
				}
			});
			synthesizer.start(text, config);
		}

		this.state = PLAYER_STATE_PLAYING;
		listener.onPlayerEventStateChange(PlayerEvent.BEGIN);
		// Cleared last, so a replay stays silent until state and BEGIN are set.
		paused = false;
	}

	/**
	 * 初始化 TTS 后播放，播放未能开始时释放 TTS
	 * 
	 * @param text
	 *            待合成文本
	 * @param config
	 *            合成配置字符串
	 * @param initConfig
	 *            TTS 初始化配置字符串
	 */
	public void play(final String text, final String config, final String initConfig) {
		// A non-zero init result is reported as ENGINE_ERROR, and play is not attempted.
		int ret = HciCloudTts.hciTtsInit(initConfig);
		CloudLog.i(TAG, "HciCloudTts.hciTtsInit = " + ret);
		if (ret != 0) {
			listener.onPlayerEventPlayerError(PlayerEvent.ENGINE_ERROR, ret);
			return;
		}

		try {
			ttsInitialized = false;
			play(text, config);
			ttsInitialized = true;
		} finally {
			// If play throws, the engine initialized above is released before the exception
			// propagates; after a successful play, stop releases it later.
			if (!ttsInitialized) {
				HciCloudTts.hciTtsRelease();
			}
		}
	}
}
