package com.amazon.ebook.booklet.reader.plugin.scrubber.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.plugin.history.controller.HistoryController;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ScrubberMetricsCollector;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.AbstractPagePreview;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.BookmarkPreview;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ReaderPreviewAction;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ScrubberPanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointType;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The ReadingScrubberUI is responsible for off-page navigation.
 */
public class ReadingScrubberUI {
    /**
     * A single logger shared by every instance, including the nested action and listener classes.
     */
    private static final Log LOG = Log.getLogger("ReadingScrubberUI");

    // UI elements
    private final ScrubberPanel scrubberPanel;
    private final AbstractPagePreview pagePreview;

    // non-UI components
    private final HistoryController historyController;
    private final ScrubberMetricsCollector metricsCollector;

    // Dialog for Scrubber
    private KDialog dialog;

    private Position currentPosition;
    private Position mrprWaypointPosition;
    private boolean gotoPageInProgress;

    private Viewport viewport = null;

    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
    private static final String MRPR_LABEL_KEY = "chapter.mrpr.label";

    private Position originalPosition = null;

    // This is used to stop setValue loop
    private int sliderValue = 0;
    private final ReaderSDK readerSDK;
    private final PreviewController previewController;

    /**
     * Static, so every instance returns the same priority.
     */
    private static int priority = 32;

    private TableOfContentsEntry currentTocEntry;

    // Maintaining Range for the Scrubber:
    private Position rangeStart;
    private Position rangeEnd;

    private List<Position> historyWayPositions;

    private boolean mrprWaypointShown = false;

    public ReadingScrubberUI(ReaderSDK readerSDK, String title, PreviewFactory.PreviewType previewType) {
        this(readerSDK, title, previewType, null);
    }

    public ReadingScrubberUI(ReaderSDK readerSDK, String title,
                             PreviewFactory.PreviewType previewType, AbstractAction jumpProgressBarAction) {
        this.readerSDK = readerSDK;

        pagePreview = PreviewFactory.createPreview(this, title, previewType);

        historyController = new HistoryController(this, jumpProgressBarAction);
        previewController = new PreviewController(this);

        scrubberPanel = new ScrubberPanel(this);

        this.metricsCollector = new ScrubberMetricsCollector(previewType);
    }

    public void setDialog(KDialog dialog) {
        this.dialog = dialog;
    }

    public ScrubberPanel getScrubberPanel() {
        return scrubberPanel;
    }

    public AbstractPagePreview getPagePreview() {
        return pagePreview;
    }

    public boolean isPagePreviewShowing() {
        return pagePreview.isShowing();
    }

    /**
     * Called from ChangeHandler on every slider change event. A value equal to the last one seen
     * is ignored, so events fired by setting the slider to the position it already holds do not
     * rebuild the preview.
     */
    public void onSliderChanged() {
        int newValue = scrubberPanel.getSliderValue();

        if (sliderValue == newValue) {
            // no change
            return;
        }

        // The new value is stored before the position lookup. If the lookup then returns null, the
        // same slider value will not be retried until it changes.
        sliderValue = newValue;
        Position p = findPositionForSlider();
        if (p == null) {
            return;
        }
        currentPosition = p;

        previewController.showPreview(currentPosition);

        // event fired from scrolling in the slider
        if (MrprSheetKwisUtils.isMrprPhase2Enabled()) {
            // By this point sliderValue already holds the new value, so both arguments here carry
            // the current slider value.
            sendWaypointMetric(sliderValue, scrubberPanel.getSliderValue());
        }
    }

    /**
     * Only called when MRPR phase 2 is enabled. In that case initWaypoints has already created
     * historyWayPositions, since init runs it under the same flag.
     */
    private void sendWaypointMetric(int oldPosition, int newPosition) {
        // Do not send a metric if the slider is on the MRPR waypoint.
        if (mrprWaypointPosition != null && sliderValue == mrprWaypointPosition.getValue()) {
            return;
        }

        String messageForLogging = null;
        if (mrprWaypointPosition != null && currentPosition.isEquivalent(mrprWaypointPosition)) {
            messageForLogging = "mrpr_waypoint_action";
        } else if (historyWayPositions.contains(currentPosition)) {
            messageForLogging = "history_waypoint_action";
        }

        if (messageForLogging != null) {
            FastMetricsUtils.recordSliderMetric(MetricsIdentifiers.SCRUBBER, messageForLogging, oldPosition, newPosition);
        }
    }

