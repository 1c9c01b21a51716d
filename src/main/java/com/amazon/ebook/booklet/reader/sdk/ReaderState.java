package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The running reader's state flags, one set per reader SDK: the plug-ins' pending "book shown" and
 * "next page" flags, whether a book page is showing, and the restrictions of the current profile.
 */
public class ReaderState {
    /**
     * One state per SDK instance. Access to the map is guarded by the class lock in forSdk.
     */
    private static final Map STATES = new WeakHashMap();

    private final ReaderSDK sdk;
    private boolean shownBookFlag;
    private boolean nextPageFlag;

    private ReaderState(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * @return the state of the given reader, created on first use
     */
    public static synchronized ReaderState forSdk(ReaderSDK sdk) {
        // Lookup and creation happen under one class-level lock, so concurrent callers for the
        // same SDK get the same state.
        ReaderState state = (ReaderState) STATES.get(sdk);
        if (state == null) {
            state = new ReaderState(sdk);
            STATES.put(sdk, state);
        }
        return state;
    }

    /**
     * The two flags are guarded by the instance lock. The other checks read live values and take
     * no lock.
     */
    public synchronized boolean isShownBookFlag() {
        return shownBookFlag;
    }

    public synchronized void setShownBookFlag(boolean flag) {
        shownBookFlag = flag;
    }

    public synchronized boolean isNextPageFlag() {
        return nextPageFlag;
    }

    public synchronized void setNextPageFlag(boolean flag) {
        nextPageFlag = flag;
    }

    /** Whether panels are shown zoomed over the page (panel-by-panel reading); the reader has no such mode. */
    public boolean isOverlayMode() {
        // Always false.
        return false;
    }

    /** Whether the reader is still showing a page it turned to: a page turn of its page panel is in progress. */
    public boolean isShowingPage() {
        // Any panel that is not a ReaderUIContext answers false.
        Object panel = sdk.getContentView().getContentPanel();
        return panel instanceof ReaderUIContext && ((ReaderUIContext) panel).isPageTurnInProgress();
    }

    /**
     * Whether bookmarks must also be handed to the reading context's own bookmark handler: only a
     * context that keeps its own bookmarks needs that, and the reader's contexts do not.
     */
    public boolean isSyncRequired() {
        return false;
    }

    /** Whether the current profile is restricted (a child profile). */
    public boolean isRestricted() {
        // Asked of the profile manager on every call, so a profile switch shows at once.
        return ProfileManager.getInstance().isChildProfile();
    }
}
