/*
 * Supplies the Android audio player to the common TTS player, along with the context and output
 * settings that player needs. createAudioPlayer passes the current context, routeFlag and
 * streamType, so the setters must run before it is called. Both settings default to -1, which
 * means unset.
 */
package com.velvalia.hcicloudsdk.android.tts.player;

import android.content.Context;

import com.velvalia.hcicloudsdk.player.AudioPlayer;
import com.velvalia.hcicloudsdk.player.TTSCommonPlayer;
import com.velvalia.hcicloudsdk.player.TTSPlayerListener;

public class TTSPlayer extends TTSCommonPlayer{
	
	public Context context;

	/**
	 * If both values are left at -1, the created player throws when it is opened.
	 */
	public int routeFlag = -1;
	public int streamType = -1;
	
	public TTSPlayer(TTSPlayerListener playerListener) {
		super(playerListener);
	}

	public TTSPlayer(TTSPlayerListener playerListener, Context context){
		super(playerListener);
		this.context = context;
	}

	public void setContext(Context context){
		this.context = context;
	}

	public Context getContext(){
		return this.context;
	}

	public int getRouteFlag() {
		return routeFlag;
	}

	public void setRouteFlag(int routeFlag) {
		this.routeFlag = routeFlag;
	}

	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	@Override
	public final AudioPlayer createAudioPlayer() {
		return new AndroidAudioPlayer(this.context, this.routeFlag, this.streamType);
	}

}
