package com.amazon.ebook.framework.device.audio;

/**
 * Defines the notification methods for audio session events.
 * 
 */
public interface AudioSessionListener {

	/**
	 * Called when the session was stopped.
	 */
	void onSessionStopped();

	/**
	 * Called when playback has ended.
	 */
	void onEnded();

	/**
	 * Called when an error occurs with associated error code.
	 */
	void onSessionError(int errorCode);

	/**
	 * Called when buffering starts.
	 */
	void onBufferingStart(int bufferingPercent);

	/**
	 * Called when the session was paused.
	 */
	void onSessionPaused(int position);

	/**
	 * Called on playback progress.
	 */
	void onProgress(int progress);

	/**
	 * Called when there is a volume step event.
	 */
	void onVolumeStep(int volume);

	/**
	 * Called when the repeat mode has changed.
	 */
	void onRepeatChanged(int repeat);

	/**
	 * Called when the playback speed has changed.
	 */
	void onSpeedChanged(int speed);

}
