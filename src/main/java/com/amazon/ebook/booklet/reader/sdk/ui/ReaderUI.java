package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.restricted.device.chrome.ChromeBarController;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager;
import java.beans.PropertyChangeSupport;
import java.awt.Rectangle;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The reader's user interface: its content panel, contexts, chrome, footer, fonts and dialogs.
 */
public interface ReaderUI {
    /** The periodicals booklet hands the UI its LIPC bridge; the reader UI publishes no property over it. */
    default void setLipcSource(com.amazon.kindle.util.lipc.LipcSource source) { }


    JComponent getMainPanel();

    ProgressBar getProgressBar();

    ReaderAction getGotoAction();

    ReaderAction createGotoAction(String menuText, String countText);

    ReaderUIContext getAnnotationContext();

    JPanel createNoteEditor(Interval.HasInterval pageInterval, Interval.HasInterval annotationInterval, Annotation annotation);

    default JPanel createNoteEditorDialog(Interval.HasInterval pageInterval, Interval.HasInterval annotationInterval, Annotation annotation) {
        return createNoteEditor(pageInterval, annotationInterval, annotation);
    }

    void refreshReaderView(boolean show);

    ReaderUIContext getCurrentContext();

    /**
     * setUIContext(context), setActiveContext and setReaderUIContext all land here.
     */
    void setCurrentContext(ReaderUIContext active);

    /**
     * This can differ from getCurrentContext; isOverlayShowing is true exactly while the two are
     * different objects.
     */
    ReaderUIContext getActiveContext();

    /**
     * getPageSize, getNotificationX and j call this without a null check, so it must not return
     * null.
     */
    JComponent getContentPanel();

    void displayContext(ReaderUIContext context);

    void setUp();

    void tearDown();

    void showContext(ReaderUIContext context, boolean show);

    default void showContext(ReaderUIContext context) { showContext(context, true); }

    /**
     * This is not the same as setUIContext(context), which sets the current context without
     * showing it.
     */
    default void setUIContext(ReaderUIContext context, boolean show) { showContext(context, show); }

    /**
     * Most "back to reading" aliases end here: goBack, closeOverlays, hideInserter,
     * showReadingStream and removeView among them.
     */
    void showDefaultContext();

    JComponent getFooterComponent();

    boolean isFooterShown();

    boolean isFooterCollapsed();

    void setBottomComponent(JComponent component);

    JComponent getBottomComponent();

    void refreshContentPanel();

    float[] getFontSizeMapping();

    float[] getLatinFontSizes();

    float[] getCjkFontSizes();

    int[][] getFontMenuSizes();

    void setFontSize2(int newFontSize, boolean storeSetting);

    void migrateFontSizeIndex(int fontSizeIndex);

    int getFontSize();

    int getJustification();

    void setBoldness(int newBoldness, boolean storeSetting);

    int getBoldness();

    void setFontFamily(String newFontFamily, boolean storeSetting);

    String getFontFamily();

    void setFontChangeInProgress(boolean change);

    void convertEmberBoldToPlusBold();

    int getLineSpacingOffset();

    void setLineSpacing2(int newLineSpacingIndex, boolean storeSetting);

    int getLineSpacing();

    /**
     * The order is top, left, right, bottom. getMargin builds Insets in top, left, bottom, right
     * order instead.
     */
    void setMargins(int marginTop, int marginLeft, int marginRight, int marginBottom, boolean storeSetting);

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    int getMarginBottom();

    void setContrast(int contrast);

    int getContrast();

    /**
     * Most chrome reload aliases pass true; only updateChrome and refreshToolBar pass the caller's
     * flag.
     */
    void updateChromeLayout(boolean enabled);

    /**
     * The offset and percentage aliases pass true, while refreshFooter() and onTableOpened pass
     * false.
     */
    void updateFooter(boolean progressOnly);

    void resetFooterState();

    void reattachFooter();

    JPanel getFooterPanel();

    void onChromeShown();

    void onMenuRequested();

    void setTopIndicatorBound(IndicatorBound bounds);

    void clearTopIndicatorBound();

    boolean hasTopIndicatorBound();

    IndicatorBound getTopIndicatorBound();

    void setBottomIndicatorBound(IndicatorBound bounds);

    void clearBottomIndicatorBound();

    boolean hasBottomIndicatorBound();

    IndicatorBound getBottomIndicatorBound();

    boolean isMenuShowing();

    /** Closes the menu if it is showing (none to close by default). */
    default void hideMenu() { }
    /**
     * This does nothing unless hideMenu is overridden.
     */
    default void closeMenu() { hideMenu(); }
    /** True while a context other than the default one (the book, or the override context) is shown over it. */
    default boolean isOverlayShowing() { return getCurrentContext() != getActiveContext(); }
    default void hideOverlay() { closeOverlays(); }
    /**
     * The repaint comes after the overlay is closed, so it shows the default context.
     */
    default void hideOverlay(boolean repaint) { hideOverlay(); if (repaint) repaintReader(); }
    /** A context shown instead of the book content (the periodicals reading pane); null restores the book. */
    void setOverrideContext(ReaderUIContext override);
    /**
     * A null pane restores the book, as with setOverrideContext.
     */
    default void setReadingPane(ReaderUIContext pane) { setOverrideContext(pane); }
    void setLayoutProvider(ChromeLayoutProvider provider);
    default void setChromeLayoutProvider(ChromeLayoutProvider provider) { setLayoutProvider(provider); }
    /** The search providers the registered inserters give for the current book, for the chrome search bar. */
    com.amazon.kindle.booklet.ChromeSearchProvider[] buildSearchProviders();
    default com.amazon.kindle.booklet.ChromeSearchProvider[] getSearchProviders() { return buildSearchProviders(); }

    ScreenInfo getScreenInfo();

    void setDualPageEnabled(boolean enabled);