    /*
     * For fixing the cloning of value in case using mouse in the metadata
     * Scrubber
     */
    public void resetSliderValue() {
        sliderValue = 0;
    }

    public void resetMrprWaypointShown() {
        LOG.info("isMRPRWayPointYetToBeShown reseted to true");
        this.mrprWaypointShown = false;
    }

    // shows the page preview, returns false if it was already showing
    public boolean showPagePreview() {
        // If the Dialog is showing, we don't need to do anything
        if (pagePreview.isShowing()) {
            return false;
        }

        pagePreview.postDialog();
        return true;
    }

    /**
     * Adds a listener for when the Scrubber changes position
     */
    public void addSliderListener(ChangeListener listener) {
        scrubberPanel.addChangeListener(listener);
    }

    public void setCurrentPosition(Position currentPosition) {
        this.currentPosition = currentPosition;
    }

    public ReaderSDK getReaderSDK() {
        return readerSDK;
    }

    /**
     * The original position is added to history and recorded as a range position before
     * navigating. The history entry therefore points back to where the reader came from.
     */
    public void onAccept() {
        // add old position to the history
        historyController.addPosition(getOriginalPosition());
        readerSDK.getRangeManager().recordPosition(getOriginalPosition(), false);

        // The range is applied only when the accepted position is exactly the stored range start.
        if (currentPosition.equals(rangeStart))
            readerSDK.getRangeManager().setRange(rangeStart, rangeEnd);

        // goto the new page on screen
        readerSDK.getNavigator().gotoPosition(currentPosition);
        // clear out notes and highlights right away and re-render
        readerSDK.getOverlayManager().refresh();
        // Metrics are sent before close(), which clears originalPosition and mrprWaypointPosition.
        sendAcceptMetric();
        close();
    }

    private void sendAcceptMetric() {
        // Do not send a metric in case of no page change.
        if (currentPosition.isEquivalent(originalPosition) || pagePreview instanceof BookmarkPreview) {
            return;
        }

        String messageForLogging = null;
        if (mrprWaypointPosition != null && currentPosition.isEquivalent(mrprWaypointPosition)) {
            ((ReaderSDKImpl) readerSDK).getMrprMetrics().recordMrprReached();
            messageForLogging = "accept_mrpr_waypoint_action";
        } else if (historyWayPositions != null) {
            for (Position p : historyWayPositions) {
                if (currentPosition.isEquivalent(p)) {
                    messageForLogging = "accept_history_waypoint_action";
                    break;
                }
            }
        }

        if (messageForLogging == null) {
            // Navigation that did not land on a waypoint is logged as a plain navigation.
            messageForLogging = "pfv_navigation";
        }

        FastMetricsUtils.recordNavigationMetric(MetricsIdentifiers.SCRUBBER, messageForLogging, originalPosition, currentPosition);
    }

    /** Leaves the preview: back to the page the reader was on, and the scrubber closes. */
    public void returnToReader() {
        resetToOriginal();
        close();
    }

    public void showNextPage() {
        gotoNextPage();
    }

    public void showPreviousPage() {
        gotoPreviousPage();
    }

    public boolean isPreviewActive() {
        return isPagePreviewShowing();
    }

    public AbstractPagePreview getPreviewComponent() {
        return getPagePreview();
    }

    /** The position the preview shows: the scrubber's current position. */
    public Position getPreviewPosition() {
        return getCurrentPosition();
    }

    public void resetToOriginal() {
        // goto the original page
        Position originalPosition = getOriginalPosition();
        // Does nothing before init, or after close has cleared originalPosition.
        if ((currentPosition == null) || (originalPosition == null)) {
            return;
        }

        currentPosition = originalPosition;

        readerSDK.getNavigator().gotoPosition(currentPosition);
        readerSDK.getOverlayManager().refresh();
    }

    public void gotoNextPage() {
        doGotoNextPage();
        getPagePreview().onPageTurn(true);
    }

