package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.util.ResourceBundle;

/**
 * Reads the book aloud for the TTS plug-in: keeps the voice, rate and volume settings and the
 * playback state. The speech itself comes from the device's speech service; where none is
 * present the engine is not ready, and reading starts no audio.
 */
class TTSEngine {
    static final Log LOG = Log.getLogger("TTSEngine");

    private static final int MIN_VOLUME = 0;
    private static final int MAX_VOLUME = 10;

    private final ReaderSDK sdk;
    private final TTSProvider provider;
    private final PlaybackState state = new PlaybackState();
    private int voice;
    private int rate;
    private int volume = MAX_VOLUME / 2;

    TTSEngine(ReaderSDK sdk, TTSProvider provider) {
        this.sdk = sdk;
        this.provider = provider;
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.tts.resources.TTSResources");
        voice = ((Integer) resources.getObject("tts.speaking.voice.default")).intValue();
        rate = ((Integer) resources.getObject("tts.speaking.rate.default")).intValue();
    }

    /**
     * @return true when the device's speech service can speak; this build has none
     */
    boolean isReady() {
        return false;
    }

    boolean isActive() {
        return state.reading;
    }

    synchronized void startReading() {
        if (!isReady()) {
            LOG.warning("No speech service: reading aloud does not start");
            return;
        }
        state.sessionId++;
        state.start(state.currentId, null, null, -1);
    }

    synchronized void stopReading() {
        state.stop();
    }

    synchronized void pauseReading(boolean pendingStop) {
        state.pendingStop = pendingStop;
        state.pause();
    }

    synchronized void resumeReading() {
        state.resume();
    }

    int getVoice() {
        return voice;
    }

    void setVoice(int voice) {
        this.voice = voice;
    }

    int getRate() {
        return rate;
    }

    void setRate(int rate) {
        this.rate = rate;
    }

    int getVolume() {
        return volume;
    }

    void setVolume(int volume) {
        this.volume = Math.max(MIN_VOLUME, Math.min(MAX_VOLUME, volume));
    }

    int getMinVolume() {
        return MIN_VOLUME;
    }

    int getMaxVolume() {
        return MAX_VOLUME;
    }
}
