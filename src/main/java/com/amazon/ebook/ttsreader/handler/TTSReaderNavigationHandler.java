package com.amazon.ebook.ttsreader.handler;

import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.ttsreader.model.TTSReaderModel;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.events.RenderCompleteHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

/**
 * Handler for page navigation.
 */
public class TTSReaderNavigationHandler implements PlayerListener, Unloadable, NavigationHandler<IBook>,
        RenderCompleteHandler<IViewPort> {

    private static final Log LOG = Log.uf(TTSReaderNavigationHandler.class.getName());

    private IKindleReaderSDK readerSdk;
    private TTSReaderService ttsService;
    private TTSReaderModel model;
    // atomic integer to keep state goToPos
    private AtomicInteger goToPos = new AtomicInteger(-1);
    private AtomicBoolean pageChanged = new AtomicBoolean(false);
    // save the start/end position of page
    private volatile IPosition pageStart, pageEnd;

    public TTSReaderNavigationHandler(IKindleReaderSDK readerSdk,
            TTSReaderService ttsService) {
        this.readerSdk = readerSdk;
        this.ttsService = ttsService;
        this.model = ttsService.getModel();
        this.ttsService.addListener(this);
        this.readerSdk.cpq().a(this);
    }

    @Override
    public void a(ReaderNavigationEvent<IBook> event) {

        // Skip a JUMP_PAGE whose pending goTo position lies inside the current page,
        // so we don't play back and reset resources for our own goTo
        switch (event.cyE()) {
            case JUMP_PAGE:
                // Set from inside the updateAndGet lambda because the lambda can only return the
                // new counter value; the flag carries the "own goTo" verdict out of it.
                AtomicBoolean handled = new AtomicBoolean(false);
                // Whatever the outcome, goToPos is cleared to -1 so a pending goTo is consumed by
                // the first JUMP_PAGE that follows it.
                goToPos.updateAndGet(i -> {
                    if (pageStart != null && pageEnd != null
                            && i <= pageEnd.avE() && i >= pageStart.avE()) {
                        LOG.info("onNavigation() reset goToPos to invalid");
                        handled.set(true);
                        return -1;
                    }
                    // A pending goTo outside the page, or none at all (-1), still clears the
                    // counter and lets the jump fall through to navigate.
                    return -1;
                });
                if (handled.get()) {
                    break;
                }
            // JUMP_PAGE falls through to here when the jump was not our own goTo.
            case NEXT_PAGE:
            case PREVIOUS_PAGE:

                // reset resources and playback sentence block at given start position
                navigate(event.cyE());
                break;
        }

    }

    /**
     * Reset resources and playback from given start position.
     *
     * @param type Navigation Type - PREVIOUS_PAGE, NEXT_PAGE, JUMP_PAGE
     */
    private void navigate(ReaderNavigationEvent.NavigationType type) {
        LOG.debug("onNavigation() called with event: " + type);

        // Snapshot the volatile field so the worker task seeks to the page seen now, even if a
        // later render replaces it.
        IPosition pageStart = this.pageStart;
        // Only seek when a render just reported a new page; pageChanged is cleared again on the
        // next UI cycle.
        if (pageStart != null && this.pageChanged
                .get()) {
            // Raised before the task is queued so shouldTriggerNavigate stops issuing goTo calls
            // while the seek is pending.
            this.model.beginSeek();

            this.ttsService.getExecutor().submit(() -> {
                try {
                    // Nothing is playing or synthesized when both blocks are null, so there is
                    // nothing to reposition.
                    if (this.model.getSynthesisBlock() != null
                            || this.model.getSentenceBlock() != null) {
                        this.ttsService.e(pageStart);
                    }
                } catch (BluetoothSwitchOffException | CommunicationException | NoConnectionException e) {
                    LOG.warning("onNavigation: not connected to BT", e);
                } catch (AudioException e) {
                    LOG.warning("onNavigation: seek() failed", e);
                } finally {
                    // In finally so every beginSeek is matched even when the seek throws;
                    // otherwise isSeeking would stay true and block auto page turns.
                    this.model.endSeek();
                    this.goToPos.set(-1);
                }
            });
        }
    }


    /**
     * Set the {@link #pageChanged} flag whenever the page with new position is rendered.
     */
    @Override
    public void a(IViewPort event) {
        if (isPageChanged(event)) {
            pageChanged.set(true);
            LOG.debug("renderingCompleteEvent() and page changed.");

            // reset pageChanged flag on the next UI thread cycle
            SwingUtilities.invokeLater(() -> pageChanged.set(false));
        }
    }

    /**
     * Update the pageStart and pageEnd and return if the page changed.
     *
     * @param viewPort currently rendered page view port
     * @return whether the page changed
     */
    private boolean isPageChanged(IViewPort viewPort) {
        IPosition newPos = viewPort.mE();
        // The first render after construction has no previous page, so it never counts as a
        // change.
        boolean result = pageStart != null && newPos != null && pageStart.compareTo(newPos) != 0;
        this.pageStart = newPos;

        newPos = viewPort.mD();
        // Non-short-circuit OR so pageEnd is still updated when the start already differed.
        result |= pageEnd != null && newPos != null && pageEnd.compareTo(newPos) != 0;
        this.pageEnd = newPos;

        return result;
    }

    /**
     * Navigate to the current playing word position when it is outside the current page.
     *
     * @param wordPos the current playing word position
     */
    @Override
    public void onPlayWordPosChanged(int wordPos) {
        // trigger navigation here
        if (shouldTriggerNavigate(wordPos)) {

            // invoke on UI thread
            SwingUtilities.invokeLater(() -> {

                // check again in UI thread, the state may have changed meanwhile
                if (shouldTriggerNavigate(wordPos)) {
                    try {
                        LOG.debug("onPlayWordPosChanged() trigger goto pos: " + wordPos);
                        readerSdk.cpp().bw(wordPos);

                        // remember the pending goto position
                        goToPos.set(wordPos);
                    } catch (IOException e) {
                        LOG.error("onPlayWordPosChanged() can not navigate to target position.", e);
                    }
                } else {
                    LOG.debug("onPlayWordPosChanged() scale navigation for word pos: " + wordPos);
                }
            });
        }
    }

    /**
     * Return whether we should trigger navigation to the given wordPos.
     *
     * @param wordPos Position of the word
     * @return whether should trigger navigation to this position
     */
    private boolean shouldTriggerNavigate(int wordPos) {
        LOG.debug("shouldTriggerNavigate() called with word pos: " + wordPos);

        if (pageStart == null || pageEnd == null || wordPos == -1) {
            LOG.debug("shouldTriggerNavigate() with invalid page/word pos " + wordPos);
            return false;
        }

        /**
         * We shouldn't trigger navigate
         * on the time some operation already
         * triggered the page change or a seek is running.
         */
        if (pageChanged.get() || goToPos.get() != -1 || model.isSeeking()) {
            LOG.debug("shouldTriggerNavigate() with invalid status: " + pageChanged.get() + "\t" + goToPos.get()
                    + "\t" + model.isSeeking());
            return false;
        }

        // the word must lie in the playing sentence (start exclusive, end inclusive)
        ContentBlock sentence = model.getSentenceBlock();
        // Guards against stale word positions from a sentence that is no longer playing, e.g.
        // sentence 100..150 accepts 101..150.
        if (sentence == null || wordPos > sentence.getEndPosition().avE()
                || wordPos <= sentence.getStartPosition().avE()) {
            LOG.debug("shouldTriggerNavigate() with word pos outside playing sentence");
            return false;
        }

        // trigger navigation only when the word is outside the current page
        if (wordPos <= pageEnd.avE() && wordPos >= pageStart.avE()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void EH() {
        this.ttsService.removeListener(this);
        this.readerSdk.cpq().b(this);
    }
}
