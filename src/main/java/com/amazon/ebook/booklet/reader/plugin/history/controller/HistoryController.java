package com.amazon.ebook.booklet.reader.plugin.history.controller;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.history.PageHistoryRecordImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.plugin.history.ui.elements.HistoryPanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointType;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.AbstractAction;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Tracks back, current and forward positions for the history buttons. It has two modes, switched
 * by MrprSheetKwisUtils.isMrprSheetEnabled(). Stack mode is driven by historyStack and
 * historyIndex. The other mode swaps currentPage and previousPage.
 */
public class HistoryController {

    private static final Log LOG = Log.getLogger(HistoryController.class.getName());

    /**
     * The reference to the Reader UI
     */
    private final ReadingScrubberUI readerUI;

    /**
     * The reader history panel
     */
    private final HistoryPanel historyPanel;

    /**
     * The backward postion.
     */
    private Position backPosition = null;

    /**
     * The flag to indicate whether a new page change is historyReady
     */
    private boolean historyReady = true;

    /**
     * The current Page Position
     */
    private Position currentPage = null;

    /**
     * The forward position.
     */
    private Position forwardPosition = null;

    /**
     * The stack of history pages
     */
    private Stack historyStack = null;

    /**
     * The index of the current position in history
     */
    private int historyIndex = 0;

    /**
     * The last json of history data
     */
    private JSONObject lastHistoryJson;

    private static final String HISTORY_STACK_KEY = "historyStack";

    /**
     * Marks a forward index with no entry. getHistoryState writes -1 for the same meaning.
     */
    public static final int NO_INDEX = -1;

    public static final String FWD_KEY = "fwd";

    public static final String BACK_KEY = "back";

    public static final String IS_NEW_HISTORY_BUTTONS_KEY = "isNewHistoryButtons";

    public static final String WAY_POINT_POSITON_KEY = "wayPointPosition";

    public static final String CURRENT_POSITION = "currentPosition";

    public static final String PREVIOUS_POSITION_KEY = "previousPosition";

    public static final String MRPR_POSITION_KEY = "mrprPosition";

    /**
     * Used only in the MRPR sheet mode, where it is swapped with currentPage on each jump.
     */
    private Position previousPage = null;

    /**
     * Set only through setMrprPosition, so the history panel mirrors it.
     */
    private Position mrprPosition = null;

    /**
     * Creates the history controller
     *
     * @param readerUI
     *            reference to the reader UI
     * @param historyAction
     *            the action listener
     */
    public HistoryController(final ReadingScrubberUI readerUI, final AbstractAction historyAction) {
        this.readerUI = readerUI;
        this.historyPanel = new HistoryPanel(this, historyAction);
    }