    /**
     * Does nothing when the page view has no next page. In that case gotoPageInProgress is left
     * unchanged and no profile is dumped.
     */
    public void doGotoNextPage() {
        if (readerSDK.getBookController().getBookView().hasNextPage()) {
            Profiler profiler = new Profiler("ReadingScrubberUI_gotoNextPage", Profiler.DEFAULT);

            // While this stays true, isMrprPending reports false until resetGotoPageInProgress is
            // called.
            gotoPageInProgress = true;
            // Move to Next page
            previewController.nextPage();

            // Listeners are removed before the slider is moved, so setting the slider here does
            // not run onSliderChanged and rebuild the preview a second time.
            scrubberPanel.removeListeners();


            updateSliderPosition();
            updateChapterLabel();

            // This is a trick to make the picture (bookmark, x-ray, comment)
            // on the right side of screen to get laid out correctly.
            getHistoryController().refreshLayout();
            // lay out the waypoints
            scrubberPanel.layoutWayPoints();
            // Syncs the cached value with the page just turned to. A later change event carrying
            // this same value is then treated as no change.
            sliderValue = currentPosition.getValue();

            profiler.dump();
        }
    }

    public void gotoBookmark(Position position) {
        Profiler profiler = new Profiler("ReadingScrubberUI_gotoBookmark", Profiler.DEFAULT);
        // Queue this position now
        setCurrentPosition(position);

        // Set before the preview is shown, so the slider change that follows a bookmark jump is
        // ignored by onSliderChanged.
        sliderValue = currentPosition.getValue();
        // Locate this page
        previewController.showPreview(currentPosition);
        profiler.dump();
    }

    public void gotoPreviousPage() {
        doGotoPreviousPage();
        getPagePreview().onPageTurn(false);
    }

    /**
     * Mirror of doGotoNextPage for the previous page, with the same order of steps and the same
     * reasons.
     */
    public void doGotoPreviousPage() {
        if (readerSDK.getBookController().getBookView().hasPreviousPage()) {
            Profiler profiler = new Profiler("ReadingScrubberUI_gotoPreviousPage", Profiler.DEFAULT);

            gotoPageInProgress = true;
            // Move to previous page
            previewController.previousPage();

            scrubberPanel.removeListeners();

            updateSliderPosition();
            updateChapterLabel();

            // This is a trick to make the picture (bookmark, x-ray, comment)
            // on the right side of screen to get laid out correctly.
            getHistoryController().refreshLayout();
            // lay out the waypoints
            scrubberPanel.layoutWayPoints();

            // Keeps sliderValue in step with the new page, as in doGotoNextPage.
            sliderValue = currentPosition.getValue();

            profiler.dump();
        }
    }

    public boolean isNavigable() {
        return ReaderUtils.isScrubberSupported(readerSDK.getBook());
    }

    /**
     * Given the scrubberbar position, generate a goto that brings you back to that position.
     */
    private Position findPositionForSlider() {
        // First get the current position value
        int newPositionValue = scrubberPanel.getSliderValue();
        Book book = readerSDK.getBook();
        Position newPosition = null;
        // Any slider value at or below the book's first position snaps to the first position
        // itself. No position is built from that number.
        if (newPositionValue <= book.getFirstPosition().getValue()) {
            newPosition = book.getFirstPosition();
        } else {
            try {
                newPosition = readerSDK.getContentManager().getPositionFactory()
                        .createPosition(Integer.toString(newPositionValue), book);
            } catch (InvalidObjectException io) {
                LOG.error("Failed to generate goto for preview, position is unknown", io);
            } catch (IOException ioe) {
                LOG.log(Log.ERROR, null, "Failed to render the page content", ioe);
            }
        }
        // Returns null both when the position cannot be built and when the scrubber has no current
        // position yet, which is the case before init. Callers then leave everything unchanged.
        if (newPosition == null || currentPosition == null) {
            return null;
        }
        return newPosition;
    }

