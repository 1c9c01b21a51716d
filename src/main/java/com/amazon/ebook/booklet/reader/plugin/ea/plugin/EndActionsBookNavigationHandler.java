/*
 * Watches page turns and goto jumps to decide when to open EndActions and when to prepare its data
 * in advance. A page turn opens EndActions from the swipe entry point if the page did not change,
 * or if it crossed the end-reading location (ERL) or landed on an empty page holding it.
 * Otherwise, and for goto jumps of any origin other than 2, data is prepared once progress passes
 * 95% of the ERL. The ERL comes in through setErl and stays null until then, in which case only
 * the unchanged-page test can open EndActions on a turn.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.plugin;

import com.amazon.ebook.booklet.reader.plugin.common.ui.EntryPoint;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

/**
 * This class is responsible for determining when and how to display EndActions.
 */
public class EndActionsBookNavigationHandler implements GotoPositionHandler, NextPageHandler {

    private static final Log LOG = Log.getLogger("EndActionsBookNavigationHandler");
    /**
     * Fraction of the ERL's location past which the reader counts as near the end. It is compared
     * with a strict greater-than.
     */
    private static final double progressThreshold = 0.95;

    private final EndActionsPluginController controller;

    /**
     * Position of the end of the book.  This may be null if no ERL has been populated yet.
     */
    private Position erl = null;

    public EndActionsBookNavigationHandler(EndActionsPluginController controller) {
        this.controller = controller;
    }

    @Override
    public void onGotoPosition(Position position, int eventOrigin) {
        if (Log.isDebugEnabled()) {
            LOG.debug("gotoPositionEvent");
        }
        // Origin code 2 opens EndActions straight from the goto-menu entry point. Any other origin
        // only prepares data, and only if it is not already prepared.
        if (2 == eventOrigin) {
            controller.openFromEntryPoint(EntryPoint.GOTO_MENU);
        }
        else {
            if (!controller.isDataPrepared() && isNearEndOfBook()) {
                controller.prepareData();
            }
        }
    }

    @Override
    public void onNextPage(ScreenInfo screenInfo, Viewport priorPageViewport) {
        if (Log.isDebugEnabled()) {
            LOG.debug("nextPageEvent");
        }
        // Cleared before the null check, so the flag is reset even when the event carries nothing
        // to compare.
        EndActionsPluginController.readerSdk.getReaderState().setNextPageFlag(false);

        if (screenInfo == null || priorPageViewport == null) {
            // Nothing to compare against.
            return;
        }

        final Viewport currentPageViewport = screenInfo.getViewport();
        // Either trigger opens EndActions and skips the data-preparation branch for this event.
        if (isPageTurnFailed(currentPageViewport, priorPageViewport)
                || isErlBreached(currentPageViewport, priorPageViewport)) {
            controller.openFromEntryPoint(EntryPoint.SWIPE);
        }
        else {
            if (!controller.isDataPrepared() && isNearEndOfBook()) {
                controller.prepareData();
            }
        }
    }

    private boolean isPageTurnFailed(Viewport currentPageViewport, Viewport priorPageViewport) {
        // Both start and end must match. A turn that moved only one boundary does not count as
        // failed.
        if (currentPageViewport.getStart().equals(priorPageViewport.getStart())
                && currentPageViewport.getEnd().equals(priorPageViewport.getEnd())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Page turn resulted in same viewport (pageTurnFailed); assuming end of book");
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean isErlBreached(Viewport currentPageViewport, Viewport priorPageViewport) {
        if (erl == null) {
            // No ERL known yet, so it cannot have been breached
            return false;
        }

        Position currentPageStart = currentPageViewport.getStart();
        Position currentPageEnd = currentPageViewport.getEnd();
        Position priorPageStart = priorPageViewport.getStart();

        // Example: the prior page starts at 900, the ERL is 950 and the current page starts at
        // 1000. Since 950 > 900 and 950 <= 1000, this turn crossed the ERL.
        if ((erl.compareTo(priorPageStart) > 0) && (erl.compareTo(currentPageStart) <= 0)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Page turn breached ERL.  ERL = " + erl
                        + ", priorPageStart = " + priorPageStart
                        + ", currentPageStart = " + currentPageStart);
            }
            return true;
        }
        else if ((erl.compareTo(currentPageStart) > 0)
                && (erl.compareTo(currentPageEnd) <= 0)
                && (currentPageViewport.getContent() == null)) {
            // Reached when the ERL lies in (currentStart, currentEnd] on a page with null content,
            // for example a 940 to 960 span with the ERL at 950.
            if (Log.isDebugEnabled()) {
                LOG.debug("Page turn reached empty page with ERL.  ERL = " + erl
                        + ", currentPageStart = " + currentPageStart
                        + ", currentPageEnd = " + currentPageEnd);
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns true if the current book position, relative to the ERL, is past the progress
     * threshold.
     */
    public boolean isNearEndOfBook() {
        BookNavigator navigator = EndActionsPluginController.readerSdk.getBookNavigator();
        // Without a navigator the position is unknown, and that is treated as not near the end.
        if (navigator == null) {
            return false;
        }

        Position currentPagePosition = navigator.getCurrentPosition();
        // Without an ERL the location is divided by 1.0, so progress equals the raw location and
        // any location above 0.95 counts as near the end. With an ERL, location 960 over ERL 1000
        // gives 0.96, which is above the threshold.
        double progress = currentPagePosition.getLocation() / (erl != null ? erl.getLocation() : 1.0);

        if (Log.isDebugEnabled()) {
            LOG.debug("progress = " + progress);
        }
        return progress > progressThreshold;
    }

    public void setErl(Position erl) {
        // A new ERL affects only later page turns and progress checks. Nothing is re-evaluated
        // here, and passing null restores the no-ERL behaviour.
        this.erl = erl;

        if (Log.isDebugEnabled()) {
            LOG.debug("Erl set. erl: " + erl);
        }
    }
}