    /**
     * Initializes the history stack. Also initializes the backPosition and sets the position in the
     * history panel to this value. The forward position is left as null.
     */
    private void init() {
        // In the MRPR sheet mode the stack stays null and positions come from way points instead.
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            initPositions(false);
        } else {
            Position currentPosition = positionFromScreen(
                    readerUI.getReaderSDK().getUIManager().getScreenInfo());
            // get current book position and history stack from the reader
            this.historyStack = readerUI.getReaderSDK().getPageHistoryManager().getHistoryStack();

            // The on-screen page is pushed as the newest record, so after init the top of the
            // stack is the current page.
            this.historyStack.push(new PageHistoryRecordImpl(currentPosition, new Date()));

            if (historyStack != null && !historyStack.empty()) {
                // current page
                this.currentPage = ((PageHistoryRecord) this.historyStack.lastElement()).getPosition();
                // back position
                historyIndex = this.historyStack.size() - 2;
                // Back is the record just below the top. A stack of 4 gives historyIndex 2. With
                // only the pushed record the index is -1 and backPosition stays null.
                if (historyIndex >= 0) {
                    this.backPosition = ((PageHistoryRecord) this.historyStack.get(historyIndex)).getPosition();
                }
            }
            // Called even with a null backPosition so the panel drops a stale back target.
            historyPanel.setPosition(backPosition);
        }
    }

    /** The position the reader leaves from the scrubber becomes the back target. */
    public void addPosition(final Position position) {
        this.backPosition = position;
        this.forwardPosition = null;
    }

    /** Lays the history buttons out again. */
    public void refreshLayout() {
        refreshButtons();
    }

    /** The scrubber closed: positions and the stack are dropped (init rebuilds them). */
    public void cleanUp() {
        clearPositions();
        historyStack = null;
        historyReady = false;
    }

    /** The page history stack (an empty one before the scrubber has read it). */
    public Stack getHistory() {
        return historyStack == null ? new Stack() : historyStack;
    }

    public void clearPositions() {
        currentPage = null;
        previousPage = null;
        mrprPosition = null;
    }

    /**
     * Resets the history manager and initializes the stack
     */
    public void reset() {
        historyIndex = 0;
        currentPage = null;
        forwardPosition = null;
        backPosition = null;
        // With the flag false, the next syncHistoryWithPage that sees a different page turns
        // currentPage into the back target.
        historyReady = false;
        historyStack = null;
        // Cached positions are cleared first so none carry over into the rebuilt stack.
        init();
    }

    /**
     * Navigates backwards to the book position value and truncates the history stack.
     *
     * @return true or false to indicate whether the navigation succeeded
     */
    public boolean navigateBack() {
        // In the MRPR sheet mode, back and forward both toggle between the two stored pages and
        // always report success.
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            jumpToPreviousPage();
            return true;
        } else {
            // Without a stack nothing moves, and the false result keeps HistoryAction from
            // committing.
            if (historyStack == null) {
                return false;
            }
            // Logged before backPosition changes, so the metadata names the page being jumped to.
            logNavigationEvent("BackToButtonPressed");
            // this navigates the reader
            getReaderUI().getNavigator().goTo(this.backPosition);
            // Afterwards the new current page sits at historyIndex + 1 and the forward page at
            // historyIndex + 2. For example, index 2 becomes 1, current is entry 2, and forward is
            // entry 3.
            historyIndex--;
            // if the history is not ready update the forward position
            if (!historyReady && historyStack.size() > historyIndex + 2) {
                forwardPosition = ((PageHistoryRecord) this.historyStack.get(historyIndex + 2)).getPosition();
            }
            currentPage = this.backPosition;
            // Index -1 means the current page is the oldest entry, so the back button has no
            // target.
            if (historyIndex < 0) {
                backPosition = null;
            } else {
                backPosition = ((PageHistoryRecord) this.historyStack.get(historyIndex)).getPosition();
            }
            return true;
        }
    }

    /**
     * Implements navigation to the forward position
     *
     * @return flag to indicate if successfully navigated
     */
    public boolean navigateForward() {
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            jumpToPreviousPage();
            return true;
        } else {
            if (historyStack == null) {
                return false;
            }
            // Logged before forwardPosition changes, so the metadata names the page being jumped
            // to.
            logNavigationEvent("ForwardToButtonPressed");
            getReaderUI().getNavigator().goTo(forwardPosition);
            if (!historyReady) {
                historyIndex++;
                backPosition = ((PageHistoryRecord) this.historyStack.get(historyIndex)).getPosition();
            }
            currentPage = forwardPosition;
            // Uses the same layout as navigateBack: back at historyIndex, current just above it,
            // forward at historyIndex + 2.
            if (historyStack.size() > historyIndex + 2) {
                this.forwardPosition = ((PageHistoryRecord) this.historyStack.get(historyIndex + 2)).getPosition();
            } else {
                this.forwardPosition = null;
            }
            return true;
        }
    }

    /**
     * Commits the navigation to the history manager. Refreshes the history buttons
     */
    public void commitNavigation() {
        // With the flag set, the page change caused by goTo is skipped once by
        // syncHistoryWithPage, which then clears the flag.
        historyReady = true;
        refreshButtons();
        readerUI.updatePosition(currentPage);
        if (!readerUI.isScrubberOpen()) {
            readerUI.openScrubber();
        }
    }

    /**
     * Refreshes the history panel
     */
    public void refreshButtons() {
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            // Nothing is shown until a previous page exists.
            if (previousPage != null)
                showPositions(previousPage, currentPage);
        } else {
            historyPanel.setPositionRange(backPosition, forwardPosition);
        }
    }

    /**
     * Truncates the history stack based on the new book position
     *
     * @param position
     *            the new book position
     */
    public void trimHistoryStack(final Position position) {
        // The stack is not used in the MRPR sheet mode.
        if (MrprSheetKwisUtils.isMrprSheetEnabled())
            return;
        // Truncates at historyIndex + 1, and only when entries exist above it. For example, index
        // 1 with 4 entries truncates at 2.
        if (historyStack.size() > historyIndex + 1) {
            getReaderUI().getReaderSDK().getPageHistoryManager().truncateHistory(historyIndex + 1);
        }
    }

    /**
     * Syncs the history panel (forward and back positions) with the current position in the book.
     * Something outside of the history controller changed the page. We want to update the history
     * panel to accommodate this change. This will disable the forward button (setting the forward
     * page to null) and update the backwards page to currentpage
     */
    public void syncHistoryWithPage() {
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            // Only a page change not made through commitNavigation updates the panel.
            if (!historyReady && this.currentPage != null) {
                if (this.currentPage.isNear(readerUI.getCurrentPosition())) {
                    if (previousPage == null) {
                        hideHistoryButtons();
                    } else {
                        showPositions(previousPage, currentPage);
                    }
                } else {
                    // The reader left currentPage, so it is shown as the target relative to the
                    // new position.
                    showPositions(currentPage, readerUI.getCurrentPosition());
                }
            }
            historyReady = false;
            return;
        }
        // A page change made elsewhere turns the old current page into the back target, and
        // currentPage stays null until set again.
        if (!historyReady && this.currentPage != null
                && this.currentPage.getIntValue() != readerUI.getCurrentPosition().getIntValue()) {
            this.backPosition = currentPage;
            this.currentPage = null;
            this.forwardPosition = null;
            historyIndex++;
            refreshButtons();
        }
        // Cleared so only the first page change after a commit is skipped.
        historyReady = false;
    }

    /**
     * @return the readerUI
     */
    public ReadingScrubberUI getReaderUI() {
        return readerUI;
    }

    /** The scrubber this history belongs to (the history panel's name for it). */
    public ReadingScrubberUI getPlugin() {
        return getReaderUI();
    }

    /**
     * Gets the component for this controller
     *
     * @return history panel
     */
    public HistoryPanel getHistoryPanel() {
        return historyPanel;
    }

    /**
     * Sets the HistoryController state based on a previous positions
     *
     * @param histIndex
     *            the back index
     * @param fwdIndex
     *            the forward index
     * @param isNewPos
     *            whether the position is new
     */
    public void restoreHistoryState(final int histIndex, final int fwdIndex, boolean isNewPos, Position position) {
        // Only a new position is recorded here. currentPage is nulled so fillHistoryState rebuilds
        // positions from way points.
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            if (isNewPos) {
                readerUI.getReaderSDK().getPageHistoryManager().addHistoryRecord(currentBookPosition(), false);
                currentPage = null;
            }
            return;
        }
        this.historyIndex = histIndex;
        int historySize = historyStack.size();
        // A new position drops newer entries before the on-screen position is recorded as the
        // latest record.
        if (isNewPos) {
            trimHistoryStack(position);
            readerUI.getReaderSDK().getPageHistoryManager().addHistoryRecord(
                    positionFromScreen(readerUI.getReaderSDK().getUIManager().getScreenInfo()),
                    false);
        } else {
            this.currentPage = position;
            this.backPosition = null;
            this.forwardPosition = null;
            // An in-range back index replaces the given position as the back target and leaves
            // currentPage null, the same state syncHistoryWithPage leaves.
            if (this.historyIndex >= 0 && this.historyIndex < historySize) {
                this.backPosition = ((PageHistoryRecord) this.historyStack.get(this.historyIndex)).getPosition();
                this.currentPage = null;
            }
            // NO_INDEX or an index past the end leaves the forward button without a target.
            if (fwdIndex != NO_INDEX && fwdIndex < historySize) {
                this.forwardPosition = ((PageHistoryRecord) this.historyStack.get(fwdIndex)).getPosition();
            }
            refreshButtons();
        }
    }

    /**
     * Handles the case when the BEV is re-opened. This will reset the History Controller state
     *
     * @param isNewPos
     *            whether the position is new
     * @param position
     *            the position
     */
    public void handleOpenState(final boolean isNewPos, final Position position) {
        // The cached pages are cleared so the next fillHistoryState rebuilds them.
        if (isNewPos) {
            readerUI.getReaderSDK().getPageHistoryManager().addHistoryRecord(currentBookPosition(), false);
            clearPositions();
            return;
        } else if (!currentPage.isNear(position) && previousPage != null && previousPage.isNear(position)) {
            Position newPrePage = currentPage;
            currentPage = previousPage;
            previousPage = newPrePage;
        }
        syncHistoryWithPage();
    }

    private Position currentBookPosition() {
        if (Log.isDebugEnabled()) {
            LOG.debug("BEV Open, Fetching current Book Position from ScreenInfo");
        }
        return positionFromScreen(readerUI.getReaderSDK().getUIManager().getScreenInfo());
    }

    /**
     * Uses the first element's position as the page position. It falls back to the start of the
     * first page range when there is no screen info or no elements.
     */
    private Position positionFromScreen(final ScreenInfo currentInfo) {
        final Position currentPosition = readerUI.getReaderSDK().getDocument().getFirstPageRange()
                .getStartPosition();
        if (currentInfo == null) {
            return currentPosition;
        }

        final Element[] elements = currentInfo.getElements();
        return elements == null || elements.length <= 0 ? currentPosition : elements[0].getPosition();
    }

    /**
     * Looks up the history stack entry of the last history json for the given back and forward
     * indices.
     *
     * @param history
     *            the fallback value
     * @param backIndex
     *            the back index
     * @param fwdIndex
     *            the forward index
     * @return the entry if everything is ok, else history
     */
    @SuppressWarnings("unchecked")
    public String getHistoryEntry(String history, int backIndex, int fwdIndex) {
        String histEntry;
        // Both indices negative means there is neither a back nor a forward entry.
        if ((backIndex < 0 && fwdIndex < 0) || lastHistoryJson == null) {
            LOG.info("invalid input - returning: " + history);
            return history;
        }
        JSONArray historyStack = (JSONArray) lastHistoryJson.get(HISTORY_STACK_KEY);
        // XOR 1 flips the lowest bit of the larger index: 0 reads entry 1, 1 reads 0, 2 reads 3.
        int jsonIndex = (backIndex > fwdIndex ? backIndex : fwdIndex) ^ 1;
        // The flipped index can be one past the larger input, so the size check covers it too.
        if (historyStack == null || historyStack.size() < jsonIndex + 1) {
            LOG.warning("invalid historyStack - returning: " + history);
            return history;
        }
        histEntry = (String) historyStack.get(jsonIndex);
        return histEntry;
    }

    /**
     * Fetches history state via json.
     */
    @SuppressWarnings("unchecked")
    public JSONObject getHistoryState() {
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            JSONObject json = new JSONObject();
            // The manager gets the on-screen position before way points are read.
            readerUI.getReaderSDK().getPageHistoryManager().updateCurrentPosition(currentBookPosition());
            if (MrprSheetKwisUtils.isNewHistoryButtonsEnabled())
                return fillHistoryState(json);

            JSONArray listAsJSONArray = new JSONArray();
            int histoyIndex = -1;
            List<WayPoint> wayPoints = ((ReaderSDKImpl) readerUI.getReaderSDK()).getWayPointManager()
                    .getWayPoints().get(WayPointType.HISTORY);
            // Two or more way points give the array [second, first] with back index 0. A single
            // way point gives [first] with back -1.
            if (wayPoints != null && !wayPoints.isEmpty()) {
                if (wayPoints.size() > 1) {
                    histoyIndex = 0;
                    listAsJSONArray.add(Integer.toString(wayPoints.get(1).getHistoryRecord().getPosition().getIntValue()));
                }
                listAsJSONArray.add(Integer.toString(wayPoints.get(0).getHistoryRecord().getPosition().getIntValue()));
            }
            json.put(HISTORY_STACK_KEY, listAsJSONArray);
            json.put(BACK_KEY, Integer.toString(histoyIndex));
            json.put(FWD_KEY, Integer.toString(-1));
            // Only this path stores lastHistoryJson, so getHistoryEntry returns its fallback until
            // it has run.
            lastHistoryJson = json;
            return lastHistoryJson;
        } else {
            JSONObject json = new JSONObject();
            JSONArray listAsJSONArray = new JSONArray();
            int fwdIndex = -1;

            // A closed scrubber rebuilds the stack on every fetch, dropping the cached indices.
            if (historyStack == null || !readerUI.isScrubberOpen()) {
                reset();
            }

            for (Iterator<PageHistoryRecord> it = historyStack.iterator(); it.hasNext();) {
                final Position position = it.next().getPosition();
                listAsJSONArray.add(Integer.toString(position.getIntValue()));
            }
            if (forwardPosition != null) {
                // Matched by position string, so the first equal entry wins; -1 if none matches.
                fwdIndex = listAsJSONArray.indexOf(Integer.toString(forwardPosition.getIntValue()));
            }
            json.put(HISTORY_STACK_KEY, listAsJSONArray);
            json.put(BACK_KEY, Integer.toString(historyIndex));
            json.put(FWD_KEY, Integer.toString(fwdIndex));

            return json;
        }
    }

    private JSONObject fillHistoryState(JSONObject json) {
        // A null currentPage means positions were cleared or never set, so they are rebuilt from
        // the on-screen position.
        if (this.currentPage == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("BEV is opened directly, Initializing HistoryController");
            }
            initPositions(true);
        }

        json.put(IS_NEW_HISTORY_BUTTONS_KEY, MrprSheetKwisUtils.isNewHistoryButtonsEnabled());
        putPosition(json, CURRENT_POSITION, currentPage);
        putPosition(json, PREVIOUS_POSITION_KEY, previousPage);
        putPosition(json, MRPR_POSITION_KEY, mrprPosition);
        return json;
    }

    /**
     * Absent positions are left out of the JSON rather than written as null.
     */
    private void putPosition(JSONObject json, String key, Position position) {
        if (position != null) {
            json.put(key, Integer.toString(position.getIntValue()));
        }
    }

    private void logNavigationEvent(String eventType) {
        Map<String, Object> metadata = new HashMap<String, Object>();
        if (readerUI.getCurrentPosition() != null) {
            metadata.put("currentPosition", String.valueOf(readerUI.getCurrentPosition().getIntValue()));
        }
        // Any other event, or forward without a target, logs the back target instead.
        if ("ForwardToButtonPressed".equals(eventType) && forwardPosition != null) {
            metadata.put("ForwardToPosition", String.valueOf(forwardPosition.getIntValue()));
        } else if (backPosition != null) {
            metadata.put("BackToPosition", String.valueOf(backPosition.getIntValue()));
        }
        DeviceMetricsCapture.captureMetric("RdrScrubber", eventType, 1, false);
        ReadingStreams.recordAction(ReaderPreviewConstants.PREVIEW_SCOPE, eventType, metadata);
    }

    /**
     * Picks previousPage in order. The MRPR way point wins when it is not near the current page.
     * Next comes the newest history way point when it is not near. Last comes the second history
     * way point.
     */
    private void initPositions(boolean isFetchPositionFromBokInfo) {
        Map<WayPointType, List<WayPoint>> wayPointsPositions = ((ReaderSDKImpl) readerUI.getReaderSDK())
                .getWayPointManager().getWayPoints();
        List<WayPoint> mrprPoints = wayPointsPositions.get(WayPointType.MRPR);
        List<WayPoint> historyPoints = wayPointsPositions.get(WayPointType.HISTORY);

        if (isFetchPositionFromBokInfo) {
            currentPage = currentBookPosition();
        } else {
            currentPage = readerUI.getCurrentPosition();
        }
        Position mrprPagePosition = null;
        if (mrprPoints != null && !mrprPoints.isEmpty())
            mrprPagePosition = mrprPoints.get(0).getHistoryRecord().getPosition();

        // An MRPR point near the current page is ignored and mrprPosition is cleared.
        if (mrprPagePosition != null && !currentPage.isNear(mrprPagePosition)) {
            previousPage = mrprPoints.get(0).getHistoryRecord().getPosition();
            // the MRPR position is used as the previous page
            setMrprPosition(previousPage);
        } else {
            // no usable MRPR position: fall back to the history way points
            setMrprPosition(null);
            if (historyPoints != null && !historyPoints.isEmpty()) {
                Position currentHistoryPagePosition = historyPoints.get(0).getHistoryRecord().getPosition();
                if (!currentPage.isNear(currentHistoryPagePosition)) {
                    LOG.info("Most recent history is far away from current Position. Using it as Previous Page");
                    previousPage = currentHistoryPagePosition;
                } else if (historyPoints.size() > 1) {
                    LOG.info("Fetching second most recent history as previous page");
                    previousPage = historyPoints.get(1).getHistoryRecord().getPosition();
                }
            }
        }

        if (previousPage == null) {
            LOG.warning("Previous Page History not exist");
            hideHistoryButtons();
            return;
        } else {
            showPositions(previousPage, currentPage);
        }
    }

    private void showPositions(Position firstPosition, Position secondPosition) {
        // The first position takes the back slot when its value is lower, otherwise the forward
        // slot, so equal values go forward. For example, 120 against 300 goes back.
        boolean isFirstPositionInBehind = firstPosition.getIntValue() < secondPosition.getIntValue() ? true : false;
        if (isFirstPositionInBehind) {
            historyPanel.setPositionRange(firstPosition, null);
        } else {
            historyPanel.setPositionRange(null, firstPosition);
        }
        historyPanel.refreshLayout();
    }

    public void jumpToPreviousPage() {
        recordPinAction();
        if (Log.isDebugEnabled()) {
            LOG.debug("Current Page : " + currentPage + " Previous Page : " + previousPage);
        }
        if (previousPage == null) {
            hideHistoryButtons();
            return;
        }
        // If the reader moved off currentPage, only the panel is refreshed and no jump happens.
        if (!currentPage.isNear(readerUI.getCurrentPosition())) {
            showPositions(previousPage, currentPage);
            return;
        }
        getReaderUI().getNavigator().goTo(this.previousPage);
        // Swapping makes the next call jump back again, so the button toggles between the two
        // pages.
        Position tempPage = this.currentPage;
        this.currentPage = previousPage;
        this.previousPage = tempPage;

    }

    private void hideHistoryButtons() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Hiding History Buttons as previous page is empty");
        }
        historyPanel.setPositionRange(null, null);
        historyPanel.refreshLayout();
    }

    private void setMrprPosition(Position position) {
        if (Log.isDebugEnabled()) {
            LOG.debug("MRPR Position set to " + position);
        }
        this.mrprPosition = position;
        this.historyPanel.setCurrentPosition(mrprPosition);
    }

    private void recordPinAction() {
        // Logged as an MRPR pin only when the jump target is the MRPR position.
        if (mrprPosition != null && mrprPosition.equals(previousPage)) {
            getReaderUI().getActionController().logAction("mrpr_page_pin_action");
        } else {
            getReaderUI().getActionController().logAction("previous_page_pin_action");
        }
    }

}