    /**
     * Update the chapter label in response to the scrubber bar moving
     */
    public void updateChapterLabel() {
        TableOfContents toc = readerSDK.getBook().getTableOfContents();
        if (toc == null) {
            scrubberPanel.getPreviousChapterButton().setEnabled(false);
            scrubberPanel.getNextChapterButton().setEnabled(false);
            return;
        }

        Position pos = null;
        try {
            pos = scrubberPanel.getSliderPosition();
           /* Optimisation change to Reduce a call to TOC when the label has been retrieved before. */
           if (currentTocEntry == null || currentTocEntry.getPosition().getValue() != pos.getValue()) {
               currentTocEntry = TOCUtils.findEntry(pos, toc);
            // Returning here leaves both chapter buttons in their previous enabled state.
            if (currentTocEntry == null) {
                return;
            }
           }
        } catch (InvalidObjectException e) {
            // After any of these exceptions, pos may be null and currentTocEntry may be stale or
            // null. The code below returns when currentTocEntry is null.
            LOG.warning("Book exception when trying to get entry :", e);
        } catch (IOException e) {
            LOG.warning("Book exception when trying to get entry :", e);
        } catch (TOCException e) {
            LOG.warning("Book exception when trying to get entry :", e);
        }
        if (currentTocEntry == null) {
            return;
        }

        // In case of mrpr, the chapter name will show MRPR instead of the Chapter ToC
        if (MrprSheetKwisUtils.isMrprPhase2Enabled() && mrprWaypointPosition != null && mrprWaypointPosition.isEquivalent(pos)) {
            ResourceBundle resBundle = ResourceBundle.getBundle(resourceBundleName);
            scrubberPanel.setChapterLabel(resBundle.getString(MRPR_LABEL_KEY));
        } else {
            scrubberPanel.setChapterLabel(currentTocEntry.getLabel());
        }

        TableOfContentsEntry nextEntry = null;
        TableOfContentsEntry prevEntry = null;
        try {
            nextEntry = TOCUtils.getNextEntry(toc, currentTocEntry);
        } catch (TOCException e) {
            LOG.warning("Book exception when trying to get entry :", e);
        }
        try {
            prevEntry = TOCUtils.getPreviousEntry(toc, currentTocEntry);
        } catch (TOCException e) {
            LOG.warning("Book exception when trying to get entry :", e);
        }

        // The previous chapter button is enabled if there is a previous chapter, or if the page
        // being displayed is neither the first page of the chapter nor the first page of the book

        scrubberPanel.getPreviousChapterButton().setEnabled(
                prevEntry != null
                        || (pos != null && !pos.equals(currentTocEntry.getPosition()))
                        && (pos != null && !pos.equals(readerSDK.getBook().getFirstPosition()))
                        && readerSDK.getBookController().getBookView().hasPreviousPage()
        );

        // The next chapter button depends only on whether a next TOC entry exists.
        scrubberPanel.getNextChapterButton().setEnabled(nextEntry != null);

        // Now mark the Range on the Scrubber Here
        scrubberPanel.markRange();
    }

    public void updateSliderPosition() {
        if (this.currentPosition == null)
            return;

        // Boxes the value and unboxes it again; the result is the plain int position value.
        int value = new Integer(currentPosition.getValue());
        scrubberPanel.setSliderValue(value);
    }

    public void updateSliderTo(Position position) {
        if (position == null) {
            return;
        }

        int value = new Integer(position.getValue());

        scrubberPanel.setSliderValue(value);
    }

    /**
     * Does nothing when no book is open. In that case originalPosition and currentPosition keep
     * whatever values they held before.
     */
    public void init() {
        if (readerSDK.getBook() == null) {
            return;
        }

        pagePreview.resetPreview();
        previewPositionSet = false;

        // The original position must be captured before initWaypoints, because that method reads
        // currentPosition to decide whether the MRPR waypoint is shown.
        originalPosition = readerSDK.getNavigator().getCurrentPosition();
        viewport = readerSDK.getNavigator().getViewport();

        currentPosition = getOriginalPosition();

        // Waypoint lists and mrprWaypointPosition are only populated when MRPR phase 2 is enabled.
        // Otherwise historyWayPositions may stay null.
        if(MrprSheetKwisUtils.isMrprPhase2Enabled()) {
            initWaypoints();
        }

        // show our position
        // force the slider to position ourself correctly
        updateSliderPosition();
        // set this as preview value
        pagePreview.initPreview();

        updateChapterLabel();

        // clear all the flags
        historyController.reset();
        scrubberPanel.layoutWayPoints();

        metricsCollector.reset();
    }

