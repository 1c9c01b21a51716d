/*
 * Draws an underline highlight over the TTS service's current sentence block when the reader page
 * is rendered, and tracks whether immersive reading is active as the player changes state. The
 * constructor registers the object as a listener on the TTS reader service, and EH removes it
 * again. Player callbacks feed it state: jj stores the last reported index, PLAYING switches
 * immersive mode on, and READY hands a check to the service executor that switches it off once the
 * model holds no blocks. The draw method a(...) reads the enabled flag (toggled by baM and baN),
 * the stored index and the service model. Content changes and end of content both trigger the same
 * La then aPJ pair on cpo().
 */
package com.amazon.ebook.ttsreader.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.UnderlineSelectionDrawer;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreader.utils.TTSScreenUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.content.ElementPosition;
import com.amazon.kindle.reader.commons.events.DrawOverrideHandler;
import com.amazon.kindle.reader.commons.interfaces.ui.IElementList;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.interfaces.ui.IScreenInfo;
import com.amazon.kindle.reader.commons.interfaces.ui.ISelectionDrawer;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class responsible for play content highlight for immersive reading
 */
public class ImmersiveReadingDecorator implements PlayerListener, Unloadable, DrawOverrideHandler, IPageDecorator {
    private static final Log LOG = Log.uf(ImmersiveReadingDecorator.class.getSimpleName());

    private final TTSReaderService ttsReaderService;
    private final ISelectionDrawer selectionDrawer;
    private final IKindleReaderSDK kindleReaderSDK;
    /**
     * Last non-negative index received through jj, starting at -1 before any arrives; the draw
     * method reads it only while the service is not playing.
     */
    private int currentIndex = -1;
    /**
     * Fixed priority handed out by getPriority.
     */
    private static final int PRIORITY = 10000;
    /**
     * Cleared by baM and set by baN; while false the draw method returns before it reads the
     * service model.
     */
    private boolean enabled = true;
    /**
     * Atomic because updateImmersiveMode runs both on the callback thread (PLAYING) and on the
     * service executor (READY); compareAndSet lets only a real transition trigger a view refresh.
     */
    private AtomicBoolean immersiveActive = new AtomicBoolean(false);

    /**
     * The drawer is built from the ReaderSDK service cast to ReaderSDKImpl, so construction throws
     * ClassCastException if that service is some other implementation.
     */
    public ImmersiveReadingDecorator(IKindleReaderSDK kindleReaderSDK) {
        ttsReaderService = Framework.getService(TTSReaderService.class);
        ttsReaderService.addListener(this);
        this.kindleReaderSDK = kindleReaderSDK;
        selectionDrawer = new UnderlineSelectionDrawer((ReaderSDKImpl)Framework.getService(ReaderSDK.class));
    }

    @Override
    public boolean b(IViewPort iViewPort) {
        // Accepts every viewport.
        return true;
    }

    @Override
    public List a(IScreenInfo screenInfo,
                                 Graphics2D graphics2D, Rectangle rectangle, IElementList iElementList) {
        // Every path returns null; the checks run in order: enabled flag, screen info, then the
        // model's sentence block.
        if (!enabled) {
            return null;
        }

        if (screenInfo == null) {
            return null;
        }

        ContentBlock contentBlock = ttsReaderService.getModel().getSentenceBlock();
        if (contentBlock == null) {
            return null;
        }

        // TTS is playing. we will highlight the current TTS sentence/word
        boolean inCurrentPage = false;
        // While isPlaying() holds, page membership is tested on the block itself; otherwise the last
        // index reported through jj is used, which can be -1 if none was reported yet.
        if (ttsReaderService.isPlaying()) {
            inCurrentPage = TTSScreenUtils.isBlockOnScreen(contentBlock);
        } else {
            inCurrentPage = TTSScreenUtils.isPositionOnScreen(this.currentIndex);
        }

        // if the current content block is on the same page of screenInfo and playing, we needs highlight the block
        if (inCurrentPage) {
            // The highlight spans from the first word of the sentence block to its last word: each
            // word becomes an ElementPosition built from its start and end positions, and the
            // drawer underlines everything between the two.
            ElementPosition startPosition = new ElementPosition(contentBlock.getStartWord().getStartPosition(), contentBlock.getStartWord()
                                                                                                     .getEndPosition());
            ElementPosition endPosition = new ElementPosition(contentBlock.getEndWord().getStartPosition(), contentBlock.getEndWord().getEndPosition());

            selectionDrawer.a(graphics2D, screenInfo, startPosition, endPosition);
        }
        return null;
    }

    @Override
    public boolean Do() {
        // Returns true unconditionally.
        return true;
    }

    @Override
    public int getPriority() {
        return PRIORITY;
    }

    /**
     * Jump to new content
     */
    @Override
    public void b(ContentBlock newContent) {

        if (newContent == null) {
            LOG.error("onPlayContentChanged() with null new content.");
            return;
        }

        // Only the null check looks at the new block; any non-null block leads to the same La then
        // aPJ calls, in the same order, that bbf makes.
        kindleReaderSDK.cpo().La();
        kindleReaderSDK.cpo().aPJ();
    }

    @Override
    public void bbf() {
        LOG.info("onEndOfContent() refresh immersive reading highlight.");
        kindleReaderSDK.cpo().La();
        kindleReaderSDK.cpo().aPJ();
    }

    @Override
    public void jj(int index) {
        // skip the update if current page has no content
        if (index == -1) {
            return;
        }

        // A stored index stays in place until jj reports another non-negative one.
        this.currentIndex = index;
    }

    @Override
    public void a(TTSReaderPlayerState playerState) {
        // PLAYING switches immersive mode on at once; READY defers the decision to the service
        // executor; any other state changes nothing.
        if (playerState == TTSReaderPlayerState.PLAYING) {
            this.updateImmersiveMode(true);
        } else if (playerState == TTSReaderPlayerState.READY) {
            // The model is read on the executor when the task runs. Immersive mode goes off and Lb
            // is called only if a model exists and both its synthesis block and its sentence block
            // are null.
            ttsReaderService.getExecutor().submit(
                    () -> Optional
                            .ofNullable(ttsReaderService.getModel())
                            .filter(model -> model.getSynthesisBlock() == null && model.getSentenceBlock() == null)
                            .ifPresent(model -> {
                                this.updateImmersiveMode(false);
                                kindleReaderSDK.cpo().Lb();
                            }));
        }
    }

    /**
     * Example: with the flag false, a call with true wins compareAndSet(false, true) and refreshes
     * the view once; a second call with true fails the swap and skips the refresh.
     */
    private void updateImmersiveMode(boolean active) {
        // switching immersive mode may be submitted from different threads, but only execute when the state changes
        if (immersiveActive.compareAndSet(!active, active)) {
            Framework.getService(ReaderSDK.class).getReaderUI().refreshReaderView(false);
        }
        // Runs on every call, whether or not the flag changed.
        kindleReaderSDK.cpo().aZ(active);
    }

    @Override
    public void EH() {
        // Deregisters first so later player callbacks no longer reach this object, then turns
        // immersive mode off and calls Lb, the same pair the READY path uses.
        ttsReaderService.removeListener(this);
        this.updateImmersiveMode(false);
        kindleReaderSDK.cpo().Lb();
    }

    public void baM(){
        // Stops the draw method from highlighting until baN runs.
        enabled = false;
    }

    public void baN(){
        enabled = true;
    }
}
