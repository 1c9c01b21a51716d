package com.amazon.ebook.ttsreaderservice.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ChromeFooterExpansionTreatmentProvider;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.ttsreader.content.SynthesisContentBlock;
import com.amazon.ebook.ttsreader.handler.EBookOpenCloseTTSHandler;
import com.amazon.ebook.ttsreader.model.TTSReaderModel;
import com.amazon.ebook.ttsreader.model.TTSReaderPreferences;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreader.ui.provider.TTSJITTProvider;
import com.amazon.ebook.ttsreader.utils.TTSKwis;
import com.amazon.ebook.ttsreader.utils.TTSMetricsUtils;
import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.BTService;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.kwis.service.KWISService;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.media.AudioService;
import com.amazon.kindle.media.AudioSource;
import com.amazon.kindle.media.PlayableEvent;
import com.amazon.kindle.media.PlayableListener;
import com.amazon.kindle.media.Player;
import com.amazon.kindle.media.TTSPlayer;
import com.amazon.kindle.media.volume.VolumeControlService;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.storage.StorageManagerService;
import com.amazon.kindle.tutorial.TutorialService;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONObject;

/**
 * Bridges the TTS player and the reader UI. Every state change goes through updatePlayerState, and
 * player events arrive through b(PlayableEvent).
 */
public class TTSReaderServiceImpl extends AbstractSimpleService implements TTSReaderService, PlayableListener, RegistrationListener {
    private static final Log LOG = Log.uf(TTSReaderServiceImpl.class.getSimpleName());

    /**
     * TTS background message to indicate one sentence synthesis has been finished.
     */
    private static final String SYNTH_DONE_MESSAGE = "TTSSynthDone";

    /**
     * TTS background message to indicate one sentence playback starting.
     */
    private static final String PLAYBACK_START_MESSAGE = "NewPlaybackStart";

    /**
     * TTS background message for SSML speech mark
     */
    private static final String SPEECH_MARK_MESSAGE = "SSMLSpeechMark";
    private static final String PARAM_TEXT_SOURCE = "textsource";

    private IKindleReaderSDK readerSdk;
    private EBookOpenCloseTTSHandler openCloseHandler;
    private AudioService audioService;
    private BTService btService;
    private UserStoreService userStoreService;
    private PowerService powerService;
    private TTSJITTProvider jitProvider;
    private TTSPlayer ttsPlayer;
    private TTSReaderModel model;

    /**
     * Guards only playerState. Other fields such as narrationSpeed and the metrics counters are
     * written without it, from several threads.
     */
    private final Object stateLock = new Object();
    private TTSReaderPlayerState playerState = TTSReaderPlayerState.NULL;

    // Metrics purpose
    private Long playbackStartTime;
    private float startSpeed;
    /**
     * Sentinel values: after the first updatePositionRange the minimum can only fall and the
     * maximum only rise. reportMetrics puts both sentinels back.
     */
    private int minPosition = Integer.MAX_VALUE;
    private int maxPosition = Integer.MIN_VALUE;

    private float narrationSpeed = 1.0f;

    /**
     * Set when the speed changes while paused, so that playFromPause() restarts synthesis at the new speed.
     */
    private boolean speedChangedWhilePaused = false;
    private boolean spinnerShown = false;

    /**
     * A copy-on-write set lets the notify loops run while listeners are added or removed. Adding
     * the same listener twice has no effect.
     */
    private Set<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    private ExecutorService executor;

    @Override
    protected Class[] getDependencies() {
        return new Class[]{
            IKindleReaderSDK.class,
            AmazonRegistrationService.class,
            ScreenRotationService.class,
            BTService.class,
            AudioService.class,
            VolumeControlService.class,
            UserStoreService.class,
            KWISService.class,
            ChromeHeaderBar.class,
            StorageManagerService.class,
            TutorialService.class,
            ReadingDataAggregatorService.class,
            CatalogService.class,
            PowerService.class
        };
    }