    /**
     * Rebuilds the waypoint markers and historyWayPositions from scratch on each init. The list is
     * reused if it already exists.
     */
    private void initWaypoints() {
        scrubberPanel.removeAllWayPointMarkers();
        if (historyWayPositions == null) {
            historyWayPositions = new ArrayList<>();
        } else {
            historyWayPositions.clear();
        }

        // Put the sliderposition back to range, if it crosses one.
        readerSDK.getRangeManager().adjustRange(currentPosition);

        // lay out the waypoints
        Map<WayPointType, List<WayPoint>> wayPointsMap =
                ((ReaderSDKImpl) readerSDK).getWayPointManager().getWayPoints();
        // Only the first MRPR waypoint is used. Any further entries in the list are ignored.
        List<WayPoint> mrprWayPoints = wayPointsMap.get(WayPointType.MRPR);
        // there should be only one mrpr way point
        if (mrprWayPoints != null && !mrprWayPoints.isEmpty()) {
            WayPoint mrprWayPoint = mrprWayPoints.get(0);
            Position mrprWaypointPosition = mrprWayPoint.getEntry().getPosition();
            // if this mrpr position is the same as current position don't render that way point
            if (!this.currentPosition.isEquivalent(mrprWaypointPosition)) {
                // Gates the "add" event so it is recorded once until resetMrprWaypointShown clears
                // the flag.
                if(!this.mrprWaypointShown) {
                    metricsCollector.recordEvent("add_mrpr_waypoint_action");
                    this.mrprWaypointShown = true;
                }
                // The MRPR position is also stored in historyWayPositions, so chapter navigation
                // can stop at it like any history waypoint.
                this.mrprWaypointPosition = mrprWayPoints.get(0).getEntry().getPosition();
                scrubberPanel.addWayPointMarker(mrprWayPoint);
                // saving the position in local list for future use
                historyWayPositions.add(this.mrprWaypointPosition);
            } else {
                if (mrprWaypointShown) {
                    metricsCollector.recordEvent("already_at_mrpr_after_showing_mrpr_waypoint");
                } else {
                    metricsCollector.recordEvent("already_at_mrpr_before_showing_mrpr_waypoint");
                }
                ((ReaderSDKImpl) readerSDK).getMrprMetrics().recordMrprReached();
            }
        }

        List<WayPoint> historyWayPoints = wayPointsMap.get(WayPointType.HISTORY);
        if (historyWayPoints != null) {
            for (WayPoint historyWayPoint : historyWayPoints) {
                Position historyAvatarPosition = historyWayPoint.getEntry().getPosition();
                // ignore if history avatar position is same as mrpr avatar position
                if (this.mrprWaypointPosition != null && this.mrprWaypointPosition.equals(historyAvatarPosition)) {
                    continue;
                }
                scrubberPanel.addWayPointMarker(historyWayPoint);
                // saving the position in local list for future use
                this.historyWayPositions.add(historyWayPoint.getEntry().getPosition());
            }
        }
        // sorted by position, needed for iterating
        this.historyWayPositions.sort(Comparator.comparing(Position::getValue));
    }

    /**
     * Close the UI and reset
     */
    public void close() {
        close(true);
    }

    /**
     * Passing false leaves the outer dialog open for the caller to handle. The preview dialog is
     * always hidden.
     */
    public void close(boolean cleanUpDialog) {
        //close the preview dialog
        pagePreview.hideDialog();

        // currentPosition, sliderValue and currentTocEntry are not cleared here; init sets the
        // positions again.
        originalPosition = null;
        viewport = null;
        mrprWaypointPosition = null;

        rangeStart = null;
        rangeEnd = null;

        if (historyWayPositions != null) {
            historyWayPositions = null;
        }

        if (this.dialog != null && cleanUpDialog) {
            this.dialog.hideDialog();
        }

        scrubberPanel.removeListeners();

        // clear all the flags
        historyController.cleanUp();
    }

    public PreviewController getPreviewController() {
        return previewController;
    }

    /**
     * Returns the nearest waypoint strictly between currentLocation and nextLocation, going
     * forward. A waypoint equal to either bound is never returned, so a stop already reached is
     * not returned again.
     */
    private Position findNextWaypoint(Position currentLocation, Position nextLocation) {
        if (historyWayPositions == null) {
            // don't have possible way points yet
            return null;
        }

        for (Position way : historyWayPositions) {
            if (currentLocation.compareTo(way) < 0 && nextLocation.compareTo(way) > 0) {
                return way;
            }
        }

        return null;
    }

    /**
     * Returns the nearest waypoint strictly between the lower bound currentLocation and the upper
     * bound nextLocation, scanning from the highest value downward.
     */
    private Position findPreviousWaypoint(Position currentLocation, Position nextLocation) {
        if (historyWayPositions == null) {
            // don't have possible way points yet
            return null;
        }

        for (int i = historyWayPositions.size() - 1; i > -1; i--) {
            Position way = this.historyWayPositions.get(i);
            if (currentLocation.compareTo(way) < 0 && nextLocation.compareTo(way) > 0) {
                return way;
            }
        }

        return null;
    }

