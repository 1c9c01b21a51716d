package com.amazon.ebook.framework.device.audio;

/**
 * Defines the notification methods for audio playback status changes.
 * 
 */
public interface AudioServiceListener {

	/**
	 * Called when the player was stopped.
	 * 
	 */
	void onStopped();

	/**
	 * Called when the player paused.
	 * 
	 * @param position
	 *            The position where the player paused.
	 */
	void onPaused(int position);

	/**
	 * Called when a seek has completed.
	 * 
	 * @param position
	 *            The position where the player has restarted playing.
	 */
	void onSeekCompleted(int position);

	/**
	 * Called when the volume has changed.
	 * 
	 * @param volume
	 *            The new volume level.
	 */
	void onVolumeChanged(int volume);

	/**
	 * Called when the buffering progress has changed.
	 * 
	 * @param percent
	 *            The new progress of the buffering process.
	 */
	void onBufferUpdate(int percent);

	/**
	 * Called when the playback position has changed.
	 * 
	 * @param position
	 *            The new playback position.
	 */
	void onPositionChanged(int position);

	/**
	 * Called when the duration has changed.
	 * 
	 * @param duration
	 *            The new duration.
	 */
	void onDurationChanged(int duration);

	/**
	 * Called when the muted status has changed.
	 * 
	 * @param mute
	 *            True for muted; false for unmuted.
	 */
	void onMuteChanged(boolean mute);

	/**
	 * Called when the playback rate has changed.
	 * 
	 * @param rate
	 *            The new playback rate.
	 */
	void onRateChanged(int rate);

	/**
	 * Called when the track being played has changed.
	 * 
	 * @param index
	 *            The index of the new track.
	 */
	void onTrackChanged(int index);

	/**
	 * Called when the title being played has changed.
	 * 
	 */
	void onTitleChanged(String title);
}