    boolean isDualPageEnabled();

    void setOverlayEnabled(boolean enabled);

    boolean isOverlayEnabled();

    SnippetWidget createSnippetWidget(Viewport viewport, WordIteratorFactory wordIteratorFactory);

    PageDecorator createPageDecorator();

    SelectionDialog getSelectionDialog();

    /** The dialogs shown over the content (the selection dialog: closeDialog, showDialog). */
    default SelectionDialog getDialogManager() { return getSelectionDialog(); }
    /**
     * This returns the selection dialog, not this package's DialogManager; the plug-in dialog flag
     * lives there and is set through setPluginShowing.
     */
    default SelectionDialog getDialogHelper() { return getSelectionDialog(); }
    /** The offset into the current page; pages are shown whole, so 0. */
    default int getCurrentOffset() { return 0; }
    /** Sets a reader setting flag kept across sessions (the reader's permanent state). */
    default void setBoolean(String key, boolean value) {
        // The flag goes to the permanent state singleton, not to this UI, so every reader UI sees
        // it.
        ReaderPermanentState.getInstance().setFlag(key, value);
    }
    /** Moves to the given offset into the current page (pages are shown whole) and repaints when asked. */
    default void setCurrentOffset(int offset, boolean refresh) { if (refresh) repaintReader(); }
    /** The shown page's start position in its stored form, or null with no page shown. */
    default String getCurrentPosition() {
        Viewport viewport = getViewport();
        // The result is null with no screen info, no viewport or no start position; store() runs
        // only on a non-null start.
        return viewport == null || viewport.getStartPosition() == null ? null : viewport.getStartPosition().store();
    }
    /** The index of the shown page in the book. */
    default int getCurrentPageIndex() { return readerSdk().getController().getBookView().getCurrentPage(); }
    /** Shows the page at the given index; repaints the reader when asked. */
    default void goToPage(int pageIndex, boolean refresh) {
        // The page changes through the SDK even when refresh is false; only the repaint is
        // skipped.
        readerSdk().getBookNavigator().goToPageIndex(pageIndex);
        if (refresh) repaintReader();
    }
    /** Binds the action to the content's keys and gestures under its name. */
    default void addAction(javax.swing.Action action) {
        // The map key is the action's NAME value, so a second action with the same name replaces
        // the first.
        getContentActionMap().put(action.getValue(javax.swing.Action.NAME), action);
    }
    /** Reloads the chrome so newly added actions are offered. */
    default void refreshActions() { refreshChrome(); }
    /** The reader SDK service this UI belongs to. */
    static ReaderSDK readerSdk() {
        // The service is looked up on every call. Being static, this cannot be overridden per UI.
        return com.amazon.kindle.restricted.runtime.Framework.getService(ReaderSDK.class);
    }
    /** The controller of the book shown in this UI: the SDK's current controller. */
    default com.amazon.ebook.booklet.reader.sdk.internal.BookController getContentController() {
        // The controller comes from the SDK, not from this UI's own state.
        return readerSdk().getCurrentController();
    }
    /**
     * Puts the reader's content on the given display layer. This reader UI keeps no layers (its
     * windows' depths are the framework's), so the request is dropped.
     */
    default void setLayer(int layer) { }
    /** The panel the pages are drawn in. */
    default JComponent getPageView() { return getContentPanel(); }
    /** Whether page flips are held while a book switch runs: off on this reader. */
    default boolean isPageFlipLockEnabled() { return false; }
    /**
     * The name of the chrome action last invoked, kept on the main panel (a client property) until the
     * chrome comes up again; null when none was recorded. Chrome actions record it with setLastInvokedAction.
     */
    default String getLastInvokedAction() {
        JComponent panel = getMainPanel();
        // The key must match the one setLastInvokedAction writes. A value of another type under
        // that key fails the String cast.
        return panel == null ? null : (String) panel.getClientProperty("reader.lastInvokedAction");
    }
    default void setLastInvokedAction(String actionName) {
        JComponent panel = getMainPanel();
        if (panel != null) {
            // A null value removes the client property, which is how clearLastInvokedAction clears
            // it.
            panel.putClientProperty("reader.lastInvokedAction", actionName);
        }
    }
    default void clearLastInvokedAction() { setLastInvokedAction(null); }
    /** Shows or hides the footer panel (its progress display). */
    default void setFooterEnabled(boolean enabled) {
        JPanel footer = getFooterPanel();
        // With no footer panel there is nothing to show or hide.
        if (footer != null) {
            footer.setVisible(enabled);
        }
    }
    /** The page panel is the reader UI's own content. */
    default ReaderUI getPagePanel() { return this; }
    /** Repaints the page content and its container. */
    default void paintEverything() { repaintContent(true, 0); }
    /** The container of the page (the reader's main panel). */
    default JComponent getPageContainer() { return getMainPanel(); }
    /** The zoomed page is drawn in the content panel. */
    default JComponent getZoomPanel() { return getContentPanel(); }
    /** Whether the selection highlight is drawn on the page (always, on this reader). */
    default boolean isHighlightingEnabled() { return true; }
    /** Repaints the content (reason code as repaintContent). */
    default void refresh(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }
    /** Puts the repainted page on the screen. */
    default void commit() { repaintReader(); }
    /** Shows the search results: the reader's search mode (3, the toolbar search). */
    default void showResults() { setReaderMode(3); }
    /** Whether a dialog of the reader (the selection dialog) is open. */
    default boolean isDialogShowing() { SelectionDialog d = getSelectionDialog(); return d != null && d.isOpen(); }
    /** Where the reader's short notification box starts horizontally: the page view's left edge. */
    default int getNotificationX() { return getContentPanel().getX(); }
    /** The current page's panel (its bounds are the page's). */
    default JComponent getCurrentPage() { return getContentPanel(); }
    /** The book's own context (the content panel), as opposed to an override context shown over it. */
    default ReaderUIContext getBookView() { JComponent c = getContentPanel(); return c instanceof ReaderUIContext ? (ReaderUIContext) c : null; }
    /** Shows the page navigated to (repaints the content; LprDialogUtil after a jump). */
    default void showCurrentPage(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }
    /**
     * The UI counts as enabled exactly when interaction is not blocked; isUiEnabled is the same
     * check under another spelling.
     */
    default boolean isUIEnabled() { return !isInteractionBlocked(); }
    default ScreenInfo getLastScreenInfo() { return getScreenInfo(); }
    default boolean isUiEnabled() { return isUIEnabled(); }
    /**
     * This is unlike the no-argument refresh(): this one goes to refreshReaderView, that one to
     * repaintReader.
     */
    default void refresh(boolean showReader) { refreshReaderView(showReader); }
    default void setFont(String fontFamily, boolean storeSetting) { setFontFamily(fontFamily, storeSetting); }
    default void forceRepaint() { repaintReader(); }
    /** The viewport of the page on screen, or null. */
    default Viewport getViewport() { ScreenInfo info = getScreenInfo(); return info == null ? null : info.getViewport(); }

