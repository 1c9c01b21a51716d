package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import javax.swing.JComponent;

/**
 * A full-screen view the reader shows in its content area (the book page, the notes list, a
 * search pane, a cover). The reader UI makes one context active at a time and asks it how the
 * chrome around it should look.
 */
public abstract class ReaderUIContext extends JComponent {
    /** Every action type bit. */
    public static final int ALL_ACTIONS = 0xFFFFFFFF;

    /**
     * All three fields start as the same instance. Only sdk is final; readerSdk and readerSDK can
     * be reassigned by a subclass, after which they no longer match sdk, and saveHistory always
     * goes through sdk.
     */
    protected final ReaderSDK sdk;
    protected ReaderSDK readerSdk;
    protected ReaderSDK readerSDK;
    /**
     * The flag is false from construction until setActive(true) is called.
     */
    private boolean active;

    protected ReaderUIContext(ReaderSDK sdk) {
        this.sdk = sdk;
        this.readerSdk = sdk;
        this.readerSDK = sdk;
    }

    /**
     * Called when this context becomes, or stops being, the shown one.
     */
    /** Closes the context with the book it shows: it is no longer active. */
    public void close() {
        // Closing only clears the active flag; a closed context can be made active again with
        // setActive(true).
        setActive(false);
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isActive() {
        return active;
    }

    /** The context is taken off the screen (cover views after the cover was dismissed). */
    public void deactivate() {
        // This has the same effect as close by default, but it can be overridden separately.
        setActive(false);
    }

    /**
     * The screen update mode to paint this context with; 0 is the default mode.
     */
    public int getUpdateMode() {
        return 0;
    }

    /**
     * Repaints the context on screen.
     */
    public void refreshDisplay() {
        repaint();
    }

    /**
     * Repaints the context's view.
     */
    public void refreshView() {
        repaint();
    }

    /** The handler that restores this view from the reader history; null when it has none. */
    public com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler getHistoryHandler() {
        return null;
    }

    /** The state the history handler restores this view from. */
    public java.util.Map getHistoryState() {
        return null;
    }

    public void refresh() {
        refreshDisplay();
    }

    /**
     * Records this context in the reader's history so that "back" returns to it: the current page,
     * shown in this context (contexts with a history handler of their own record their state).
     */
    public void saveHistory() {
        // This always records the page position through the SDK's history manager, even when
        // getHistoryHandler returns a handler.
        sdk.getPageHistoryManager().savePosition();
    }

    /**
     * Marks the current place of this context in the reader's history.
     */
    public void markInHistory() {
        // This goes through saveHistory, so overriding that method covers this path.
        saveHistory();
    }

    /**
     * Starts or extends a selection at the current cursor.
     */
    public void handleSelection(boolean addSelection) {
    }

    /** Turns the context's selection mode on or off (contexts without a selection have none). */
    public void setSelectionActive(boolean active) {
    }

    /**
     * The title the chrome shows over this context; the empty string when none.
     */
    public String getTitle() {
        // The title defaults to an empty string but the subtitle to null, so callers must handle
        // both forms.
        return "";
    }

    /**
     * The subtitle the chrome shows under the title; null when none.
     */
    public String getHeaderSubtitle() {
        return null;
    }

    /**
     * Whether the reader footer shows under this context.
     */
    public boolean isFooterVisible() {
        return true;
    }

    /**
     * The component shown above this context, or null.
     */
    public JComponent getTopComponent() {
        return null;
    }

    /**
     * The component the chrome shows for this context, or null.
     */
    public JComponent getChromeContextComponent() {
        return null;
    }

    /**
     * The page flashing sensitivity for this context; 0 uses the device default.
     */
    public int getFlashSensitivity() {
        return 0;
    }

    /**
     * The mask of action type bits that stay enabled in this context.
     */
    public int getEnabledActions() {
        // All 32 bits are set, so the int is -1. Test a bit with (mask & bit) != 0, not with a
        // sign or greater-than check.
        return ALL_ACTIONS;
    }

    /**
     * The mask of action type bits left out of the menu in this context.
     */
    public int getHiddenActions() {
        return 0;
    }

    /** The names of the reader's standard views, as their getName returns them. */
    public enum ReaderUIContextType {
        CONTENT, MAIN_CONTENT, READER, READER_VIEW, NOTES_AND_MARKS, SEARCH_RESULTS, HOMONYM_INDEX, TIPS_AND_TRICKS,
        CUSTOM_CHROME, MENU_DISABLED;

        // The reading view and the index view.
        public static final ReaderUIContextType dIY = READER;
        /**
         * These aliases are the same constants as READER and HOMONYM_INDEX, so == comparisons hold
         * and values() still lists each constant once.
         */
        public static final ReaderUIContextType dAJ = HOMONYM_INDEX;
    }

    /** Handles a key event passed on by a dialog shown over this context; contexts without key handling ignore it. */
    public void handleKeyEvent(com.amazon.agui.swing.event.WhisperTouchEvent event) {
        // Key events and whisper-touch events end in the same onWhisperTouch call, so overriding
        // handleWhisperTouchEvent changes both paths.
        handleWhisperTouchEvent(event);
    }

    /** A whisper-touch (page key) event for this context: handed to the context's onWhisperTouch. */
    public void handleWhisperTouchEvent(com.amazon.agui.swing.event.WhisperTouchEvent event) {
        onWhisperTouch(event);
    }

    /** The whisper-touch mode the reader frame gets while this context is shown: none by default. */
    public com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum getWhisperTouchMode() {
        return com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum.MODE_NONE;
    }

    /** The toolbar actions this context enables, as a mask of action types (all of them by default). */
    public int getToolbarOptions() {
        // This follows getEnabledActions, so overriding that method also changes the toolbar
        // options unless this one is overridden too.
        return getEnabledActions();
    }

    private JComponent footer;

    /** The footer shown under this context (a sample or series footer), or null. */
    public JComponent getFooter() {
        // This is null until setFooter is called.
        return footer;
    }

    public void setFooter(JComponent footer) {
        this.footer = footer;
    }

    /** Whether a page turn of this context is still being painted: none by default. */
    public boolean isPageTurnInProgress() {
        return false;
    }

    /** Lets the context's panel take input (taps, page turns) or not. */
    public void setPanelEnabled(boolean enabled) {
        // The panel's input state is the component's enabled flag, so isPanelEnabled and isEnabled
        // always agree.
        setEnabled(enabled);
    }

    public boolean isPanelEnabled() {
        return isEnabled();
    }

    /** Whether a text selection in this context offers the text actions. */
    public boolean isTextActionsEnabled() {
        return true;
    }

    /** Hides the page navigation embedded in this context, if it has one (none by default). */
    public void hideEmbeddedNavigation() {
    }

    /** Gets the chrome ready before this context is shown (nothing to do by default). */
    public void prepareChrome(boolean showFrame) {
    }

    /** Identifies the kind of context (0 when it has no id). */
    public int getContextId() {
        return 0;
    }

    /** True for the book's reading view. */
    public boolean isReadingView() {
        return false;
    }

    /** True for a view of a collection of items (lists, grids). */
    public boolean isCollectionView() {
        return false;
    }

    /** Whether the chrome may be hidden while this context is shown. */
    public boolean isChromeHidable() {
        return true;
    }

    /** Context flag: the context is a reading view (its header bar is transient). */
    public static final int FLAG_READING_VIEW = 1;

    /** The flags the reader applies when this context is switched to. */
    public int getContextFlags() {
        // Flags, chrome style and chrome visibility all derive from isReadingView, so one override
        // switches all three. A reading view gives flags 1, TRANSIENT and hidden chrome; any other
        // view gives 0, STANDARD and visible chrome.
        return isReadingView() ? FLAG_READING_VIEW : 0;
    }

    /** The header bar style of this context: transient over a reading view, standard otherwise. */
    public com.amazon.kindle.booklet.ChromeHeaderBar.Style getChromeStyle() {
        return isReadingView() ? com.amazon.kindle.booklet.ChromeHeaderBar.Style.TRANSIENT
                : com.amazon.kindle.booklet.ChromeHeaderBar.Style.STANDARD;
    }

    /** Whether the chrome shows with this context (hidden over a reading view until tapped). */
    public boolean isChromeVisible() {
        return !isReadingView();
    }

    /** A whisper-touch (haptic key) event reached this context; ignored by default. */
    public void onWhisperTouch(com.amazon.agui.swing.event.WhisperTouchEvent event) {
    }

    /** The reading-streams context name of this view, or null. */
    public String getReadingStreamsContext() {
        return null;
    }

    // Further members the reader UI, the painter and the metrics publishers call on a context;
    // ContentPanel and the other contexts override the ones they need.
    /** Lays the context out again (after a size or chrome change). */
    public void updateLayout() {
        // This is Swing revalidation: the layout is redone later, not during this call.
        revalidate();
    }

    /** Drops the context's transient state (selection, pending dialogs). */
    public void reset() {
    }

    /** What the context shows on screen, or null for contexts that show no book page. */
    public com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo getScreenInfo() {
        return null;
    }

    public com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo getCurrentScreenInfo() {
        return getScreenInfo();
    }

    /** The viewport of what the context shows; null when it shows no book page. */
    public com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport getViewport() {
        final com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo screenInfo = getScreenInfo();
        // The default getScreenInfo returns null, so the null check keeps views without a book
        // page from failing here.
        return screenInfo == null ? null : screenInfo.getViewport();
    }

    /** The panels of a panel-by-panel view; a plain view is one panel, the whole page. */
    public PanelManager getPanelManager() {
        return panelManager;
    }

    /**
     * There is one manager per context, made with it. As an inner class it is bound to this
     * context, which getActivePanel returns.
     */
    private final PanelManager panelManager = new PanelManager();

    public class PanelManager {
        /** The panel read now: the whole page (this context). */
        public ReaderUIContext getActivePanel() {
            // This returns the enclosing context, not the manager.
            return ReaderUIContext.this;
        }

        /** Panels zoomed over the page are hidden while a dialog is up (a plain view has none). */
        public void hidePanels() {
        }

        public void restorePanels() {
        }
    }

    /** The name metrics and reading streams record for this context. */
    public String getContextName() {
        // This falls back to getReadingStreamsContext, so both this and getInterfaceId are null
        // unless a subclass supplies a name.
        return getReadingStreamsContext();
    }

    public String getInterfaceId() {
        return getContextName();
    }

    /** Called just before the context becomes the active one. */
    public void prepareForActivation() {
    }

    /** Whether the switch to this context is animated; contexts that animate override this. */
    public void setAnimated(boolean animated) {
    }

    public void requestRefresh() {
        // The chain runs requestRefresh, then refresh, then refreshDisplay, then repaint;
        // overriding any step changes every caller above it.
        refresh();
    }

    /** Whether the view takes touch input. */
    public boolean isTouchEnabled() {
        return true;
    }

    /** Prepares the view's content before it is shown (nothing by default). */
    public void prepare() {
    }

    /** Whether the view takes taps and keys itself. */
    public boolean isInteractive() {
        return false;
    }

    public void Aj() {
        // This runs close, so an override of close also applies here.
        close();
    }

    public void enableAnnotationMode() {
    }

    /** The chrome options sent to the application for this context (null: the defaults). */
    public Object getChromeOptions() {
        return null;
    }

    /** The book position the context shows; null where it shows none (views of a book override it). */
    public com.amazon.ebook.booklet.reader.sdk.content.Position getPosition() {
        return null;
    }

    /** The context reacts to taps (contexts that do not override this). */
    public boolean isTapEnabled() {
        return true;
    }

    /** The context reacts to pinches (contexts that do not override this). */
    public boolean isPinchEnabled() {
        return true;
    }
}
