/*
 * Turns ACX sessions into reader history entries and turns those entries back into launches. The
 * history entries are state maps. saveState builds a state map for an acxId from pendingStates,
 * which holds either a real state, or null to suppress saving. When the acxId has no entry there,
 * saveState issues a placeholder id instead and records it in placeholderStates. saveWuaState
 * later swaps that record's value for the real state. launchWithState reads a map back, resolves
 * placeholder ids through placeholderStates, and hands the result to the controller via
 * readerSdk.UQ. saveState holds the pendingStates lock while taking the placeholderStates lock;
 * the other methods take one lock at a time.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXReaderPluginController;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPluginListener;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.log.d;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AcxHistoryHandler extends ReaderHistoryHandler {
    private static final d LOG = PluginFactory.getLogger();
    private static final MessageId ILLEGAL_STATE_EVENT = new MessageId("IllegalState", new String[] { "acxId", "acxState" });
    private static final MessageId LOG_STATE_SAVED_EVENT = new MessageId("LogStateSaved", new String[] { "acxId", "acxState" });
    /**
     * Shared by every instance and advanced only inside the class-locked nextPlaceholderId, so ids
     * are unique per process: "0", "1", "2", and so on.
     */
    private static long placeholderCounter = 0L;
    private static final String ACX_ID_KEY = "acxId";
    private static final String ACX_STATE_TYPE_KEY = "acxStateType";
    private static final String ACX_STATE_KEY = "acxState";
    final ACXReaderPluginController controller;
    /**
     * acxId to state string. A key present with a null value means saveState must return an empty
     * map; an absent key sends saveState down the placeholder path.
     */
    private final Map pendingStates;
    private final ReaderSDK readerSdk;
    private static final int MAX_CACHED_PLACEHOLDERS = 100;
    private static final float LOAD_FACTOR = 0.75f;
    // placeholder id -> acxId while waiting for the state, then placeholder id -> saved state
    private final LinkedHashMap placeholderStates;
    
    /**
     * Three cases. After putPendingState("a","s"), the map has type SAVED and state "s", and the
     * entry is consumed. After markAwaitingState("a"), the result is an empty map and the null
     * entry stays, so later calls also return empty until it is replaced or cleared. With no
     * entry, the map carries a fresh placeholder id.
     */
    public Map saveState(final String acxId, final ReaderPosition readerPos) {
        
        synchronized (pendingStates) {
            final Map map;
            if (pendingStates.containsKey(acxId)) {
                final String state = (String) pendingStates.get(acxId);
                if (state == null) {
                    if (d.NmB()) {
                        LOG.dJA("Not saving, because ACX has requested not to save");
                    }
                    map = Collections.EMPTY_MAP;
                }
                else {
                    if (d.NmB()) {
                        LOG.HkB(AcxHistoryHandler.LOG_STATE_SAVED_EVENT, new String[] { acxId, state }, "Saving ACX state");
                    }
                    map = toStateMap(acxId, readerPos, AcxPluginListener.SAVED, state);
                    pendingStates.remove(acxId);
                }
            }
            else {
                final String state = nextPlaceholderId();
                if (d.NmB()) {
                    LOG.HkB(AcxHistoryHandler.LOG_STATE_SAVED_EVENT, new String[] { acxId, state }, "Saving ACX placeholder state");
                }
                map = toStateMap(acxId, readerPos, AcxPluginListener.PLACEHOLDER, state);
                pendingStates.remove(acxId);
                synchronized (placeholderStates) {
                    // Stored as placeholder id -> acxId until saveWuaState fills in the state.
                    placeholderStates.put(state, acxId);
                }
            }
            return map;
        }
    }
    
    /**
     * Always writes acxId, acxStateType and acxState; readerStatePos is added only when readerPos
     * and its position are non-null. launchWithState reads the type back with
     * AcxPluginListener.fromString.
     */
    public static Map toStateMap(final String acxId, final ReaderPosition readerPos, final AcxPluginListener stateType, final String state) {
        final HashMap stateMap = new HashMap();
        stateMap.put("acxId", acxId);
        if (readerPos != null) {
            readerPos.writeTo(stateMap);
        }
        stateMap.put("acxStateType", stateType.toString());
        stateMap.put("acxState", state);
        return stateMap;
    }
    
    public AcxHistoryHandler(final ReaderSDK readerSdk, final ACXReaderPluginController controller) {
        super(readerSdk);
        this.pendingStates = new HashMap();
        // Initial capacity ceil(100 / 0.75) = 134 holds 100 entries without rehashing. The true
        // flag orders entries by access, so lookups in launchWithState count as use. Once an
        // insert pushes the size to 101, the least recently used placeholder is dropped and can no
        // longer be resolved.
        this.placeholderStates = new LinkedHashMap((int)Math.ceil(100.0f / 0.75f), 0.75f, true) {
            private static final long serialVersionUID = 1L;
            
            protected boolean removeEldestEntry(final Map.Entry eldest) {
                return this.size() > 100;
            }
        };
        this.readerSdk = readerSdk;
        this.controller = controller;
    }
    
    /**
     * Launches only when super.handle accepts the URI and map; otherwise it returns false without
     * launching. The finally block records the end mark on every exit, including exceptions.
     */
    public boolean handle(final URI uri, final Map map) throws BookException {
        
        EventMetrics.mark("AcxHistoryHandler.start", ".start");
        try {
	        if (d.NmB()) {
	            LOG.dJA("AcxHistoryHandler.start. stateMap=" + map.toString());
	        }
	        if (!super.handle(uri, map)) {
	        	EventMetrics.mark("AcxHistoryHandler.start", ".end");
	        	return false;
	        }
	        return this.launchWithState(map);
        }
        finally {
        	EventMetrics.mark("AcxHistoryHandler.start", ".end");
        }
    }
    
    /**
     * Returns false only for a null map; any other map is dispatched and yields true. If any of
     * acxId, acxState or acxStateType is missing, all three are nulled together, but readerPos is
     * still passed on.
     */
    public boolean launchWithState(final Map stateMap) {
        if (null == stateMap) {
            return false;
        }
        if (d.NmB()) {
            LOG.dJA("AcxHistoryHandler.launchAcxWithState. stateMap=" + stateMap.toString());
        }
        String acxId = (String) stateMap.get("acxId");
        String acxState = (String) stateMap.get("acxState");
        AcxPluginListener acxStateType = AcxPluginListener.fromString((String) stateMap.get("acxStateType"));
        ReaderPosition readerPos = ReaderPosition.fromMap(stateMap);
        if (acxId == null || acxState == null || acxStateType == null) {
            acxId = null;
            acxState = null;
            acxStateType = null;
        }
        if (acxStateType == AcxPluginListener.PLACEHOLDER) {
            final String actualState;
            // Read under the placeholderStates lock, like the other accessors. An id not yet
            // filled by saveWuaState (still mapped to its acxId), or already evicted, yields a null state.
            synchronized (placeholderStates) {
                actualState = (String) this.placeholderStates.get(acxState);
            }
            if (actualState != null && !actualState.equals(acxId)) {
                acxState = actualState;
            }
            else {
                // The launch still proceeds with the PLACEHOLDER type but a null state, so the
                // controller must cope with that.
                LOG.wnB(ILLEGAL_STATE_EVENT, new String[] { acxId, null }, "WUA state missing");
                acxState = null;
            }
        }
        this.dispatchLaunch(acxId, readerPos, acxState, acxStateType);
        return true;
    }
    
    /**
     * Copies the arguments into the Runnable and passes it to readerSdk.UQ, so
     * controller.dispatchLaunch runs through the SDK rather than directly on this call's stack.
     */
    void dispatchLaunch(final String acxId, final ReaderPosition readerPos, final String state, final AcxPluginListener stateType) {
        this.readerSdk.UQ(new Runnable() {
            public void run() {
                AcxHistoryHandler.this.controller.dispatchLaunch(acxId, readerPos, state, stateType);
            }
        });
    }
    
    /**
     * The next saveState for acxId will store this state as SAVED and remove the entry.
     */
    public void putPendingState(final String acxId, final String state) {
        synchronized (pendingStates) {
            pendingStates.put(acxId, state);
        }
    }
    
    /**
     * Until putPendingState or clearPendingState replaces the null, every saveState and
     * pushHistory for this acxId saves nothing.
     */
    public void markAwaitingState(final String acxId) {
        synchronized (pendingStates) {
            pendingStates.put(acxId, null);
        }
    }
    
    /**
     * With the entry gone, the next saveState falls back to issuing a placeholder id.
     */
    public void clearPendingState(final String acxId) {
        synchronized (pendingStates) {
            pendingStates.remove(acxId);
        }
    }
    
    /**
     * Returns true only when saveState produced a non-empty map, which happens on every path
     * except the awaiting-state one; that map is filed under this handler's getID().
     */
    public boolean pushHistory(final String acxId, final ReaderPosition readerPos) {
        if (d.NmB()) {
            LOG.dJA("Pushing history for acx " + acxId);
        }
        final Map map;
        if (!(map = this.saveState(acxId, readerPos)).isEmpty()) {
            this.readerSdk.getReaderHistoryManager().handleHistory(this.getID(), map);
            return true;
        }
        return false;
    }
    
    private static final synchronized String nextPlaceholderId() {
        return Long.toString(AcxHistoryHandler.placeholderCounter++);
    }
    
    /**
     * Returns false for an id that saveState never issued or that was evicted. A second call for
     * the same id removes the earlier real state (non-null), so the new state replaces it and the
     * result is true. The remove-then-put also moves the entry to the newest position in eviction
     * order.
     */
    public boolean saveWuaState(final String placeholderState, final String actualState) {
        synchronized (placeholderStates) {
            final String acxId;
            // The removed value is the acxId only if placeholderState was an id put by saveState.
            // The entry keeps the placeholder id as key and now holds the actual state so
            // launchWithState can resolve it.
            if ((acxId = (String) placeholderStates.remove(placeholderState)) == null) {
                LOG.wnB(ILLEGAL_STATE_EVENT, new String[] { placeholderState, actualState }, "WUA trying to save state, but ACX is not waiting for state saving");
                return false;
            }
            placeholderStates.put(placeholderState, actualState);
            return true;
        }
    }
}
