package com.amazon.ebook.booklet.reader.history;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Map between an view that doesn't provide a backwards history location (for instance, it goes forward only) and save a
 * given state in order to place the reader back at the original location
 *
 * This principle of operation is:
 *
 * <ol>
 * <li>Call {@link #setState(Map)} as much as you would like, and save will perform a merge between the state and a
 * current reader state</li>
 * <li>Call {@link #saveState()} to push the state onto the reader history stack</li>
 * <li>Once opening the back stack, the adapter will first check if returns to the saved reader state or position.</li>
 * <li>After the following screen change, if a custom restore has been requested, the restored state is passed to you so
 * you may fulfill your needs.</li>
 * </ol>
 *
 */
public class HistoryAdapter implements RenderingCompleteHandler, CloseBookHandler<Book> {
    private static final Log LOG = Log.getLogger("HistoryAdapter");

    private final AdapterHistoryHandler adapterHandler;
    /**
     * This lock guards restoredState only. pendingState is read and written without it.
     */
    private final Object stateLock = new Object();
    private final ReaderSDK readerSdk;
    private final RestoreCommand restoreCommand;

    // pending state to save
    private Map pendingState;
    // restored state, may not be the same as the state that was produce by setState
    private Map restoredState;

    /**
     * @param sdk
     *            the reader sdk, notnull
     * @param restoreCommand
     *            the command to restore from a given reader state, notnull
     */
    public HistoryAdapter(ReaderSDK sdk, RestoreCommand restoreCommand) {
        Validate.requireNonNullMessage(restoreCommand, "Must have a valid restore command");

        // The handler and wrapper are created here but receive events only after register() is
        // called.
        this.adapterHandler = new AdapterHistoryHandler(sdk, this, new DefaultHandlerWrapper(sdk));
        this.readerSdk = sdk;
        this.restoreCommand = restoreCommand;
    }

    /**
     * Subscribe to the close book event so you know when it is time to reopen the reader, and register the custom
     * history handler in order to restore to the given state
     */
    public void register() {
        readerSdk.getEventRegistry().register(this.adapterHandler);
        readerSdk.getEventRegistry().register(this);
    }

    /**
     * Remove the subscribed observers
     */
    public void unregister() {
        readerSdk.getEventRegistry().unregister(this);
        readerSdk.getEventRegistry().unregister(this.adapterHandler);
    }

    /**
     * Set the state that overrides the reader state. This state is not saved to the reader
     *
     * @param state
     *            the state to save onto the history stack, null is allowed
     */
    public void setState(Map state) {
        if (Log.isDebugEnabled()) {
            LOG.debug("setState=" + state);
        }
        // The reader's default state is captured now, at set time, not when saveState runs. The
        // result is never null: two null inputs give an empty map, which saveState still pushes.
        this.pendingState = mergeStates(state, getDefaultState());
    }

    /**
     * Return the pending state. Visible for testing
     *
     * @return the state that was set in the pending
     */
    Map getPendingState() {
        return pendingState;
    }

    /**
     * Get the default state that the reader generates. Will be used for an empty set or a merged set
     *
     * @return the state of the reader, possible to be null
     */
    protected Map getDefaultState() {
        return adapterHandler.getState();
    }

    /**
     * Save the set state and request the reader to reopen with that state
     */
    void saveState() {
        if (Log.isDebugEnabled()) {
            LOG.debug("saveState=" + pendingState);
        }
        if (pendingState != null) {
            // The entry is keyed by the adapter handler's ID, so reopening it goes through
            // AdapterHistoryHandler.openBook. pendingState is cleared afterwards, so a second
            // saveState without a new setState pushes nothing.
            readerSdk.getHistoryManager().pushState(adapterHandler.getID(), pendingState);
            pendingState = null;
        }
    }

    /** Sets the state and saves it onto the history stack at once. */
    public void saveState(Map state) {
        setState(state);
        saveState();
    }

    /**
     * Default entries are put last and override caller keys with the same name. For example, {a:1,
     * adapterReaderStatePos:"x"} merged with {adapterReaderStatePos:"y"} gives {a:1,
     * adapterReaderStatePos:"y"}.
     */
    private Map mergeStates(Map state, Map defaultState) {
        final Map finalState;
        finalState = new HashMap();
        if (state != null) {
            finalState.putAll(state);
        }
        if (defaultState != null) {
            finalState.putAll(defaultState);
        }
        return finalState;
    }

    /**
     * After the given command has run, the reader may be reopened pinned to the given state that was pushed onto the
     * backstack
     *
     * @param backActionCommand
     *            the command to run to clear out the state from the backstack
     * @return the launcher class that sets up the app so it may be reopened with the state restored
     */
    public BackStackIntegratedAppLauncher createLauncher(Action backActionCommand) {
        return new BackStackIntegratedAppLauncher(readerSdk, this, backActionCommand);
    }

    /** The end actions plug-in's names for register/unregister. */
    public void start() { register(); }

    public void stop() { unregister(); }

    public BackStackIntegratedAppLauncher a(Action backActionCommand) { return createLauncher(backActionCommand); }

    public BackStackIntegratedAppLauncher getLauncher(Action backActionCommand) { return createLauncher(backActionCommand); }

    public BackStackIntegratedAppLauncher getAppLauncher(Action backActionCommand) { return createLauncher(backActionCommand); }

    public void onBookClosed(Book e, boolean closing) {
        synchronized (stateLock) {
            // Closing drops a restore that has not been applied yet, so it cannot run on a later
            // book's first render.
            restoredState = null;
        }
    }

    public void onViewportReady(Viewport viewport) {
        synchronized (stateLock) {
            // openBook sets restoredState, and the first rendering after that runs the restore
            // command once.
            if (restoredState != null) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Found state to restore, executing restore command now");
                }
                try {
                    // The restore command runs while stateLock is held.
                    restoreCommand.restore(restoredState);
                } finally {
                    // The state is cleared even when restore throws, so a failing restore is not
                    // repeated on every render.
                    restoredState = null; // some kind of retry logic may be put here
                }
            }
        }
    }

    /**
     * Set the restored state
     *
     * @param state
     *            the state to restore
     */
    void setRestoredState(Map state) {
        synchronized (stateLock) {
            restoredState = state;
        }
    }

    /**
     * Visible for testing
     *
     * @return the restored state
     */
    Map getRestoredState() {
        synchronized (stateLock) {
            return restoredState;
        }
    }

    public void handleBookClosed(IBook book, boolean closing) {
        // The book is assumed to be a Book.
        onBookClosed((Book) book, closing);
    }

    public void renderingComplete(IViewPort port) {
        // The viewport is assumed to be a Viewport.
        onViewportReady((Viewport) port);
    }

    /**
     * Implement this interface to return the current view to your set state
     *
     */
    public interface RestoreCommand {
        /**
         * Restore to the given state
         *
         * @param state
         *            the state to restore
         */
        default void restore(Map state) { o(state); }

        default void o(Map state) { }
    }
}
