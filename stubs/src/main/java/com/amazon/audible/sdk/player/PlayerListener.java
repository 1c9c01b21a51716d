// Stand-in for the device's audiobook player library: receives the audiobook player's events.
package com.amazon.audible.sdk.player;

import com.amazon.audible.sdk.audiblefile.AudibleFileMetadata;

public interface PlayerListener {
    default void onSourceChanged(AudibleFileMetadata metadata) {}
    default void onTrackIndexChanged(int index) {}
    default void onPlayingChanged(boolean playing) {}
    default void onVolumeChanged(int volume) {}
    default void onMetadataUpdated(AudibleFileMetadata metadata) {}
    default void onPlaybackStateChanged(AudiblePlaybackState state) {}
    default void onSpeedChanged(float speed) {}
    default void onPositionChanged(int position) {}
    default void onDurationChanged(long duration) {}
    default void onPlaybackStarted() {}
    default void onPlaybackStopped() {}
}
