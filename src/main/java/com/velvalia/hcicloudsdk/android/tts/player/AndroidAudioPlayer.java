/*
 * Plays raw PCM audio from an audio source through an Android AudioTrack in streaming mode. open
 * checks the source format and maps the sample bits and channel count to AudioFormat constants. It
 * then picks the output stream, starts the track and primes it with 10 ms of silence. write,
 * pause, resume, setVolume and close then act on the stored track. open must run before write and
 * close, because those two use the track without a null check.
 */
package com.velvalia.hcicloudsdk.android.tts.player;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.velvalia.hcicloudsdk.player.AudioPlayer;
import com.velvalia.hcicloudsdk.player.IPlayoutAudioSource;

public class AndroidAudioPlayer extends AudioPlayer{
	
	public final Context context;

	public final int routeFlag;
	public final int streamType;

	public AudioTrack audioTrack = null;

	public AndroidAudioPlayer(Context context, int routeFlag, int streamType){
		super();
		this.context = context;
		this.routeFlag = routeFlag;
		this.streamType = streamType;
	}

	public float getMinVolume() {
		return AudioTrack.getMinVolume();
	}

	public float getMaxVolume() {
		return AudioTrack.getMaxVolume();
	}

	@Override
	public final void open(IPlayoutAudioSource playBuffer) {
	    if(context == null){
	    	throw new IllegalStateException("Context is null");
		}
		if (1 != playBuffer.channels() && 2 != playBuffer.channels()) {
			throw new IllegalArgumentException("wrong channels of audioProvider, mono or stereo only");
		}
		
		int sampleRateInHz = playBuffer.sampleRate();
		int encodingBitrate;
		if (8 == playBuffer.sampleBits()) {
			encodingBitrate = AudioFormat.ENCODING_PCM_8BIT;
		} else if (16 == playBuffer.sampleBits()) {
			encodingBitrate = AudioFormat.ENCODING_PCM_16BIT;
		} else {
			throw new IllegalArgumentException("playBuffer.sampleBits");
		}
		int channelConfig;
		if (1 == playBuffer.channels()) {
			channelConfig = AudioFormat.CHANNEL_OUT_MONO;
		} else if (2 == playBuffer.channels()) {
			channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
		} else {
			throw new IllegalArgumentException("playBuffer.channels");
		}

		// A negative streamType means it is unset. A routeFlag of 0 then selects STREAM_MUSIC, and
		// any other non-negative value selects STREAM_VOICE_CALL. If both values are negative,
		// open throws.
		int streamType = this.streamType;
		if(streamType < 0){
			if(this.routeFlag < 0){
				throw new IllegalStateException("should set streamType or routeFlag before init");
			}else{
				streamType = this.routeFlag == 0 ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
			}
		}

		int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
				channelConfig, encodingBitrate);
		AudioTrack track = new AudioTrack(streamType,
				sampleRateInHz, channelConfig,
				encodingBitrate, minBufferSize,
				AudioTrack.MODE_STREAM);
		track.play();

		// The silence size is bytes per frame times the frames in 10 ms. For example, 16-bit mono
		// at 16000 Hz gives 2*1*16000/1000*10 = 320 bytes.
		byte[] nulldata = new  byte[playBuffer.sampleBits() / 8 * playBuffer.channels()
									   * playBuffer.sampleRate() / 1000 * 10]; // write 10 ms data
		int ret = track.write(nulldata, 0, nulldata.length);
		if (ret < 0) {
			track.stop();
			throw new IllegalStateException("AudioTrack.write error = " + ret);
		}
		// The track is stored only after the priming write succeeds.
		audioTrack = track;
	}
	
	@Override
	public final void write(byte[] data) {
		audioTrack.write(data, 0, data.length);
	}

	@Override
	public void pause(){
		if(audioTrack != null){
			audioTrack.pause();
		}
	}

	@Override
	public void resume(){
		if(audioTrack != null){
			audioTrack.play();
		}
	}

	public void setVolume(float vol) {
		if (audioTrack != null) {
			// The same gain is applied to the left and right channels.
			audioTrack.setStereoVolume(vol, vol);
		}
	}
	
	@Override
	public final void close() {
		audioTrack.stop();
		audioTrack.release();
		// Clearing the field turns pause, resume and setVolume into no-ops after close.
		audioTrack = null;
	}

}