    default void showInserter(ReaderUIContext context) { showContext(context, true); }

    /**
     * This returns to the default context whatever is shown, not only an inserter.
     */
    default void hideInserter() { showDefaultContext(); }

    /** The size of the page the content is laid out on. */
    default java.awt.Dimension getPageSize() { return getContentPanel().getSize(); }

    /** Draws a page turn that is still waiting, so the page is current. */
    default void processPendingPageTurn() { repaintReader(); }

    /** Tells the reader view its reading offset changed (the footer shows it). */
    default void offsetChanged() { updateFooter(true); }

    /** Tells the reader view the user did something (a tap on a chrome button). */
    default void onUserAction() { }

    /** Closes what is shown over the reading view and returns to it. */
    default void closeOverlays() { showDefaultContext(); }
    default void clearOverlays() { closeOverlays(); }
    default void closeAll() { closeOverlays(); }
    /** Sets the tool bar's status provider; returns the one it replaces. */
    default ToolBarStatusProvider setStatusProvider(ToolBarStatusProvider provider) { return setToolBarProvider(provider); }
    /** Shows the chrome bars (the second argument is not read; hiding is left to the UI). */
    default void setVisible(boolean visible, int flags) { if (visible) showChromeBars(); }
    /** The device's popups (one registry for all windows). */
    default com.amazon.ebook.framework.gui.foundation.PopupManager getPopupManager() {
        // One registry is shared by all windows and every reader UI.
        return com.amazon.ebook.framework.gui.foundation.PopupManager.getInstance();
    }
    /** Shows a view in the content area. */
    default void showContentView(ReaderUIContext context) { showContext(context, true); }
    /** The view the reader shows now. */
    default ReaderUIContext getReaderView() { return getCurrentContext(); }

    /**
     * Shows an error to the user as a message. The returned dialog reports whether it stays on
     * screen (a message does not).
     */
    default ErrorDialog showErrorDialog(com.amazon.ebook.booklet.reader.sdk.ReaderException e) {
        // The message is shown before the dialog object is built.
        showMessage(e.getLocalizedMessage());
        return new ErrorDialog() {
            // Always false, because a message does not stay up as a dialog does.
            public boolean isVisible() { return false; }
        };
    }

    /** Resets the state a periodical's views keep (section, article) before a jump. */
    interface PeriodicalHandler {
        /**
         * A shared no-op handler, so callers need no null check.
         */
        PeriodicalHandler NONE = new PeriodicalHandler() {
            public void reset() { }
        };

        void reset();

        /** A jump away from the periodical's views is pending: their state is reset. */
        default void setPending(boolean pending) { if (pending) reset(); }
    }

    /**
     * Draws the decorations of annotations (highlights, note marks) over the elements of a screen
     * and adds the elements it draws for them to the given list, which it returns.
     */
    interface AnnotationRenderer {
        /** Turns the renderer's page with the device (annotations follow the panel: nothing to do). */
        default void rotate() { }

        /** Draws nothing: for a reader UI that does not decorate annotations. */
        AnnotationRenderer NONE = new AnnotationRenderer() {
            // Draws nothing and hands back the list unchanged, so callers can use the result as
            // with a real renderer.
            public java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                    com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
                return drawn;
            }

