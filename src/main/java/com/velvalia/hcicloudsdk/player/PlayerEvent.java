/*
 * Names the state, progress, seek and error events passed to player listeners.
 */
package com.velvalia.hcicloudsdk.player;

public enum PlayerEvent {
	BEGIN, 
	END, 
	PAUSE, 
	RESUME, 
	PROGRESS,
	BUFFERING, 
	SEEKING, 
	SEEK,
	ENGINE_ERROR, 
	DEVICE_ERROR
}