    @Override
    protected void dependenciesSatisfied() {
        // Fails fast if any declared dependency is not yet available, before anything is
        // registered.
        for (Class c : getDependencies()) {
            if (Framework.getService(c) == null) {
                throw new RuntimeException(c.getSimpleName() + " not loaded");
            }
        }

        // Registers before the device check, so the service is visible even when bcN() is false.
        // In that case every other field stays null.
        registerAs(TTSReaderService.class);
        if (!TTSReaderUtils.isDeviceSupported()) {
            LOG.info("Unsupported device.");
            return;
        }

        readerSdk = Framework.getService(IKindleReaderSDK.class);
        btService = Framework.getService(BTService.class);
        audioService = Framework.getService(AudioService.class);
        userStoreService = Framework.getService(UserStoreService.class);
        powerService = Framework.getService(PowerService.class);
        model = new TTSReaderModel(readerSdk);

        ttsPlayer = audioService.css();
        ttsPlayer.a(this);
        // A single thread, so tasks such as the close after a player error run one at a time.
        executor = Executors.newSingleThreadExecutor();

        AmazonRegistrationService amazonRegistrationService = Framework.getService(AmazonRegistrationService.class);
        amazonRegistrationService.a(this);

        TTSKwis.getInstance().register();
        ChromeFooterExpansionTreatmentProvider.getInstance().loadFeatureState();
        registerKrxProviders();
    }

    /**
     * Re-registers the open/close handler and the JITT provider, when the PFM supports it.
     */
    private void registerKrxProviders() {
        // Clears earlier registrations first, so repeated registration events never register the
        // handler or provider twice.
        unregisterKrxProviders();

        if (!TTSReaderUtils.isPfmSupported()) {
            LOG.info("Unsupported PFM");
            return;
        }

        openCloseHandler = new EBookOpenCloseTTSHandler(readerSdk, this, btService, userStoreService, powerService);
        readerSdk.cpq().a(openCloseHandler);

        jitProvider = new TTSJITTProvider();
        readerSdk.cpo().a(jitProvider);

        ThreadPool.getInstance().execute(() -> {
            // Loaded in the background. Until this task runs, narrationSpeed keeps its default of
            // 1.0f.
            narrationSpeed = TTSReaderPreferences.getInstance().getNarrationSpeed();
        }, "GetNarrationSpeed");
    }

    private void unregisterKrxProviders() {
        if (openCloseHandler != null) {
            readerSdk.cpq().c(openCloseHandler);
            openCloseHandler = null;
        }
        if (jitProvider != null) {
            Framework.getService(ReaderSDK.class).getRegistry().getJITTProviders().remove(jitProvider);
            jitProvider = null;
        }
    }

    @Override
    public void startBook(IBook book) throws AudioException {
        // The spinner stays visible until the first sentence starts playing (onNewPlaybackStart)
        // or reset() runs.
        startSpinner();
        AudioSource source = new AudioSource();
        URI uri = null;
        try {
            uri = new URI(TTSPlayer.joE.format(new Object[]{book.getMetadata().getLanguage(true)}));
        } catch (URISyntaxException e) {
            LOG.error("Invalid language code in AudioSource.");
            // Resets before throwing, so the spinner is stopped and the state returns to NULL on
            // failure.
            reset();
            throw new AudioException(3);
        }
        source.l(uri);
        try {
            ttsPlayer.a(source);
        } catch (AudioException e) {
            LOG.error("AudioException when open: " + e.getErrorCode());
            reset();
            throw e;
        }
        // The model gets the book only after the player has accepted the source.
        model.d(book);
    }