            public java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                    Annotation annotation, com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
                return drawn;
            }
        };

        /** Decorates every annotation in the area. */
        java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn);

        /** Decorates one annotation. */
        java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area, Annotation annotation,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn);

        /**
         * Delegates to the one-annotation render, so overriding render covers calls by this name
         * too.
         */
        default java.util.List a(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area, Annotation annotation,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
            return render(screen, g, area, annotation, drawn);
        }
    }

    /** The renderer of annotation decorations; the reader UI that draws them overrides this. */
    default AnnotationRenderer getRenderer() { return AnnotationRenderer.NONE; }

    /** The periodical views' handler; NONE while no periodical view is installed. */
    default PeriodicalHandler getPeriodicalHandler() { return PeriodicalHandler.NONE; }
    /** UI events reach the reading timer's display through its controller (book open and shown); nothing to keep here. */
    default void addUIEventsListener(Object listener) { }
    /**
     * Repaints only the given area of the content panel.
     */
    default void j(Rectangle area) { getContentPanel().repaint(area); }

    void setContentEnabled(boolean enabled);

    /**
     * isUIEnabled and isUiEnabled return the negation of this.
     */
    boolean isInteractionBlocked();

    void cleanupContent();

    void setActionsEnabled(boolean enabled);

    ActionMap getContentActionMap();

    /**
     * Most repaint aliases end here (refresh(), repaint, forceRepaint, render, commit, ...), so
     * overriding this changes them all.
     */
    void repaintReader();

    /**
     * The aliases pass the reason through unread; where they choose one themselves, it is 0.
     */
    void repaintContent(boolean repaintParentContainer, int reason);

    ChromeLayoutProvider getLayoutProvider();

    void resumeFlashing();
    /** Suspends the selection flashing (resumeFlashing restarts it). */
    void stopFlashing();
    default void stopSelectionFlashing() { stopFlashing(); }

    boolean isFlashingActive();

    void refreshFlashing();

    boolean isSplashPending();

    FontPreferences getCurrentFontPreferences();

    boolean applyFontPreferences(FontPreferences newPreset);

    boolean isBookLoading();

    int getMaxAttempts();

    long getDelay();

    /**
     * Returns the provider it replaces. setStatusProvider, setToolBarStatusProvider and
     * setChromeProgressProvider all end here.
     */
    ToolBarStatusProvider setToolBarProvider(ToolBarStatusProvider provider);

    ToolBarStatusProvider getToolBarProvider();

    /**
     * This must not return null: shouldHideProgress calls length() on it.
     */
    String getProgressLabel();

    String getProgressDetail();

    String getProgressSubtitle();

    WhisperTouchManager getWhisperTouchManager();

    boolean isProgressActive();

    /** The progress texts: the primary is the label, the secondary the subtitle, the spoken one the detail. */
    default String getPrimaryProgressText() { return getProgressLabel(); }
    default String getSecondaryProgressText() { return getProgressSubtitle(); }
    default String getProgressAccessibilityLabel() { return getProgressDetail(); }
    /** The progress is hidden while there is none to show: no progress label (no provider gives one), or its provider is inactive. */
    default boolean shouldHideProgress() { return getProgressLabel().length() == 0 || !isProgressActive(); }

    boolean isChromeLocked();

    boolean isScrubberLocked();

    boolean isClockPainting();

    void setReadingPreset(String internalPresetName, FontPreferences newPreset);

    void sendBookOpenParams();

    void notifyBookClosed();

    void showMessage(String message);

    /**
     * Where a progress indicator stands on screen: its outer box, its inner (bar) box and the
     * start and end of the shown range as fractions of the whole.
     */
    class IndicatorBound {
        private final Rectangle outer;
        private final Rectangle inner;
        private final float start;
        private final float end;

        public IndicatorBound(Rectangle outer, Rectangle inner, float start, float end) {
            // The rectangles are kept as passed, not copied, so the caller and this bound share
            // them.
            this.outer = outer;
            this.inner = inner;
            // start and end are not checked; nothing here keeps them within 0..1 or start at most
            // end.
            this.start = start;
            this.end = end;
        }

        /** The outer box. */
        public Rectangle aAr() {
            return outer;
        }

        /** The inner (bar) box. */
        public Rectangle aAs() {
            return inner;
        }

        /** The start of the range. */
        public float aAt() {
            return start;
        }

        /** The end of the range. */
        public float aAu() {
            return end;
        }
    }

    /**
     * Returns the font size value unchanged as the index.
     */
    default int getFontSizeIndex() { return getFontSize(); }
    default int getLeftMargin() { return getMarginLeft(); }
    default int getRightMargin() { return getMarginRight(); }
    default int getContentLeftMargin() { return getMarginLeft(); }
    default int getContentRightMargin() { return getMarginRight(); }
    default int getContentTopMargin() { return getMarginTop(); }
    default int getContentBottomMargin() { return getMarginBottom(); }
    default int getBoldLevel() { return getBoldness(); }
    default void setFontSize(int newFontSize, boolean storeSetting) { setFontSize2(newFontSize, storeSetting); }
    default void setLineSpacing(int newLineSpacingIndex, boolean storeSetting) {
        setLineSpacing2(newLineSpacingIndex, storeSetting);
    }
    default void setFontBoldness(int newBoldness, boolean storeSetting) { setBoldness(newBoldness, storeSetting); }
    default void setBoldLevel(int newBoldness, boolean storeSetting) { setBoldness(newBoldness, storeSetting); }

    /** Selects a side-loaded font by name (null: none) and its index in the font list (-1: none). */
    void setCustomFont(String fontName);
    void setCustomFontIndex(int index);
    default FontPreferences getFontPreferences() { return getCurrentFontPreferences(); }
    default void setReadingViewEnabled(boolean enabled) { setContentEnabled(enabled); }

    default JComponent getContentComponent() { return getContentPanel(); }
    /** Repaints the page after a move. */
    default void updateView(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }
    /** A plug-in's dialog is (or is no longer) showing over the reader (see DialogManager). */
    default void setPluginShowing(boolean showing) { DialogManager.forReaderUI(this).setDialogShowing(showing); }
    /** The reader's outermost panel (the translator measures the space left below its menu). */
    default JComponent getRootView() { return getMainPanel(); }
    default JComponent getContentView() { return getContentPanel(); }
    default JComponent getView() { return getContentPanel(); }
    /** True while the reader's main panel is on screen. */
    default boolean isDisplayed() { JComponent p = getMainPanel(); return p != null && p.isShowing(); }
    default JComponent getViewComponent() { return getContentPanel(); }
    default JComponent getCanvas() { return getContentPanel(); }
    default JComponent getMainComponent() { return getMainPanel(); }
    default JComponent getRootComponent() { return getMainPanel(); }

    default ReaderUIContext getUIContext() { return getCurrentContext(); }
    default ReaderUIContext getContext() { return getCurrentContext(); }
    default void setUIContext(ReaderUIContext context) { setCurrentContext(context); }
    /**
     * This writes the current context, not the active one, so getActiveContext may still differ
     * afterwards.
     */
    default void setActiveContext(ReaderUIContext context) { setCurrentContext(context); }
    default void setReaderUIContext(ReaderUIContext context) { setCurrentContext(context); }
    /** The UI closes its own dialogs and overlays. */
    default ReaderUI getDialogHandler() { return this; }
    default void closeDialogs() { closeOverlays(); }
    default void setChromeVisible(boolean visible, int flags) { setVisible(visible, flags); }
    /**
     * The flags are passed on, but setVisible does not read them.
     */
    default void setToolbarVisible(boolean visible, int flags) { setVisible(visible, flags); }
    /**
     * This hides only if setVisible is overridden, because the default setVisible acts only on
     * true.
     */
    default void hideToolbar() { setToolbarVisible(false, 0); }
    /** Repaints the content only (the parent container is left alone). */
    default void repaintContent() { repaintContent(false, 0); }
    default void a(ReaderUIContext context, boolean show) { showContext(context, show); }
    /** Leaves the current view for the reader's default one. */
    default void closeCurrentContext() { showDefaultContext(); }
    /** The reading view the UI falls back to. */
    default ReaderUIContext getDefaultContext() { return getBookView(); }
    default String getCurrentFont() { return getFontFamily(); }
    /**
     * The side container a view may be hosted in; this UI has none, so views show as its own
     * contexts and opening or showing the container changes nothing.
     */
    default ReaderUIContext getContainerPlugin() { return null; }
    default void openContainerPlugin() { }
    default void setContainerVisible(boolean visible) { }
    /** Back to the reading view. */
    default void showReadingStream() { showDefaultContext(); }
    default void showBookReader() { showDefaultContext(); }
    /** Gives the keyboard focus back to the content (or leaves it). */
    default void setContentFocus(boolean focus) {
        JComponent content = getContentPanel();
        // Only gaining focus is acted on; false leaves the focus where it is.
        if (focus && content != null) {
            content.requestFocus();
        }
    }
    /** A dialog takes the focus from the content (true) or gives it back (false). */
    default void setFocusTakeover(boolean takeover) { setContentFocus(!takeover); }
    /** Splash mode: while active, other contexts go to the splash plug-ins; pending until a context shows. */
    default void setSplashState(boolean active, boolean pending) { }
    default void setSplashActive(boolean active, boolean pending) { setSplashState(active, pending); }
    /** The context to show once the splash is gone (shown now: the splash has ended). */
    default void setDeferredUIContext(ReaderUIContext context) { showContext(context, true); }
    /** A modal view takes the input: the content takes none meanwhile. */
    default void setModal(boolean modal) { setContentEnabled(!modal); }
    /** The component covering the whole screen. */
    default JComponent getScreenComponent() { return getRootComponent(); }
    /** A panel (overlay view) over the page; hidePanel returns to the page. */
    default boolean isPanelShowing() { return isOverlayShowing(); }
    default void hidePanel() { hideOverlay(); }
    default void showPage(boolean repaintParentContainer, int reason) { showCurrentPage(repaintParentContainer, reason); }
    /** Shows a bar over the bottom of the page (the search iterator's): the UI's bottom component. */
    default void addOverlay(JComponent overlay) { setBottomComponent(overlay); }
    /**
     * This is the same slot as addOverlay, so setting a footer replaces a bottom bar and the other
     * way round.
     */
    default void setFooterComponent(JComponent footer) { setBottomComponent(footer); }
    /** Lets the device go idle (its screen saver) or keeps it awake, as while reading aloud. */
    default void setIdleEnabled(boolean enabled) {
        // The service is looked up on each call. When it is absent or of another type, the call
        // changes nothing.
        Object device = com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.ebook.framework.service.DeviceService.class);
        if (device instanceof com.amazon.ebook.framework.service.DeviceService) {
            ((com.amazon.ebook.framework.service.DeviceService) device).setScreenSaverEnabled(enabled);
        }
    }
    default void updateDisplay(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }
    default ReaderUIContext getActiveView() { return getActiveContext(); }
    /**
     * This returns the active context, unlike getCurrentContext; the two differ while an overlay
     * shows.
     */
    default ReaderUIContext getCurrentView() { return getActiveContext(); }

    /**
     * Repaints the whole reader, whereas refresh(boolean) goes to refreshReaderView.
     */
    default void refresh() { repaintReader(); }
    /** Reloads the chrome (header, search, buttons) as laid out for an enabled chrome. */
    default void refreshChrome() { updateChromeLayout(true); }
    default void repaint() { repaintReader(); }
    default void refreshView() { repaintReader(); }
    default void invalidateView() { repaintReader(); }
    default void repaintPage() { repaintReader(); }
    default void refreshLayout() { repaintReader(); }

    default WhisperTouchManager getWhisperTouchController() { return getWhisperTouchManager(); }
    default ProgressBar getProgressDisplay() { return getProgressBar(); }
    default int getTopMargin() { return getMarginTop(); }
    default int getBottomMargin() { return getMarginBottom(); }
    default void refreshDisplay() { repaintReader(); }
    default void requestRepaint() { repaintReader(); }
    default ReaderUIContext getAnnotationView() { return getAnnotationContext(); }
    default JComponent getBookPanel() { return getContentPanel(); }
    /**
     * Null when the content panel is not a ReaderUIContext.
     */
    default ReaderUIContext getContentArea() { return getReadingView(); }
    default JComponent getDisplayComponent() { return getContentPanel(); }
    default JComponent getTextComponent() { return getContentPanel(); }
    default JComponent getRootPanel() { return getMainPanel(); }
    default JComponent getComponent() { return getMainPanel(); }
    default ReaderUIContext getCurrentUIContext() { return getCurrentContext(); }
    default int getLeftInset() { return getMarginLeft(); }
    default int getRightInset() { return getMarginRight(); }
    default int getTopInset() { return getMarginTop(); }
    default int getBottomInset() { return getMarginBottom(); }
    default void updateChrome(boolean enabled) { updateChromeLayout(enabled); }
    default int getBoldIndex() { return getBoldness(); }
    default int getLineSpacingIndex() { return getLineSpacing(); }
    default void refreshFooter(boolean progressOnly) { updateFooter(progressOnly); }
    /**
     * Passes false: the whole footer is updated, not only its progress.
     */
    default void refreshFooter() { updateFooter(false); }
    default void relayout() { refreshContentPanel(); }
    default boolean isMenuOpen() { return isMenuShowing(); }
    /**
     * Same argument order as setMargins: top, left, right, bottom.
     */
    default void setContentMargin(int top, int left, int right, int bottom, boolean storeSetting) {
        setMargins(top, left, right, bottom, storeSetting);
    }
    default void setJustification(int newJustification, boolean storeSetting) {
        setJustification2(newJustification, storeSetting);
    }
    /** Sets the text justification. */
    void setJustification2(int newJustification, boolean storeSetting);
    default ToolBarStatusProvider setToolBarStatusProvider(ToolBarStatusProvider provider) {
        return setToolBarProvider(provider);
    }

    /** The viewport of the screen shown, or null before anything is laid out. */
    default Viewport getCurrentViewport() {
        // Read once so the null check and the use see the same screen info.
        final ScreenInfo screenInfo = getScreenInfo();
        return screenInfo == null ? null : screenInfo.getViewport();
    }
    default Viewport getActiveViewport() { return getCurrentViewport(); }
    /** The viewport of the facing page; with one page shown, the current one. */
    default Viewport getFacingViewport() { return getCurrentViewport(); }
    /** The viewport of the unzoomed page (the current one). */
    default Viewport getBaseViewport() { return getCurrentViewport(); }
    /** Whether highlights may be edited in place (the edit-highlight marks are drawn): yes. */
    default boolean isEditHighlightEnabled() { return true; }
    /** Whether the element is drawn highlighted. */
    default boolean isHighlighted(com.amazon.ebook.booklet.reader.sdk.ui.element.Element element) { return element != null && element.isHighlighted(); }
    /** Marks whether a book is being loaded into the reader view. */
    void setBookLoading(boolean bookLoading);
    /** The device chrome the reader runs under. */
    default ChromeBarController getChrome() {
        // The device-wide controller, the same for every reader UI.
        return ChromeBarController.getInstance();
    }

    /** True when a selection is drawn as a highlight, without the selection panel. */
    boolean isHighlightStyle();

    /** True while the content is shown frame by frame (panel view). */
    boolean isFrameMode();

    boolean isColumnZoomed();

    void setColumnZoomed(boolean columnZoomed);

    void setZoomChanged(boolean zoomChanged);

    /** Notes that the user just acted on the content (page turn, tap). */
    void markUserAction();

    /** Shows the chrome bars over the content. */
    void showChromeBars();

    /** True while the device chrome is shown over the reader. */
    boolean isChromeVisible();

    /** The reader moved to another chapter. */
    void onChapterChanged();

    /**
     * Null means the reader has no chrome bar (see hasChromeBar).
     */
    JComponent getChromeBarComponent();

    default JComponent getChromeBar() { return getChromeBarComponent(); }

    default void refreshView(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }

    /** Whether the reader shows a chrome bar (header) at all. */
    default boolean hasChromeBar() { return getChromeBarComponent() != null; }

    /** The header bar over the content: the chrome bar. */
    default JComponent getHeaderBar() { return getChromeBarComponent(); }

    /** The chrome footer under the content. */
    default JComponent getChromeFooter() { return getFooterComponent(); }

    default void refreshHeader() { refreshChrome(); }

    /** The actions the content's gestures (taps, swipes) are bound to. */
    default javax.swing.ActionMap getGestureActionMap() { return getContentActionMap(); }

    /** True while only the clock is to be repainted over the page. */
    default boolean isClockUpdatePending() { return isClockPainting(); }

    /** True while a modal menu is shown over the content (the content is not repainted then). */
    default boolean isModalShowing() { return isMenuShowing(); }

    /** The component shown above the book (over the content), or null. */
    JComponent getTitleComponent();

    /**
     * Aa (font settings) change notifications from the reader IPC: the native side fires property
     * changes here, and the reader UI listens.
     */
    public static class AaParameterChange extends PropertyChangeSupport {
        public AaParameterChange() {
            // The string "Aa" is the source bean, so listeners receive it as every event's source.
            super("Aa");
        }
    }

    default int getFontBoldness() { return getBoldness(); }

    /** Puts the margins back to their defaults and lays the book out again. */
    void resetMargins(boolean storeSetting);

    default JComponent getPageComponent() { return getContentPanel(); }
    default JComponent getChromeComponent() { return getChromeBarComponent(); }
    /**
     * These three all reload the chrome as enabled; none of them clears anything of its own.
     */
    default void clearToolbar() { updateChromeLayout(true); }
    default void updateToolbars() { updateChromeLayout(true); }
    default void loadMenus() { updateChromeLayout(true); }
    /** The font sizes of a book language with its own size table (the CJK sizes). */
    default float[] getLanguageFontSizes() { return getCjkFontSizes(); }
    /** The family to fall back to when a side-loaded font cannot serve: the current one unless it is side-loaded. */
    default String getLastSystemFont() {
        final String family = getFontFamily();
        // A null family, or one starting with "user_", falls back to "Caecilia"; any other family
        // is returned as is.
        return family == null || family.startsWith("user_") ? "Caecilia" : family;
    }
    default void setFontChanged(boolean changed) { setFontChangeInProgress(changed); }
    /** The reader's page history (links followed are recorded there so Back returns). */
    default com.amazon.ebook.booklet.reader.sdk.history.PageHistoryManager getNavigationHistory() {
        // Null when the SDK service is not found, so callers must check before recording a link.
        final com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk =
            com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.ebook.booklet.reader.sdk.ReaderSDK.class);
        return sdk == null ? null : sdk.getPageHistoryManager();
    }
    /**
     * These four only return to the default context; goBack does not consult the page history.
     */
    default void goBack() { showDefaultContext(); }
    default void leaveCover() { showDefaultContext(); }
    default void resetViews() { showDefaultContext(); }
    default void showNavigatedView() { showDefaultContext(); }
    /** Takes the view off the screen when it is the one shown. */
    default void removeView(ReaderUIContext view) {
        // Compared by identity with both the current and the active context; a view that is
        // neither, or null, leaves the screen as it is.
        if (view != null && (getCurrentContext() == view || getActiveContext() == view)) {
            showDefaultContext();
        }
    }
    default void show(ReaderUIContext view) { showContext(view, true); }
    default void showView(ReaderUIContext view) { showContext(view, true); }
    /** The view the book is read in: the content panel as a context; null when it is none. */
    default ReaderUIContext getReadingView() { JComponent c = getContentPanel(); return c instanceof ReaderUIContext ? (ReaderUIContext) c : null; }
    /** Holds the content's refresh while a dialog over it closes (lockRendering) and lets it go again. */
    default void lockRendering() { suspendRefresh(); }
    default ReaderUIContext getDocumentView() { return getReadingView(); }
    /**
     * Resumes flashing even if something other than lockRendering stopped it.
     */
    default void unlockRendering() { resumeRefresh(); }
    default void prepareShow() { setContentEnabled(true); }
    default void setReceiver(boolean receives) { setContentEnabled(receives); }
    default void setRenderingEnabled(boolean enabled) { setContentEnabled(enabled); }
    default void resetViewOffset() { refreshContentPanel(); }
    default void pageReady() { repaintReader(); }
    default void render() { repaintReader(); }
    default void refreshScreen() { repaintReader(); }
    /**
     * Uses reason 0 and repaints the parent container as well.
     */
    default void requestFullRefresh() { repaintContent(true, 0); }
    /**
     * false does nothing: nothing here marks the view clean again.
     */
    default void setRepaintNeeded(boolean needed) { if (needed) invalidateView(); }
    default void onLinkNavigated() { markUserAction(); }
    default void onTableOpened() { updateFooter(false); }
    default void onTableClosed() { refreshContentPanel(); }
    /**
     * Re-enables the actions; the action map itself is left as it is.
     */
    default void resetContentPanelActionMap() { setActionsEnabled(true); }
    /** The download progress of a book's assets shows in the footer. */
    default void showPercentage(int percentage) { updateFooter(true); }
    /**
     * The percentage is not passed on; only the footer's progress is updated.
     */
    default void refreshPercentage(int percentage) { updateFooter(true); }
    // Screen refresh (flashing) is held while a page animates or draws fast.
    default void suspendRefresh() { stopFlashing(); }
    default void resumeRefresh() { resumeFlashing(); }
    /**
     * Fast drawing and refresh suspension share one switch, so ending fast drawing resumes
     * flashing even while a refresh is suspended, and the other way round.
     */
    default void startFastDrawing() { stopFlashing(); }
    default void stopFastDrawing() { resumeFlashing(); }
    default void setOverlayVisible(boolean visible) { setOverlayEnabled(visible); }
    /** A zoomed page is the column zoom of the view. */
    default boolean isZoomed() { return isColumnZoomed(); }
    default void setZoomed(boolean zoomed) { setColumnZoomed(zoomed); }
    /** No zoom lock is kept: zoom ends when the page returns to its fitted size. */
    default boolean isZoomLocked() { return false; }
    /** A format's own progress bar; the reader keeps its own unless its implementation takes another. */
    default void setProgressBar(ProgressBar progressBar) { }
    /** The reader's mode (reading, search, ...); the reader's implementation keeps it where it has modes. */
    default void setReaderMode(int mode) { updateChromeLayout(true); }

    /** Closes menus and overlays before a fatal error dialog goes up. */
    default void prepareForErrorDialog() { closeAll(); }
    default void setBoldIndex(int boldIndex, boolean storeSetting) { setBoldness(boldIndex, storeSetting); }
    /** Tells the Aa-setting listeners that the boldness changed (none by default). */
    default void notifyBoldChanged() { }
    /** True while the reader's chrome is locked (no footer taps). */
    default boolean isLocked() { return isChromeLocked(); }
    /** The font face is the font family. */
    default void setFontFace(String fontFace, boolean storeSetting) { setFontFamily(fontFace, storeSetting); }
    default String getFontFace() { return getFontFamily(); }
    /** Whether the line spacing setting is offered (it is). */
    default boolean isLineSpacingEnabled() { return true; }
    default boolean isLineSpacingAvailable() { return isLineSpacingEnabled(); }
    default int getTextJustification() { return getJustification(); }
    /** Whether top and bottom margins follow the side margins (no: they are kept apart). */
    default boolean isUniformMargins() { return false; }
    /** Whether a change of orientation is made by the book's renderer (no: the device rotates). */
    default boolean requiresRendererRotation() { return false; }
    /** Lays the content out again with the current settings. */
    default void applySettings() { refreshContentPanel(); }
    /** The fixed-layout settings of the current book. */
    default com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 getFixedLayoutSettings() {
        return com.amazon.ebook.booklet.reader.utils.ReaderUtils.currentFixedLayoutData();
    }
    /** What the renderer of the book (the current one) supports. */
    default com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities getCapabilities(com.amazon.ebook.booklet.reader.sdk.content.Book book) {
        final com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk =
            com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.ebook.booklet.reader.sdk.ReaderSDK.class);
        // Null when the SDK service is absent. The book argument is not read, so the answer is the
        // current renderer's whatever book is passed.
        return sdk == null ? null : sdk.getRendererCapabilities();
    }
    /** Whether the scrubber flips pages fast (shorter repeat): the reader keeps no such setting, so no. */
    default boolean isFastFlipEnabled() { return false; }
    /** A readable description of the position (the preview's spoken label). */
    default String describePosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition position) {
        // String.valueOf gives "null" for a null position and never returns null itself.
        return String.valueOf(position);
    }
    /** The container of the footer: the context the book is shown in. */
    default ReaderUIContext getFooterContainer() { return getActiveContext(); }
    /** Navigation between books as the reader UI sees it. */
    default NavigationProvider getNavigationProvider() {
        // A new provider is made on each call; it holds this UI, so closing a book notifies this
        // UI.
        return new NavigationProvider() {
            public void closeCurrentBook() { notifyBookClosed(); }
        };
    }
    /** Closes the book shown (the reader UI is told; the next book opened replaces it). */
    interface NavigationProvider {
        void closeCurrentBook();
    }
    default ToolBarStatusProvider getToolBarStatusProvider() { return getToolBarProvider(); }
    /** Reloads the tool bar (its status provider changed). */
    default void refreshToolBar(boolean enabled) { updateChromeLayout(enabled); }
    /** A dialog over the content closed: the content's selection ends (the page is repainted). */
    default void notifyDialogClosed(boolean repaint) { resetContentSelection(); }
    void resetContentSelection();
    /**
     * The repaint flag is passed on, but notifyDialogClosed does not read it.
     */
    default void onSelectionDialogClosed(boolean repaint) { notifyDialogClosed(repaint); }
    /** Turns the content's refresh (flashing) on or off. */
    default void setRefreshEnabled(boolean enabled) { if (enabled) resumeRefresh(); else suspendRefresh(); }
    /** Shows a context again (the one shown before a dialog). */
    default void restoreContext(ReaderUIContext context) { showContext(context, true); }
    /** An action that shows the annotations (notes and marks) view; title names it. */
    default javax.swing.Action getCardAction(String title, String cardName) {
        return new javax.swing.AbstractAction(title) {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The annotation context is looked up when the action runs, not when it is built;
                // cardName is not read.
                showContext(getAnnotationContext(), true);
            }
        };
    }
    /** A navigation from the goto dialog happened (kind = the goto option's kind). */
    default void notifyNavigation(boolean navigated, int kind) { if (navigated) markUserAction(); }
    /** The position indicators: the top bound stands at the right edge of a rotated page, the bottom one below it. */
    default boolean isRightIndicatorShown() { return hasTopIndicatorBound(); }
    default IndicatorBound getRightIndicator() { return getTopIndicatorBound(); }
    default boolean isBottomIndicatorShown() { return hasBottomIndicatorBound(); }
    default IndicatorBound getBottomIndicator() { return getBottomIndicatorBound(); }
    /** A screen capture in progress (test tools); none off the device. */
    default Object getCaptureScreen() { return null; }
    /** The component overlays (full-page images, panels) are drawn in. */
    default JComponent getOverlayComponent() { return getContentPanel(); }
    /** True while the annotations side panel is open (the reader has none). */
    default boolean isAnnotationSpineOpen() { return false; }
    /**
     * The larger side margin: left 40 and right 60 give 60.
     */
    default int getHorizontalMargin() { return Math.max(getMarginLeft(), getMarginRight()); }
    /**
     * The larger of top and bottom: top 20 and bottom 50 give 50.
     */
    default int getVerticalMargin() { return Math.max(getMarginTop(), getMarginBottom()); }

    default ChromeProgressProvider getChromeProgressProvider() {
        final ToolBarStatusProvider p = getToolBarProvider();
        // Null unless the tool bar provider also implements ChromeProgressProvider.
        return p instanceof ChromeProgressProvider ? (ChromeProgressProvider) p : null;
    }
    default void setChromeProgressProvider(ChromeProgressProvider provider) {
        // A provider that is not also a ToolBarStatusProvider is ignored, and null clears the tool
        // bar provider; the check makes the cast below always succeed.
        if (provider == null || provider instanceof ToolBarStatusProvider) {
            setToolBarProvider((ToolBarStatusProvider) provider);
        }
    }
    /** Makes the font settings ready for a book about to read them. */
    void loadFontPreferences();
    default float[] getFontSizes() { return getLatinFontSizes(); }
    /** The ids of the font sizes: their indexes in getFontSizes. */
    default int[] getFontSizeIds() {
        final float[] sizes = getFontSizes();
        // A null size table gives an empty array. Four sizes give ids 0, 1, 2 and 3.
        final int[] ids = new int[sizes == null ? 0 : sizes.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        return ids;
    }
    default int[] getFontIndexes() { return getFontSizeIds(); }
    /** The page margins (a new object each call). */
    default java.awt.Insets getMargin() { return new java.awt.Insets(getMarginTop(), getMarginLeft(), getMarginBottom(), getMarginRight()); }
    /**
     * shown is not read; the chrome is reloaded either way.
     */
    default void setSearchIndicator(boolean shown) { updateChromeLayout(true); }
    default void onLinkFollowed() { markUserAction(); }
    default void onZoomed() { setZoomChanged(true); }
    /** Renders the pages again at the position (the current pages are redrawn). */
    default void renderAt(com.amazon.ebook.booklet.reader.sdk.content.Position position) { repaintContent(true, 0); }
    /** The column layout the user chose (the font preferences' column count). */
    default int getLayout() {
        final FontPreferences prefs = getCurrentFontPreferences();
        // Without font preferences, the layout counts as one column.
        return prefs == null ? 1 : prefs.getColumns();
    }
    default ReaderUI getScreenManager() { return this; }
    /** A new search found nothing. */
    void showNotFound();
    /** The internal name of the active reading preset. */
    String getReadingPresetSetting();
}