    private Position nextChapterPosition() {
        try {
            TableOfContents toc = readerSDK.getBook().getTableOfContents();
            if (null == toc) {
                return null;
            }

            // Throws TOCException or returns null when there is no next chapter. In either case
            // the slider stays where it is.
            TableOfContentsEntry nextEntry = TOCUtils.getNextEntry(toc, currentTocEntry);
            if (null == nextEntry) {
                return null;
            }

            Position progress = scrubberPanel.getSliderPosition();
            if(MrprSheetKwisUtils.isMrprPhase2Enabled()) {
                if (progress != null) {
                    // stop at a waypoint lying between the current position and the next chapter start
                    Position way = findNextWaypoint(progress, nextEntry.getPosition());
                    if (way != null) {
                        LOG.info("Moving to waypoint instead of next chapter");
                        metricsCollector.recordEvent("waypoint_reached_via_next_Chapter_action");
                        // currentTocEntry is not advanced on a waypoint stop. The next press
                        // therefore searches toward the same chapter start again.
                        return way;
                    }
                }
            }

            // cache this TOC Entry
            currentTocEntry = nextEntry;
            return nextEntry.getPosition();
        } catch (TOCException e) {
            LOG.warning("Book exception when trying to get previous entry :", e);
        } catch (InvalidObjectException e) {
            LOG.warning("Exception Occurred when trying to get current Position:", e);
        } catch (IOException e) {
            LOG.warning("Exception Occurred when trying to get current Position:", e);
        }
        return null;
    }

    /**
     * Resolves in this order: a waypoint inside the current chapter, then the current chapter
     * start, then a waypoint inside the previous chapter, then the previous chapter start.
     */
    private Position previousChapterPosition() {
        try {
            Position pos = scrubberPanel.getSliderPosition();

        /*
         * If this is a TOC entry, we implicitly assume the previous position is
         * the start of the chapter. This differs if we are on a page header
         * that isn't the first page, we want to go to the real first page.
         */
            if (pos != null && currentTocEntry != null && !pos.equals(currentTocEntry.getPosition())) {
                if(MrprSheetKwisUtils.isMrprPhase2Enabled()) {
                    // stop at a waypoint lying between the chapter start and the current position
                    Position way = findPreviousWaypoint(currentTocEntry.getPosition(), pos);
                    if (way != null) {
                        metricsCollector.recordEvent("waypoint_reached_via_previous_Chapter_action");
                        return way;
                    }
                }

                // go to the start of the current chapter
                return currentTocEntry.getPosition();
            }

            TableOfContents toc = readerSDK.getBook().getTableOfContents();
            if (null == toc) {
                return null;
            }

            TableOfContentsEntry prevEntry = TOCUtils.getPreviousEntry(toc, currentTocEntry);
            if (null == prevEntry) {
                return null;
            }

            // need to verify for the mrpr case as that is not a toc entry but can be progress target
            if (MrprSheetKwisUtils.isMrprPhase2Enabled() && pos != null) {
                // stop at a waypoint lying between the previous chapter start and the current position
                Position way = findPreviousWaypoint(prevEntry.getPosition(), pos);
                if (way != null) {
                    LOG.info("Moving to waypoint instead of prev chapter");
                    metricsCollector.recordEvent("waypoint_reached_via_previous_Chapter_action");
                    return way;
                }
            }

            // cache this TOC Entry
            currentTocEntry = prevEntry;
            return prevEntry.getPosition();
        } catch (TOCException e) {
            LOG.warning("Book exception when trying to get previous entry :", e);
        } catch (InvalidObjectException e) {
            LOG.warning("Exception Occurred when trying to get current Position:", e);
        } catch (IOException e) {
            LOG.warning("Exception Occurred when trying to get current Position:", e);
        }
        return null;
    }

    public HistoryController getHistoryController() {
        return historyController;
    }

    /**
     * Allow other controls to place UI on top of the scrubber
     */
    public void addComponent(JComponent component) {
        scrubberPanel.addComponent(component);
    }

    public void refreshScrubber() {
        scrubberPanel.refresh();
    }

    // ---- The bookmark dialogs' scrubber (with a page preview) ----

