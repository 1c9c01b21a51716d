package com.amazon.ebook.booklet.reader.impl.whispertouch;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;

import javax.swing.JFrame;

public class WhisperTouchManagerImpl implements WhispherKeyEventDispatcher, ContextSwitchHandler,
WhisperTouchManager {

    private final static Log LOG = Log.getLogger("WhisperTouchManager");
    private final ReaderSDK sdk;
    private final ContentPanel contentPanel;

    /**
     * Constructs WhisperTouchManagerImpl with the given initial settings.
     *
     * @param sdk
     *      apis to access the reader sdk objects
     *
     * @param contentPanel
     *      content panel that turns the pages
     */
    public WhisperTouchManagerImpl(ReaderSDK sdk, ContentPanel contentPanel) {
        Validate.notNull(sdk);
        Validate.notNull(contentPanel);
        this.sdk = sdk;
        this.contentPanel = contentPanel;
    }

    /**
     * It is used to capture Whispher-touch events
     * and send down to the reader UI.
     */
    public void dispatchKeyEvent(WhisperTouchEvent wte) {
        // Key code 34 is logged as forward and every other code as back; ID 401 is logged as
        // pressed and every other ID as released.
        if (Log.isDebugEnabled()) {
            // 34: page forward key code, 401: key pressed event id
            LOG.debug("WhisperTouchEvent=" + (wte.getKeyCode()==34 ? "TurnPage" :
                "TurnPageBack") + "; ID=" + (wte.getID()==401 ? "KeyPressed" : "KeyReleased"));
        }
        /**
         * Gathering performance metrics for Whisper-touch control.
         */
        PerfMetricsCollector.getInstance().recordEvent(PerfMetricsCollector.EVENT_PAGE_TURN);

        // The shown UI context handles the event (the content panel turns the page).
        final ReaderUIContext listener = sdk.getReaderUI().getCurrentContext();
        if (listener != null) {
            listener.handleWhisperTouchEvent(wte);
        }
    }

    /**
     * It turns page via WhisperTouch events.
     *
     * @param wte Contains whisper-touch action event information
     */
    public void onWhisperTouchEvent(WhisperTouchEvent wte) {

        // It turns page by default
        contentPanel.onWhisperTouch(wte);
    }

    /**
     * Sets the WhisperTouch mode for the specified frame
     *
     * @param frame the JFrame instance
     * @param mode  the whisper touch mode to be applied
     */
    @Override
    public void setWhisperTouchMode(JFrame frame, WhisperTouchModesEnum mode) {
        Validate.notNull(mode);
        // Disabling turns off both buttons and support.
        if (WhisperTouchModesEnum.DISABLED.equals(mode)) {
            KindleFrameFactory.enableWhisperTouchNextButton(frame, false);
            KindleFrameFactory.enableWhisperTouchPreviousButton(frame, false);
            KindleFrameFactory.setWhisperTouchSupport(frame, false);
        } else {
            KindleFrameFactory.enableWhisperTouchNextButton(frame, true);
            KindleFrameFactory.enableWhisperTouchPreviousButton(frame, true);
            KindleFrameFactory.setWhisperTouchSupport(frame, true);

            if (WhisperTouchModesEnum.PREVIOUS_ONLY.equals(mode)) {
                KindleFrameFactory.enableWhisperTouchNextButton(frame, false);
            }
            if (WhisperTouchModesEnum.NEXT_ONLY.equals(mode)) {
                KindleFrameFactory.enableWhisperTouchPreviousButton(frame, false);
            }
        }
    }

    @Override
    public void setMode(JFrame frame, WhisperTouchModesEnum mode) { setWhisperTouchMode(frame, mode); }

    /**
     * Sets the WhisperTouch mode for the reader frame
     *
     * @param mode the whisper touch mode to be applied
     */
    private void applyWhisperTouchMode(WhisperTouchModesEnum mode) {
        // This assumes the SDK context is a BookletContext; any other type throws
        // ClassCastException.
        BookletContext context = (BookletContext) sdk.getContext();
        setWhisperTouchMode(context.getFrame(), mode);
    }

    /**
     * Receives a context switched event when the content context is switched
     * in order to update the whisper touch mode setup for the new reader mode
     *
     * @param current the old reader UI context
     * @param next the new reader UI context
     */
    public void onContextSwitched(ReaderUIContext current, ReaderUIContext next) {
        // Only the new context's mode matters; the old context is ignored.
        applyWhisperTouchMode(next.getWhisperTouchMode());
    }

    @Override
    public void onContextSwitch(ReaderUIContext current, ReaderUIContext next) {
        onContextSwitched(current, next);
    }

}
