/*
 * Model behind the MRPR bottom sheet, and the source of the MRPR waypoint. It is a small state
 * machine: NOT_INITIALIZED, AT_LOCAL and AT_MRPR each have a handler that shares this object's
 * package-private fields, and most getters forward to the current state's handler. The constructor
 * runs initialize, which has the uninitialized handler load both locations and on success enters
 * AT_LOCAL. After that, toggleLocation, reset and updatePosition move between states as the reader
 * navigates. Every state change resets the swipe count and notifies listeners with CURRENT_STATE,
 * and a plain page move notifies them with CURRENT_POSITION.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

import com.amazon.ebook.booklet.reader.impl.history.PageHistoryRecordImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprMetricsIdentifiers;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetModelUtils;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.MRPRWayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointProvider;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointType;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MrprSheetModelImpl implements MrprSheetModel, WayPointProvider {
    private static final Log LOG = Log.getLogger(MrprSheetModelImpl.class.getSimpleName());

    /**
     * Starts NOT_INITIALIZED. After construction it changes only through setState.
     */
    MrprSheetModelState state;

    /**
     * Filled by NotInitializedStateHandler.activate and read by the handlers. Null before
     * initialization; deinitialize clears the local ones every time and the MRPR ones only when
     * initializedAtLocal is set.
     */
    Position mrprPosition;
    Position localLprPosition;
    Position currentPosition;

    Date mrprDate;
    Date localLprDate;

    String mrprBookTitle;
    String localBookTitle;
    /** Device that read the MRPR (the remote LPR's source device). */
    String mrprDeviceName;
    /**
     * Set when toggling from local to MRPR and cleared when toggling back.
     */
    boolean initializedAtLocal = false;

    final ReaderSDK readerSdk;
    final Book book;
    /**
     * One handler for each of the three states, built once in the constructor, so a lookup by the
     * current state always finds one.
     */
    private final Map<MrprSheetModelState, MrprSheetModelStateHandler> stateHandlers;
    /**
     * Notified in insertion order. Duplicates are not filtered, so a listener added twice hears
     * each change twice.
     */
    private final List<MrprSheetModelListener> listeners;

    // Number of consecutive swipes in the same direction since the last state change
    // ranges from -ve(backward) to +ve (forward)
    private int swipeOffset;

    // Indicates whether to suppress next current position update
    // Meant to be used once when user triggers toggle / reset location
    volatile boolean suppressNextUpdate = false;

    /**
     * book, readerSdk and state must be set before initStateHandlers and initialize, because
     * initialize reads state and the uninitialized handler reads book and readerSdk.
     */
    public MrprSheetModelImpl(Book book, ReaderSDK readerSDK){
        this.book = book;
        this.readerSdk = readerSDK;
        this.swipeOffset = 0;
        this.stateHandlers = new HashMap<MrprSheetModelState,MrprSheetModelStateHandler>();
        this.listeners = new ArrayList<MrprSheetModelListener>();
        this.state = MrprSheetModelState.NOT_INITIALIZED;
        initStateHandlers(this.stateHandlers);
        initialize();
    }

    private void initStateHandlers(Map<MrprSheetModelState,MrprSheetModelStateHandler> stateHandlers) {
        stateHandlers.put(MrprSheetModelState.NOT_INITIALIZED, new NotInitializedStateHandler(this));
        stateHandlers.put(MrprSheetModelState.AT_LOCAL, new AtLocalStateHandler(this));
        stateHandlers.put(MrprSheetModelState.AT_MRPR, new AtMrprStateHandler(this));
    }

    /**
     * The swipe count is reset before listeners are told, so each state counts swipes from zero.
     */
    private void setState(MrprSheetModelState newState) {
        this.state = newState;
        swipeOffset = 0;
        for (MrprSheetModelListener listener: this.listeners) {
            listener.onModelChanged(ModelChangeType.CURRENT_STATE);
        }
    }

    // Tracks the swipe direction and publishes the swipe offset metric
    private void recordPageSwipe(Position oldPos, Position newPos) {
        // Changing direction restarts the count. After three forward moves the offset is 3, and
        // one backward move sets it to 0 then -1, published as 1. Equal positions count as
        // forward.
        if (oldPos.compareTo(newPos) > 0 ) {
            swipeOffset = swipeOffset > 0 ? 0 : swipeOffset;
            swipeOffset --;
            MrprSheetMetrics.publishOffsetAction(MrprMetricsIdentifiers.BACKWARD_PAGE_SWIPE, state, Math.abs(swipeOffset));
        } else {
            swipeOffset = swipeOffset < 0 ? 0 : swipeOffset;
            swipeOffset ++;
            MrprSheetMetrics.publishOffsetAction(MrprMetricsIdentifiers.FORWARD_PAGE_SWIPE, state, Math.abs(swipeOffset));
        }
    }


    /**
     * Initializes the MRPR Sheet Model.
     * @return true if initialization was successful.
     */
    public boolean initialize() {
        // Calling this when already initialized does nothing and returns true. The viewport
        // threshold and AT_LOCAL state are set only after the uninitialized handler's activate has
        // loaded both locations.
        if (state != MrprSheetModelState.NOT_INITIALIZED) {
            if (Log.isDebugEnabled()) LOG.debug("Model already initialized");
            return true;
        }

        if (this.stateHandlers.get(state).activate()) {
            MrprSheetModelUtils.updateViewportThreshold(readerSdk);
            setState(MrprSheetModelState.AT_LOCAL);
            if (Log.isDebugEnabled()) LOG.debug("Model initialized successfuly");
            return true;
        }

        LOG.error("Model couldn't initialize");
        return false;
    }

    /**
     * De-initializes the MRPR Sheet Model.
     * Call this method to reset the internal state of the model.
     */
    public void deinitialize() {
        if (state == MrprSheetModelState.NOT_INITIALIZED) {
            if (Log.isDebugEnabled()) LOG.debug("Model already deinitialized");
            return;
        }

        // When the last toggle went back to local, the MRPR fields are kept, and getWayPoints
        // still offers the MRPR waypoint.
        if (initializedAtLocal) {
            this.mrprPosition = null;
            this.mrprBookTitle = null;
            this.mrprDate = null;
            this.mrprDeviceName = null;
            LOG.debug("MRPR Details nullified");
        }

        this.localLprPosition = null;
        this.localLprDate = null;
        this.currentPosition = null;
        if (Log.isDebugEnabled()) LOG.debug("Model deinitialized");
        // setState runs last, so listeners already see the cleared fields.
        setState(MrprSheetModelState.NOT_INITIALIZED);
    }

    /** True once the model is initialized (both locations loaded). */
    public boolean isReady() {
        return state != MrprSheetModelState.NOT_INITIALIZED;
    }

    /** The sheet's go-to button: moves to the other location (the MRPR from the local one). */
    public void gotoMrpr() {
        toggleLocation();
    }

    public void toggleLocation() {
        if (state == MrprSheetModelState.NOT_INITIALIZED) {
            LOG.error("Model not initialized - not handling");
            return;
        }

        // The flag must be set before activate navigates, so the page change it causes is not
        // counted as a swipe or taken as arriving at the target. The current state's handler moves
        // to its own target, then the state flips.
        suppressNextUpdate = true;
        this.stateHandlers.get(state).activate();

        if (state == MrprSheetModelState.AT_LOCAL ) {
            setState(MrprSheetModelState.AT_MRPR);
        } else if (state == MrprSheetModelState.AT_MRPR){
            setState(MrprSheetModelState.AT_LOCAL);
        }
    }

    public boolean reset() {
        if (state == MrprSheetModelState.NOT_INITIALIZED) {
            LOG.error("Model not initialized - not handling");
            return false;
        }

        // The handler returns false, without navigating, when the current state's own location is
        // already in the viewport.
        suppressNextUpdate = true;
        return this.stateHandlers.get(state).reset();
    }

    @Override
    public Map<MrprSheetModelState,MRPRSheetStateInfo> getStateInfos() {
        // A new map is built on each call. The uninitialized handler returns null and is left out,
        // so the map holds at most AT_LOCAL and AT_MRPR.
        Map<MrprSheetModelState,MRPRSheetStateInfo> stateInfos = new HashMap<MrprSheetModelState,MRPRSheetStateInfo>();

        for (Map.Entry<MrprSheetModelState,MrprSheetModelStateHandler> entry : stateHandlers.entrySet()) {
            MrprSheetModelStateHandler handler = entry.getValue();
            MRPRSheetStateInfo stateInfo = handler.getStateInfo();
            if ( stateInfo != null) {
                stateInfos.put(entry.getKey(), stateInfo);
            }
        }

        return stateInfos;
    }


    public void updatePosition(Position position) {
        if (state == MrprSheetModelState.NOT_INITIALIZED) {
            if (Log.isDebugEnabled()) LOG.debug("Model not initialized - not updating current page");
            return;
        }

        // Swallows one update, the page change that toggleLocation or reset caused themselves,
        // then clears the flag.
        if (suppressNextUpdate) {
            if (Log.isDebugEnabled()) LOG.debug("Ignoring current page update");
            suppressNextUpdate = false;
            return;
        }

        if (this.currentPosition.equals(position)) {
            if (Log.isDebugEnabled()) LOG.debug("Current Position upto date");
            return;
        }

        // Reaching the target's viewport counts as arriving: the current position snaps to the
        // target and the state flips as if toggled, with no swipe metric published.
        if (MrprSheetModelUtils.areBothPositionsInViewport(position
                                                        , this.stateHandlers.get(state).getTargetPosition()
                                                        , this.readerSdk)) {
            // Once the user is within the destination's view port, then sync current and the destination page
            this.currentPosition = this.stateHandlers.get(state).getTargetPosition();
            if (state == MrprSheetModelState.AT_LOCAL) {
                setState(MrprSheetModelState.AT_MRPR);
            }

            else if (state == MrprSheetModelState.AT_MRPR){
                setState(MrprSheetModelState.AT_LOCAL);
            }
            if (Log.isDebugEnabled()) LOG.debug("Updated position same as destination");
            return;
        }

        // The swipe is recorded against the old position before it is overwritten.
        recordPageSwipe(this.currentPosition, position);
        this.currentPosition = position;

        for (MrprSheetModelListener listener: this.listeners) {
            listener.onModelChanged(ModelChangeType.CURRENT_POSITION);
        }
    }

    @Override
    public Position getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public Position getTargetPosition() {
        return this.stateHandlers.get(state).getTargetPosition();
    }

    @Override
    public Date getDate() {
        // Returns a clone, so changes the caller makes to the date don't reach the model.
        return (Date) this.stateHandlers.get(state).getDate().clone();
    }

    /** Device name of the target location: the MRPR's device at local, null (this device) at the MRPR. */
    public String getDeviceName() {
        return state == MrprSheetModelState.AT_LOCAL ? mrprDeviceName : null;
    }

    /** The sheet view listens to the model's changes. */
    public void setView(MrprSheetModelListener view) {
        addListener(view);
    }

    @Override
    public String getBookTitle() {
        return this.stateHandlers.get(state).getBookTitle();
    }

    @Override
    public Integer getOffset() {
        return this.stateHandlers.get(state).getOffset();
    }

    @Override
    public MrprSheetModelState getState(){
        return this.state;
    }

    @Override
    public void addListener(MrprSheetModelListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(MrprSheetModelListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public WayPointType getType() {
        return WayPointType.MRPR;
    }

    @Override
    public List<WayPoint> getWayPoints() {
        // Without an MRPR there is no waypoint, and a missing MRPR date falls back to the current
        // time.
        if(mrprPosition == null){
            return  Collections.emptyList();
        }
        PageHistoryRecordImpl mrprHistoryRecord = new PageHistoryRecordImpl(mrprPosition, mrprDate == null ? new Date() : mrprDate);
        return Collections.singletonList((WayPoint) new MRPRWayPoint(mrprHistoryRecord));
    }
}