    /** The dialog the scrubber sits in. */
    public void setParentDialog(KDialog dialog) {
        setDialog(dialog);
    }

    public void addChangeListener(ChangeListener listener) {
        addSliderListener(listener);
    }

    /** The preview's dialog (its frame tells when the preview window closes). */
    public AbstractPagePreview getPreviewDialog() {
        return pagePreview;
    }

    /** The preview carries the accessibility data of the previewed page. */
    public AbstractPagePreview getAccessibilityWidget() {
        return pagePreview;
    }

    /** The position chosen with the scrubber. */
    public Position getSelectedPosition() {
        return getCurrentPosition();
    }

    /** Expanded: the page preview is shown. */
    public boolean isExpanded() {
        return isPagePreviewShowing();
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            showPagePreview();
        } else if (isPagePreviewShowing()) {
            closePreview();
        }
    }

    public boolean isPreviewShowing() {
        return isPagePreviewShowing();
    }

    public boolean showPreview() {
        return showPagePreview();
    }

    public Viewport getPreviewViewport() {
        return getViewport();
    }


    /** A position change starts; the slider and chapter label follow at endPositionChange. */
    public void beginPositionChange() {
    }

    public void setPosition(Position position) {
        setCurrentPosition(position);
    }

    /** The position change is done: the slider and the chapter label show the new position once. */
    public void endPositionChange() {
        updateSliderTo(currentPosition);
        updateChapterLabel();
    }

    public void refreshPreview() {
        pagePreview.refreshContent();
    }

    /** The scrubber's dialog is on the screen: its panel is laid out for it. */
    public void onDialogShown() {
        refreshScrubber();
    }

    public boolean isScrubberActive() {
        return isScrubberOpen();
    }

    /** Places the component on top of the scrubber. */
    public void setTopComponent(JComponent component) {
        addComponent(component);
    }

    public void updateLayout() {
        refreshScrubber();
    }

    /** Forgets the slider value and the shown MRPR waypoint (the next book starts fresh). */
    public void resetState() {
        resetSliderValue();
        resetMrprWaypointShown();
    }

    /**
     * Action to move to the next or prev chapter on the scrubber.
     * implementing the AbstractAction enables easier key binding for the preview.
     */
    public static class NavAction extends AbstractAction {
        public static final int NAV_PREVIOUS_CHAPTER = 1;
        public static final int NAV_NEXT_CHAPTER = 2;

        private int actionType;
        private ReadingScrubberUI ui;

        public NavAction(ReadingScrubberUI ui, int actionType) {
            this.ui = ui;
            this.actionType = actionType;
        }

        @Override
        public void actionPerformed(ActionEvent arg0) {

            Profiler profiler = null;
            Position newPosition = null;
            ReaderPreviewAction previewAction = null;
            if (actionType == NAV_PREVIOUS_CHAPTER) {
                profiler = new Profiler("ReadingScrubberUI_gotoPrevChapter", Profiler.DEFAULT);
                newPosition = ui.previousChapterPosition();
                previewAction = ReaderPreviewAction.PREVIOUS_CHAPTER;
                profiler.dump();
            } else if (actionType == NAV_NEXT_CHAPTER) {
                profiler = new Profiler("ReadingScrubberUI_gotoNextChapter", Profiler.DEFAULT);
                newPosition = ui.nextChapterPosition();
                previewAction = ReaderPreviewAction.NEXT_CHAPTER;
                profiler.dump();
            }

            // A null target, meaning no chapter or waypoint was found, leaves the slider and
            // preview unchanged and records no metric.
            if (newPosition == null)
                return;

            // Log the metrics
            if (previewAction != null) {
                this.ui.getMetricsCollector().recordAction(previewAction);
            }

            // The slider is moved before the chapter label is refreshed, because
            // updateChapterLabel reads the slider position.
            profiler = new Profiler("ReadingScrubberUI_updateSlider", Profiler.DEFAULT);
            ui.updateSliderTo(newPosition);

            ui.showPagePreview();
            ui.updateChapterLabel();
            profiler.dump();
        }
    }

    /* Utility Methods */
    public Position getOriginalPosition() {
        return originalPosition;
    }

    public Viewport getViewport() {
        return viewport;
    }

    /**
     * Updates the preview when the slider changes
     */
    public static class ChangeHandler implements ChangeListener {
        private ReadingScrubberUI ui;

        public ChangeHandler(ReadingScrubberUI ui) {
            this.ui = ui;
        }

        @Override
        public void stateChanged(ChangeEvent arg0) {
            // The preview is updated first, then the history layout is redone for the new slider
            // position.
            ui.onSliderChanged();
            ui.getHistoryController().refreshLayout();
        }
    }

    /**
     * Action that should apply when a user releases a key in the preview.
     */
    public static class KeyReleaseAction extends AbstractAction {

        private ReadingScrubberUI ui;

        public KeyReleaseAction(ReadingScrubberUI ui) {
            this.ui = ui;
        }

        @Override
        public void actionPerformed(ActionEvent arg0) {
            Profiler profiler = new Profiler("ReadingScrubberUI_KeyReleaseAction", Profiler.DEFAULT);
            // update the new chapter information
            ui.updateChapterLabel();

            // This is a trick to make the picture (bookmark, x-ray, comment)
            // on the right side of screen to get laid out correctly.
            ui.getHistoryController().refreshLayout();

            // bring up the preview
            if (ui.showPagePreview()) {
                profiler.dump("bringing up the Previewer");
            }

            ui.getMetricsCollector().recordKeyRelease();
        }
    }

    /**
     * @return TRUE if the book is fully loaded
     */
    public boolean isBookLoaded() {
        return readerSDK.getBook().isLoaded();
    }

    public Position getCurrentPosition() {
        return currentPosition;
    }

    public boolean isRightToLeft() {
        return !isLeftToRight();
    }

    /** True unless the open book reads right to left (no book counts as left to right). */
    public boolean isLeftToRight() {
        Book book = readerSDK.getBook();
        return book == null || book.isLeftToRight();
    }


    /**
     * Always false when MRPR phase 2 is off or while a page turn has not been reset via
     * resetGotoPageInProgress.
     */
    public boolean isMrprPending() {
        if(MrprSheetKwisUtils.isMrprPhase2Enabled()) {
            if (!gotoPageInProgress) {
                return scrubberPanel.hasPendingMrpr();
            }
        }
        return false;
    }

    public void setRange(Position rangeStart, Position rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public void resetGotoPageInProgress() {
        gotoPageInProgress = false;
    }

    public ScrubberMetricsCollector getMetricsCollector() {
        return metricsCollector;
    }

    // ---- The preview, the history and the page keys ----
    private boolean previewPositionSet;

    /** The metrics collector tracks the actions taken in the scrubber and its preview. */
    public ScrubberMetricsCollector getActionController() {
        return metricsCollector;
    }

    public ScrubberMetricsCollector getActionTracker() {
        return metricsCollector;
    }

    /** The preview controller polls the preview positions. */
    public PreviewController getPreviewTracker() {
        return previewController;
    }

    public BookNavigator getNavigator() {
        return readerSDK.getNavigator();
    }

    /** A pending page position is taken again as the scrubber's position. */
    public void restorePosition(Position position) {
        setCurrentPosition(position);
    }

    /** Moves the scrubber to the position (slider included). */
    public void updatePosition(Position position) {
        setCurrentPosition(position);
        updateSliderTo(position);
    }

    public boolean isScrubberOpen() {
        return dialog != null && dialog.isShowing();
    }

    public void openScrubber() {
        if (dialog != null) {
            dialog.postDialog();
        }
    }

    /**
     * Makes sure the scrubber's panel shows after its preview closed; the dialog holding it is left as it is (a
     * dialog closing its preview as it closes stays closed).
     */
    public void showScrubber() {
        scrubberPanel.setVisible(true);
    }

    public void closePreview() {
        pagePreview.closeDialog();
    }

    /** A tap on the preview closes it (the draw override goes) and then takes the reader to the previewed position. */
    public void jumpToPreview() {
        closePreview();
        onAccept();
    }

    public boolean isPreviewPositionSet() {
        return previewPositionSet;
    }

    public void markPreviewPositionSet() {
        previewPositionSet = true;
    }

    public void setPreviewPosition(Position position) {
        setCurrentPosition(position);
    }

    /** The preview settled on another position than the one asked for: the slider follows it. */
    public void onPreviewPositionChanged(Position oldPosition, Position newPosition) {
        updateSliderTo(newPosition);
    }

    public void onNextPageKey() {
        gotoNextPage();
    }

    public void onPreviousPageKey() {
        gotoPreviousPage();
    }

    public int getPriority()
    {
        return priority;
    }
}
