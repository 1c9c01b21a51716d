/*
 * Connects text-to-speech to the reader. initialize creates the engine and registers a menu
 * inserter whose toggle action calls setTtsEnabled. Enabling builds a TTSController on first use,
 * sets it as the footer of the active or default reader context, fires a reading-start event and
 * starts the engine on a pool thread. Disabling clears that footer, fires a stop event and stops
 * the engine. The controller calls the voice, rate, volume, pause and resume methods here, which
 * forward to the engine, while pauseIfActive, resumeIfActive and setControllerVolume push state
 * back to the controller.
 */
package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.AutoActionProvider;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class TTSProvider extends ReaderPlugin implements AutoActionProvider, MenuInserter<ReaderAction> {
    private static final Log LOG = Log.getLogger("TTSProvider");

    /**
     * A book language passes when this matcher returns a non-empty match for it.
     */
    private static final LookupMatcher LANGUAGE_MATCHER = new LookupMatcher("en,und");
    
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    private ResourceBundle resources;
    private ReaderSDK sdk;
    private ReaderUI readerUI;
    private TTSEngine engine;
    /**
     * Created by the first successful setTtsEnabled(true) and kept afterwards, so it is null until
     * then.
     */
    private TTSController controller;
    private ReaderAction menuAction;

    /**
     * {@inheritDoc} 
     */
    @Override
    public String getName() {
        return "TTS";
    }

    /**
     * {@inheritDoc}
     */
    protected void initialize(ReaderSDK context) throws BookException {
        // Without TTS support nothing is set up: sdk, engine and resources stay null and no menu
        // entry is added.
        if (!FrameworkUtil.supportsTts(context)) {
            return;
        }

        this.sdk = context;
        readerUI = sdk.getReaderUI();

        resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.tts.resources.TTSResources");

        // initialize TTS engine
        engine = new TTSEngine(context, this);

        // Registered here and removed again in terminate.
        context.getMenuManager().addMenuInserter((MenuInserter) this);
    }

    protected void bookOpened(ReaderContentSDK book) throws BookException {
    }

    protected void bookClosed() {
    }

    protected void terminate() {
        if (!FrameworkUtil.supportsTts(sdk)) {
            return;
        }

        sdk.getMenuManager().removeMenuInserter((MenuInserter) this);
    }

    private boolean isLanguageSupported(BookMetadata meta) {
        String lang = meta.getLanguage(true);
        // A book with an empty language passes. Otherwise the matcher's result must be non-empty.
        return StringUtil.isEmpty(lang) || !StringUtil.isEmpty(LANGUAGE_MATCHER.match(lang));
    }

    public TTSController getController() {
        return controller;
    }
    
    /**
     * Return active status 
     * 
     * @return true if TTS is run
     */
    public boolean isActive() {
        return engine.isActive();
    }

    private void startReading() {
        engine.startReading();
    }

    private void stopReading() {
        engine.stopReading();
    }

    public void pause() {
        engine.pauseReading(false);
    }

    public void resume() {
        engine.resumeReading();
    }

    public int getVoiceIndex() {
        // Returned as is; the controller uses it as a position in its voice buttons.
        return engine.getVoice();
    }

    public void setVoice(int index) {
        // index is a position in the resource voice list. The value stored at that position is
        // what the engine receives, and only when it differs from the engine's current voice.
        int[] voices = (int[])resources.getObject("tts.speaking.voice.list");
        int newVoice = ((Integer)voices[index]).intValue();
        if (newVoice != engine.getVoice()) {
            engine.setVoice(newVoice);
        }        
    }

    public int getRateIndex() {
        // The rate passed to and from the engine is the 1-based value that the controller's rate
        // buttons use.
        return engine.getRate();
    }

    public void setRateIndex(int index) {
        if (index != getRateIndex()) {
            engine.setRate(index);
        }
    }

    /**
     * set volume to provided value for TTS engine
     *
     * @param vol volume value to set
     */
    public void setVolume(int vol) {
        engine.setVolume(vol);
    }
    
    /**
     * get current volume value from engine
     *
     * @return current volume
     */
    public int getVolume() {
        return engine.getVolume();
    }

    /**
     * set current volume of the controller to provided value
     *
     * @param vol volume value to set
     */
    public void setControllerVolume(int vol) {
        // Needs the controller to exist, so this is only usable after TTS has been enabled once.
        if (controller.getVolume() != vol) {
            controller.setVolume(vol);
        }
    }

    /**
     * get minimum volume
     *
     * @return volume
     */
    public int getMinVolume() {
        return engine.getMinVolume();
    }

    /**
     * get maximum volume
     *
     * @return volume
     */
    public int getMaxVolume() {
        return engine.getMaxVolume();
    }

    public void setTtsEnabled(final boolean enabled) {
        // Idle is disabled while TTS is on and re-enabled on each early return, so a failed start
        // leaves the reader able to idle.
        readerUI.setIdleEnabled(!enabled);
        // On an enable, the controller is built once, when the engine is ready. If the engine is
        // not ready or the panel can't be built, the call returns before any event is fired or the
        // footer changes.
        if (enabled && controller == null) {
            if (!engine.isReady()) {
                readerUI.setIdleEnabled(true);
                return;
            }

            try {
                controller = new TTSController(sdk, this);
            } catch (ReaderException e) {
                readerUI.setIdleEnabled(true);
                return; // creation of TTSController failed
            }
        }

        // Each enable or disable resets the panel: options collapsed, the play button matching the
        // requested state, and the slider synced to the engine volume.
        if (controller != null) {
            controller.setOptionsVisible(false);
            controller.setPlaying(enabled);
            controller.setVolume(engine.getVolume());
        }

        Map params = new HashMap();
        if (enabled) {
            // The header bar is pinned only on enable. The close button unpins it.
            ChromeHeaderBar headerBar = ((BookletContext)sdk.getContext()).getService(
                    ChromeHeaderBar.class);
            if (headerBar != null) {
                (headerBar).setPinned(true);
            }
            
            params.put("ReadingEventType", ReadingEventHandler.TYPE_START);
            params.put("ReadingEventReason", ReadingEventHandler.REASON_TTS_START);
        } else {
            params.put("ReadingEventType", ReadingEventHandler.TYPE_STOP);
            params.put("ReadingEventReason", ReadingEventHandler.REASON_TTS_STOP);
        }
        sdk.fireEvent(ReaderEvent.READING_EVENT, params);

        // Pull this reference before switching to the UI thread and use only the local copy.
        // It may be null, check it.
        final ReaderUIContext context = readerUI.getActiveContext();
        // Falls back to the default context when there is no active context or it is inactive.
        final ReaderUIContext targetContext = context != null && context.isActive() ? context :
                                                                            readerUI.getDefaultContext();
        // Disabling puts null in the footer, which removes the panel. The chrome is updated only
        // when the footer actually changes.
        final TTSController target = enabled ? controller : null;

        if (targetContext.getFooter() != target) {
            targetContext.setFooter(target);
            readerUI.updateChrome(true);
        }

        // Start or stop reading on a pool thread, then refresh the UI context.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The engine call runs on a pool thread so the event thread is not blocked. It is
                // queued through invokeLater first, so events already pending, such as the footer
                // change above, are handled before reading starts or stops.
                ThreadPool.getInstance().execute(new Runnable() {
                    public void run() {
                        if (enabled) {
                            startReading();
                        } else {
                            stopReading();
                        }
                        // Refreshes the captured context after the engine has started or stopped.
                        targetContext.refresh();
                    }
                }, "Text-to-Speech");
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    public ReaderAction[] getReaderActions(IReaderSessionContext context) {
        // Builds a new toggle action on each call, so its enabled state reflects the book open at
        // that moment. menuAction keeps only the latest one.
        menuAction = new ToggleTtsAction();
        menuAction.putValue("key.close.chrome.action", Boolean.TRUE);
        return new ReaderAction[] { menuAction };
    }

    public void pauseIfActive() {
        // Pauses and switches the play button to show play. Does nothing when TTS is not running.
        if (isActive()) {
            pause();
            getController().setPlaying(false);
        }
    }
    
    /** Other reader actions stop and restart the automatic reading: it pauses meanwhile. */
    public void stopAutoAction() {
        pauseIfActive();
    }

    public void startAutoAction() {
        resumeIfActive();
    }

    /**
     * Resumes and switches the play button to show pause, but only while TTS is running.
     */
    public void resumeIfActive() {
        if (isActive()) {
            resume();
            getController().setPlaying(true);
        }
    }

    /**
     * Return an AbstractReaderAction Array
     * 
     */
    public AbstractReaderAction[] getMenuActions(IReaderSessionContext context) {
        // Reuses getReaderActions, so each call also builds a new toggle action.
        AbstractReaderAction[] abstractReaderArray = (AbstractReaderAction[]) (Object) getReaderActions(context);
        return abstractReaderArray;
    }

    private class ToggleTtsAction extends ReaderAction {
        public ToggleTtsAction() {
            // The enabled state is fixed here from the current book's metadata. TTS must be
            // allowed, the content type must not be 4, and the language must pass
            // isLanguageSupported.
            BookMetadata meta = sdk.getCurrentBook().getMetadata();
            setEnabled(meta.isTtsAllowed() && meta.getContentType() != 4
                    && isLanguageSupported(meta));
        }

        public Object getValue(String key) {
            // The menu label is computed on each read, so it always matches whether TTS is
            // running.
            if (Action.NAME.equals(key)) {
                return isActive() ? resources.getString("tts.turnoff.menu.text") :
                    resources.getString("tts.turnon.menu.text");
            }

            return super.getValue(key);
        }

        /**
         * standard AbstractAction callback to perform this action's tasks.
         */
        public void actionPerformed(ActionEvent ae) {
            // Turns TTS off when it is running and on when it is not.
            setTtsEnabled(!isActive());
        }

        public int getPriority() {
            return 5000;
        }

        public int getType() {
            return 16;
        }
    }
}