    @Override
    public void play() throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        // TRANSFERRING and PLAYING are ignored, so repeated play requests during a transition do
        // nothing.
        TTSReaderPlayerState state = getPlayerState();
        switch (state) {
            case TRANSFERRING:
            case PLAYING:
                return;
            case PAUSED:
                playFromPause();
                break;
            case READY:
                playFromPosition();
                break;
            case NULL:
                initAndPlay();
                break;
            default:
                LOG.error("Calling TTSReaderService.play() in wrong state: " + state);
        }
    }

    private void playFromPause() throws AudioException, BluetoothSwitchOffException, CommunicationException, NoConnectionException {
        if (speedChangedWhilePaused) {
            // Restart synthesis when there is any speed change during pause.
            LOG.info("playFromPauseState(): speed changed during pause.");
            ContentBlock block = model.getSentenceBlock();
            if (block != null) {
                // stopInternal clears the model, so the block start is captured before the stop.
                // Playback then restarts at the beginning of the current sentence, using the new
                // speed.
                stopInternal();
                model.d(block.getStartPosition());
                playInternal(true, false);
            }
            // Cleared even when no current block exists, so a stale flag never forces a later
            // restart.
            speedChangedWhilePaused = false;
        } else {
            playInternal(true, true);
        }
    }

    private void playFromPosition() throws AudioException, BluetoothSwitchOffException, CommunicationException, NoConnectionException {
        // Any null link in the navigator, viewport or position chain means play does nothing.
        Optional<IPosition> position = Optional.ofNullable(readerSdk.cpn().cpw())
            .map(IBookNavigator::oG)
            .map(IViewPort::mE);
        if (position.isPresent()) {
            model.d(position.get());
            playInternal(true, false);
        }
    }

    private void initAndPlay() throws AudioException, BluetoothSwitchOffException, CommunicationException, NoConnectionException {
        LOG.info("initAndPlay(): init with current book.");
        startBook(readerSdk.cpn().baV());

        LOG.info("initAndPlay(): setting initial narration speed " + narrationSpeed);
        // Applies the speed before the first sentence is fed, so the first sentence already plays
        // at the stored rate.
        ttsPlayer.s(narrationSpeed);
        playFromPosition();
    }

    // Underlying function for play from different state
    private void playInternal(boolean notifyStart, boolean resumeCurrent) throws AudioException, BluetoothSwitchOffException, CommunicationException, NoConnectionException {
        if (notifyStart) {
            try {
                btService.ny(2);
            } finally {
                notifyListenersPlayStart();
            }
        }

        // Set without notifying listeners. It makes play(), a(float) and the other entry points
        // reject or ignore calls until the player reports a real state.
        updatePlayerState(TTSReaderPlayerState.TRANSFERRING, false);

        if (!resumeCurrent) {
            try {
                feedNextSentence();
            } catch (AudioException e) {
                // Error code 7 marks the end of the content
                if (e.getErrorCode() == 7) {
                    // End of content is not an error here. It resets the model and reports READY
                    // instead of throwing.
                    onPlayerReady();
                    updatePlayerState(TTSReaderPlayerState.READY, true);
                    return;
                }
                LOG.error("playInternal()", e);
                // On failure the state is taken back from the player itself and not left at
                // TRANSFERRING.
                updatePlayerState(getPlayerStateFromPlayer(), true);
                throw e;
            }
        } else {
            // Continue playing the current sentence and update the position range.
            updatePositionRange(Optional.ofNullable(model.getSentenceBlock()).orElse(null));
        }

        try {
            ttsPlayer.jb();
            // Keeps the earliest start time across resumes until reportMetrics clears it. This way
            // one metrics record covers the whole run.
            playbackStartTime = Optional.ofNullable(playbackStartTime).orElse(System.currentTimeMillis());
            // Records the speed at the start of this run, for the metrics record.
            startSpeed = getRate();
        } catch (AudioException e) {
            LOG.error("playInternal()", e);
            updatePlayerState(getPlayerStateFromPlayer(), true);
            throw e;
        }
    }

    private void feedNextSentence() throws AudioException {
        ContentBlock block = model.getCurrentBlock();
        SynthesisContentBlock source = new SynthesisContentBlock(block);
        // The synthesis block is stored even when block is null. Callbacks such as onTTSSynthDone
        // then see the end state wrapped, not a missing source.
        model.a(source);

        if (block == null) {
            LOG.debug("EOS when feedNextSentenceToPlayer()");
            // At end of content the player gets empty text before code 7 is thrown. Callers treat
            // 7 as end of stream.
            ttsPlayer.Kq("");
            throw new AudioException(7);
        }

        LOG.debug("Set new content source for feedNextSentenceToPlayer(): " + block.getText());
        ttsPlayer.Kq(block.getText());
        updatePositionRange(block);
    }

    private void updatePositionRange(ContentBlock block) {
        if (block != null) {
            // A block with no start position gives MAX_VALUE, which leaves the minimum unchanged.
            minPosition = Math.min(minPosition, Optional.ofNullable(block.getStartPosition())
                .map(IPosition::avE)
                .orElse(Integer.MAX_VALUE));
            // With no end position, the block end falls back to the just-updated minimum. For
            // example, if the minimum is 100 and the end is missing, the maximum becomes at least
            // 100.
            maxPosition = Math.max(maxPosition, Optional.ofNullable(block.getEndPosition())
                .map(IPosition::avE)
                .orElse(minPosition));
        }
    }

    @Override
    public void pause() throws AudioException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        // Only a playing session can pause. The state is not notified until the player event
        // arrives.
        if (getPlayerState() != TTSReaderPlayerState.PLAYING) {
            return;
        }
        updatePlayerState(TTSReaderPlayerState.TRANSFERRING, false);

        try {
            // Metrics are reported before the pause, so a run ends at each pause and the next
            // resume starts a new start time.
            reportMetrics();
            ttsPlayer.pause();
        } catch (AudioException e) {
            LOG.error("pause()", e);
            updatePlayerState(getPlayerStateFromPlayer(), true);
            throw e;
        }
    }

    @Override
    public void stop() throws AudioException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        if (getPlayerState() == TTSReaderPlayerState.NULL) {
            return;
        }

        stopInternal();
    }

    private void stopInternal() throws AudioException {
        // Later steps run only if the player stop succeeds. On failure the model keeps its current
        // sentence.
        updatePlayerState(TTSReaderPlayerState.TRANSFERRING, false);

        try {
            ttsPlayer.stop();
        } catch (AudioException e) {
            LOG.error("stopInternal()", e);
            updatePlayerState(getPlayerStateFromPlayer(), true);
            throw e;
        }

        model.clearBlocks();
        // Any pending speed restart is cancelled, because the next play re-feeds from the model
        // position anyway.
        speedChangedWhilePaused = false;
    }

    @Override
    public void close() {
        try {
            reportMetrics();
            // reset() below runs even when closing the player fails, so local state always ends at
            // NULL.
            ttsPlayer.close();
        } catch (AudioException e) {
            LOG.error("close()", e);
        }
        reset();
    }

    private void reset() {
        updatePlayerState(TTSReaderPlayerState.NULL, true);
        model.reset();
        stopSpinner();
    }

    @Override
    public boolean isPlaying() {
        return getPlayerState() == TTSReaderPlayerState.PLAYING;
    }

    @Override
    public TTSReaderPlayerState getPlayerState() {
        synchronized (stateLock) {
            return playerState;
        }
    }

    @Override
    public void e(IPosition newPos) throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        TTSReaderPlayerState state = getPlayerState();
        // Position changes are ignored with no session or after an error.
        if (state == TTSReaderPlayerState.NULL || state == TTSReaderPlayerState.ERROR) {
            return;
        }

        // Read before the state is forced to TRANSFERRING, so the choice to resume reflects the
        // state before the jump.
        boolean isPlaying = TTSReaderUtils.isPlaybackActive();
        updatePlayerState(TTSReaderPlayerState.TRANSFERRING, false);
        stopInternal();
        model.d(newPos);
        if (isPlaying) {
            playInternal(true, false);
        }
    }

    @Override
    public void aC(long extentInMillis) throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        if (getPlayerState() != TTSReaderPlayerState.PLAYING) {
            return;
        }

        ContentBlock curSentence = model.getSentenceBlock();
        if (curSentence == null) {
            LOG.error("calling forward() without playing sentence.");
            return;
        }

        stopInternal();

        IPosition curPos = curSentence.getEndPosition();
        // The step is a fixed 30 seconds (30 000 ms), measured from the end of the current
        // sentence.
        model.updateEnd(curPos, TimeUnit.SECONDS.toMillis(30));
        playInternal(true, false);
    }

    @Override
    public void aD(long extentInMillis) throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        if (!userStoreService.isAvailable()) {
            return;
        }

        if (getPlayerState() != TTSReaderPlayerState.PLAYING) {
            return;
        }

        ContentBlock curSentence = model.getSentenceBlock();
        if (curSentence == null) {
            LOG.error("calling rewind() without playing sentence.");
            return;
        }

        stopInternal();

        IPosition rewindPos = curSentence.getStartPosition();
        // The rewind step is also 30 seconds (30 000 ms), measured back from the start of the
        // current sentence.
        model.updateStart(rewindPos, TimeUnit.SECONDS.toMillis(30));
        playInternal(true, false);
    }

    @Override
    public boolean a(float playSpeed) throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        if (!userStoreService.isAvailable()) {
            return false;
        }

        // Exact float compare. An equal speed returns success without persisting or notifying.
        if (narrationSpeed == playSpeed) {
            return true;
        }

        TTSReaderPlayerState state = getPlayerState();
        // A speed change during a transition is refused, and the caller gets false.
        if (state == TTSReaderPlayerState.TRANSFERRING) {
            return false;
        }

        // Persist the speed.
        narrationSpeed = playSpeed;
        notifyListenersSpeed(narrationSpeed);
        // The lambda reads narrationSpeed when it runs, not when it is submitted.
        ThreadPool.getInstance().execute(() -> TTSReaderPreferences.getInstance().setNarrationSpeed(narrationSpeed), "PersistNarrationSpeed");

        // With no session, the speed is only stored. initAndPlay applies it later.
        if (state != TTSReaderPlayerState.NULL) {
            LOG.info("calling setPlaySpeed(" + playSpeed + ")");
            ttsPlayer.s(playSpeed);

            if (state == TTSReaderPlayerState.PAUSED) {
                // While paused, the restart is deferred to playFromPause.
                speedChangedWhilePaused = true;
            } else if (state == TTSReaderPlayerState.PLAYING || model.getSynthesisBlock() != null) {
                // Prefers the sentence now playing and falls back to the sentence being
                // synthesised. Playback restarts from its start so the new speed takes effect at
                // once.
                ContentBlock block = Optional.ofNullable(model.getSentenceBlock()).orElse(model.getSynthesisBlock().baF());
                if (block != null) {
                    reportMetrics();
                    stopInternal();
                    model.d(block.getStartPosition());
                    playInternal(true, false);
                }
            }
        }
        return true;
    }

    @Override
    public float getRate() {
        return narrationSpeed;
    }

    @Override
    public void addListener(PlayerListener aListener) {
        listeners.add(aListener);
    }

    @Override
    public void removeListener(PlayerListener aListener) {
        listeners.remove(aListener);
    }

    @Override
    public TTSReaderModel getModel() {
        return model;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void b(PlayableEvent playableEvent) {
        PlayableEvent.EventType eventType = playableEvent.csB();

        LOG.info("onStateChange: eventType - " + eventType);
        TTSReaderPlayerState newState;
        // Player events map onto reader states. Events that carry no state of their own ask the
        // player for its current state.
        if (eventType == PlayableEvent.EventType.jnT) {
            newState = TTSReaderPlayerState.READY;
        } else if (eventType == PlayableEvent.EventType.jnW) {
            newState = TTSReaderPlayerState.PLAYING;
        } else if (eventType == PlayableEvent.EventType.jnX) {
            newState = TTSReaderPlayerState.PAUSED;
        } else if (eventType == PlayableEvent.EventType.jnY) {
            newState = TTSReaderPlayerState.READY;
        } else if (eventType == PlayableEvent.EventType.joa) {
            newState = TTSReaderPlayerState.READY;
            onPlayerReady();
        } else if (eventType == PlayableEvent.EventType.joc) {
            newState = TTSReaderPlayerState.ERROR;
            // The state becomes ERROR first. The session close is queued on the executor and runs
            // later.
            handlePlayerError(playableEvent);
        } else if (eventType == PlayableEvent.EventType.jnU) {
            newState = TTSReaderPlayerState.NULL;
            onPlayerClosed();
        } else if (eventType == PlayableEvent.EventType.jod) {
            newState = getPlayerStateFromPlayer();
        } else if (eventType == PlayableEvent.EventType.jnV) {
            onMessage(playableEvent);
            newState = getPlayerStateFromPlayer();
        } else if (eventType == PlayableEvent.EventType.jof) {
            onParamChanged(playableEvent);
            newState = getPlayerStateFromPlayer();
        } else {
            LOG.info("onStateChange() triggered by unsupported event type: " + eventType);
            newState = getPlayerStateFromPlayer();
        }

        // A single state update per event. Listeners are told only if the state actually changed.
        updatePlayerState(newState, true);
    }

    private TTSReaderPlayerState getPlayerStateFromPlayer() {
        Player.State newState;
        try {
            newState = ttsPlayer.csG();
        } catch (Exception e) {
            LOG.error("getPlaybackStateFromPlayerState", e);
            newState = null;
        }

        if (newState == Player.State.joj) {
            return TTSReaderPlayerState.PLAYING;
        } else if (newState == Player.State.joi) {
            return TTSReaderPlayerState.PAUSED;
        } else if (newState == Player.State.joh) {
            return TTSReaderPlayerState.READY;
        } else if (newState == Player.State.jog) {
            return TTSReaderPlayerState.NULL;
        } else {
            // An unknown state, or an exception from csG(), counts as NULL.
            return TTSReaderPlayerState.NULL;
        }
    }

    private void updatePlayerState(TTSReaderPlayerState newState, boolean notify) {
        synchronized (stateLock) {
            // A repeated state is dropped, so listeners are never told the same state twice in a
            // row.
            if (playerState != newState) {
                playerState = newState;
                LOG.info("updatePlayerState(" + notify + ") player state changed to " + newState);
                if (notify) {
                    // Listeners run while stateLock is held, so a listener that blocks also blocks
                    // every state read.
                    notifyListenersState(newState);
                }
            }
        }
    }

    private void onMessage(final PlayableEvent playableEvent) {
        JSONObject data = playableEvent.csE();
        String messageName = (String) data.get("messageName");
        LOG.debug("Receive Message: " + messageName);

        // messageName must be present, because a switch on a null String throws
        // NullPointerException. Unknown names are ignored.
        switch (messageName) {
            case SYNTH_DONE_MESSAGE:
                onTTSSynthDone();
                break;
            case PLAYBACK_START_MESSAGE:
                onNewPlaybackStart();
                break;
            case SPEECH_MARK_MESSAGE:
                onSSMLSpeechMark((String) data.get("messageData"));
                break;
            default:
                break;
        }
    }

    private void onTTSSynthDone() {
        SynthesisContentBlock source = model.getSynthesisBlock();
        // Skips feeding when no synthesis source exists or its de flag is set.
        if (source != null && !source.withinSizeLimit) {
            LOG.info("onTTSSynthDone() trying to feed next sentence to player.");
            try {
                feedNextSentence();
            } catch (AudioException e) {
                if (e.getErrorCode() == 7) {
                    // End of content here closes the metrics run instead of logging an error.
                    reportMetrics();
                } else {
                    LOG.error("onTTSSynthDone()", e);
                }
            }
        }
    }

    private void onNewPlaybackStart() {
        SynthesisContentBlock source = model.getSynthesisBlock();
        if (source != null && !source.withinSizeLimit) {
            Optional.ofNullable(source.baF()).ifPresent(block -> {
                model.a(block);
                notifyContentBlock(block);
                LOG.debug("Playback for next sentence starts: " + block.getText());
                stopSpinner();
            });
        }
    }

    private void onSSMLSpeechMark(String markData) {
        if (getPlayerState() == TTSReaderPlayerState.PLAYING) {
            // Speech marks are forwarded only while playing. markData must be a decimal integer,
            // or parseInt throws NumberFormatException.
            notifyListenersSpeechMark(Integer.parseInt(markData));
        }
    }

    private void onParamChanged(PlayableEvent playableEvent) {
        JSONObject data = playableEvent.csE();
        String paramName = (String) data.get("paramName");
        String paramValue = (String) data.get("paramValue");
        LOG.info("Param changed: " + paramName);
        if (PARAM_TEXT_SOURCE.equals(paramName)) {
            model.invalidateSynthesis(paramValue);
        }
    }

    private void handlePlayerError(PlayableEvent playableEvent) {
        long errorCode = -1;
        try {
            JSONObject data = playableEvent.csE();
            if (data.containsKey("errorCode")) {
                // JSON integers come out of json-simple as Long, so this cast needs a whole
                // number.
                errorCode = (long)data.get("errorCode");
            } else {
                errorCode = playableEvent.csC();
            }
        } catch(Exception e) {
            LOG.error("handlePlayerError: unable to get error code. event data.", e);
        }

        // The error code is only logged. Whatever the code is, the session is closed, through the
        // executor and not on the event thread.
        LOG.warning("handlePlayerError: error code - " + errorCode);

        // Close this reading session.
        executor.submit((Runnable) this::close);
    }

    private void onPlayerReady() {
        // Clears the current sentence and any pending speed restart before listeners hear that
        // playback is ready.
        model.clearBlocks();
        speedChangedWhilePaused = false;
        notifyListenersReady();
    }

    private void onPlayerClosed() {
        LOG.info("TTS player is closed");
        notifyListenersClosed();
    }

    private void notifyContentBlock(final ContentBlock contentBlock) {
        for (final PlayerListener l : listeners) {
            l.b(contentBlock);
        }
    }

    private void notifyListenersPlayStart() {
        for (final PlayerListener l : listeners) {
            l.kr();
        }
    }

    private void notifyListenersState(final TTSReaderPlayerState state) {
        for (final PlayerListener l : listeners) {
            l.a(state);
        }
    }

    private void notifyListenersSpeechMark(int startCursor) {
        for (final PlayerListener l : listeners) {
            l.jj(startCursor);
        }
    }

    private void notifyListenersSpeed(float playSpeed) {
        for (final PlayerListener l : listeners) {
            l.b(playSpeed);
        }
    }

    private void notifyListenersReady() {
        for (final PlayerListener l : listeners) {
            l.bbf();
        }
    }

    private void notifyListenersClosed() {
        for (final PlayerListener l : listeners) {
            l.onPlayerClosed();
        }
    }

    private void startSpinner() {
        // The flag is set only after a successful call, so a failed start can be retried.
        if (spinnerShown) {
            return;
        }

        ChromeHeaderBar service = Framework.getService(ChromeHeaderBar.class);
        if (service == null) {
            return;
        }

        try {
            // The class name is the spinner key. stopSpinner uses the same key so it removes this
            // spinner.
            service.w(this.getClass().getSimpleName(), 10000, 0);
            spinnerShown = true;
        } catch (ChromeException ex) {
            LOG.warning("Exception when starting spinner", ex);
        }
    }

    private void stopSpinner() {
        if (!spinnerShown) {
            return;
        }

        ChromeHeaderBar service = Framework.getService(ChromeHeaderBar.class);
        if (service == null) {
            return;
        }

        try {
            service.zA(this.getClass().getSimpleName());
            spinnerShown = false;
        } catch (ChromeException ex) {
            LOG.warning("Exception when stopping spinner", ex);
        }
    }

    @Override
    public void onRegistrationInfoChanged(final RegistrationEvent registrationEvent) {
        // Both registered event types re-register the providers. The third type removes them. Any
        // other type is ignored.
        RegistrationEvent.RegistrationEventType eventType = registrationEvent.dmL();
        // If Registered.
        if (RegistrationEvent.RegistrationEventType.mNX.equals(eventType) ||
            RegistrationEvent.RegistrationEventType.mOc.equals(eventType)) {
            // Run the logic in a background thread, off the registration thread.
            ThreadPool.getInstance().execute(() -> {
                LOG.info("Register KRX providers when onRegistrationInfoChanged() with " + registrationEvent.dmL());
                registerKrxProviders();
            }, "TTSReaderService-RegistrationChange");
        } else if (RegistrationEvent.RegistrationEventType.mNY.equals(eventType)) {
            ThreadPool.getInstance().execute(() -> {
                LOG.info("Unregister KRX providers when onRegistrationInfoChanged() with " + registrationEvent.dmL());
                unregisterKrxProviders();
            }, "TTSReaderService-RegistrationChange");
        }
    }

    private void reportMetrics() {
        // Sends the values as they are, even if playbackStartTime is null. It then resets the
        // counters so the next run starts fresh.
        TTSMetricsUtils.a(playbackStartTime, startSpeed, minPosition, maxPosition);
        // Clean up
        playbackStartTime = null;
        minPosition = Integer.MAX_VALUE;
        maxPosition = Integer.MIN_VALUE;
    }
}
