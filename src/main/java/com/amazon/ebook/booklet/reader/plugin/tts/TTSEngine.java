package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.ttsreader.handler.TTSReaderNavigationHandler;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;

/**
 * Reads the book aloud for the TTS plug-in: keeps the voice, rate and volume settings and the
 * playback state. The speech comes from the device's text-to-speech reader service, which reads
 * the open book from the page shown; while it reads, the service's navigation handler turns the
 * reader's pages to the words spoken. Where the service has no player (the device has no
 * text-to-speech reader) the engine is not ready, and reading starts no audio. A reading session
 * ends when the service closes its player (as it does when the book closes).
 */
class TTSEngine implements PlayerListener {
    static final Log LOG = Log.getLogger("TTSEngine");

    private static final int MIN_VOLUME = 0;
    private static final int MAX_VOLUME = 10;

    private final ReaderSDK sdk;
    private final TTSProvider provider;
    private final PlaybackState state = new PlaybackState();
    private int voice;
    private int rate;
    /**
     * Volume starts at 5, midway between 0 and 10.
     */
    private int volume = MAX_VOLUME / 2;
    private TTSReaderNavigationHandler navigation;

    TTSEngine(ReaderSDK sdk, TTSProvider provider) {
        this.sdk = sdk;
        this.provider = provider;
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.tts.resources.TTSResources");
        // Both defaults must be Integer values in the bundle; a missing bundle or key fails the
        // constructor.
        voice = ((Integer) resources.getObject("tts.speaking.voice.default")).intValue();
        rate = ((Integer) resources.getObject("tts.speaking.rate.default")).intValue();
    }

    private static TTSReaderService service() {
        return Framework.getService(TTSReaderService.class);
    }

    /**
     * @return true when the device's text-to-speech reader service can speak
     */
    boolean isReady() {
        TTSReaderService service = service();
        return service != null && service.getModel() != null;
    }

    boolean isActive() {
        return state.reading;
    }

    /**
     * Start, stop, pause, resume and the player-closed callback all lock the engine, so they never
     * interleave.
     */
    synchronized void startReading() {
        if (!isReady()) {
            LOG.warning("No speech service: reading aloud does not start");
            return;
        }
        // Each start opens a new session id, even when a session is already open.
        state.sessionId++;
        state.start(state.currentId, null, null, -1);
        TTSReaderService service = service();
        // A null navigation means no session is open; the handler and the listener are set up only
        // when one opens.
        if (navigation == null) {
            IKindleReaderSDK reader = Framework.getService(IKindleReaderSDK.class);
            navigation = new TTSReaderNavigationHandler(reader, service);
            service.addListener(this);
            // the page shown now, as its rendering reported it
            navigation.a(reader.cpn().cpw().oG());
        }
        try {
            service.play();
        } catch (RuntimeException e) {
            LOG.error("Reading aloud does not start", e);
            // A failed play is undone through stopReading, which also closes the service.
            stopReading();
        }
    }

    synchronized void stopReading() {
        state.stop();
        if (navigation != null) {
            navigation.EH();
            navigation = null;
            // The service is closed only when a session was open.
            service().close();
        }
    }

    /** The service closed its player: the reading session ends with it. */
    public synchronized void onPlayerClosed() {
        // The service has already closed its player, so it is not closed again; the null check
        // makes a repeat notification, or one after stopReading, do nothing.
        if (navigation != null) {
            state.stop();
            navigation.EH();
            navigation = null;
        }
    }

    synchronized void pauseReading(boolean pendingStop) {
        state.pendingStop = pendingStop;
        state.pause();
        // Without an open session, only the playback state changes.
        if (navigation != null) {
            service().pause();
        }
    }

    synchronized void resumeReading() {
        state.resume();
        if (navigation != null) {
            service().play();
        }
    }

    int getVoice() {
        return voice;
    }

    void setVoice(int voice) {
        // Voice and rate are stored as given; only volume is clamped.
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
        // The volume is clamped to 0..10: 12 becomes 10 and -3 becomes 0.
        this.volume = Math.max(MIN_VOLUME, Math.min(MAX_VOLUME, volume));
    }

    int getMinVolume() {
        return MIN_VOLUME;
    }

    int getMaxVolume() {
        return MAX_VOLUME;
    }
}
